/*
 * Concrete ActionButtonsBinding for a layout with an exit icon, a title, a bottom button and a
 * link view. Four ids map to slots 1 to 4 and mapBindings fills a 5-slot array. Slot 0, a
 * LinearLayout, is passed up with the other views in the superclass's parameter order. The dirty
 * flag is set on construction and by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class ExitLinkButtonBinding extends ActionButtonsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.exitButton, 1);
        // The title id comes from the com.ts.sdk resource class rather than the app's own R. The
        // lookup only finds the view if the layout uses that same id.
        sViewsWithIds.put(com.ts.sdk.R.id.title, 2);
        sViewsWithIds.put(R.id.bottomButton, 3);
        sViewsWithIds.put(R.id.linkButton, 4);
    }

    public ExitLinkButtonBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }
    private ExitLinkButtonBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.evnenix.ui.views.LinkView) bindings[4]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[2]
            );
        // buttonsLayout is inherited from ActionButtonsBinding, so this class declares no root
        // field of its own. Its tag is cleared once the views are mapped.
        this.buttonsLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 1L is written here, so hasPendingBindings stays true from this point until
            // executeBindings resets the flag to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
