/*
 * Binds a dialog layout with a title, logo, close image, separator and scroll area to the
 * OverlayScrollBinding base. mapBindings fills nine slots: the outer and inner ConstraintLayouts
 * in slots 0 and 1, found by their binding tags, and seven views found by id in slots 2 to 8. The
 * class keeps both layouts as its own fields and clears their tags, then tags the root with this
 * binding and triggers a first rebind, which only clears the single dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class DialogLayoutBinding extends OverlayScrollBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 and 1 are left for the two tagged layouts, so views mapped by id start at 2.
        sViewsWithIds.put(R.id.topLayout, 2);
        sViewsWithIds.put(R.id.buttonsLayout, 3);
        sViewsWithIds.put(R.id.xButton, 4);
        sViewsWithIds.put(com.ts.sdk.R.id.title, 5);
        sViewsWithIds.put(R.id.logo, 6);
        sViewsWithIds.put(R.id.separator, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final ConstraintLayout innerLayout;

    public DialogLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; the casts follow the base constructor's parameter order, not the slot
        // numbers.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ImageView) bindings[6]
            , (ScrollView) bindings[8]
            , (View) bindings[7]
            , (FibiFontTextView) bindings[5]
            , (View) bindings[2]
            , (ImageView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The inner layout comes from slot 1; its tag is cleared along with the root's, removing
        // both markers mapBindings matched.
        this.innerLayout = (ConstraintLayout) bindings[1];
        this.innerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate-all bit for zero local fields: 1L << 0 = 0x1.
                mDirtyFlags = 0x1L;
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
            // Reads and clears under the same lock that invalidateAll takes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
