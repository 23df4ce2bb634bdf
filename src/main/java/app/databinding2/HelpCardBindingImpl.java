/*
 * Binds a help card layout (divider, header, help icon, content text) to CreditCardStep3Binding.
 * mapBindings fills five slots from the id table. Slots 1 to 4 go to the superclass and slot 0 is
 * kept as the root ConstraintLayout. After tagging the root with this binding, the constructor
 * calls invalidateAll, and executeBindings later just clears the dirty flag.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class HelpCardBindingImpl extends CreditCardStep3Binding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.HelpIcon, 3);
        sViewsWithIds.put(R.id.content, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HelpCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HelpCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the ids: slot 3 (HelpIcon) comes first, then 4 (content), 1
        // (divider) and 2 (header).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[4]
            , (android.view.View) bindings[1]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This locked read pairs with the locked write in invalidateAll, so a flag set there is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
