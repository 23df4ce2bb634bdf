/*
 * Binding for an exit dialog layout. Four slots are mapped and all of them go to
 * FrameContentBinding in reverse slot order (3, 2, 1, 0). The inherited contentLayout then has its
 * tag cleared and the root is tagged with this binding. dirtyFlags, under this object's lock,
 * tracks pending rebinds, and executeBindings clears it without updating any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class ExitDialogBinding  extends FrameContentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    public ExitDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus mainDialogLayout, exitBtn and customLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed as in sViewsWithIds
    private ExitDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) { super(bindingComponent, root, 0,(FrameLayout)bindings[3], (ImageView)bindings[2], (ConstraintLayout)bindings[1], (ConstraintLayout)bindings[0]);
        // Relies on the super constructor having set the inherited contentLayout before this line
        // reads it.
        this.contentLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 1L is the invalidate-all bit for a binding with zero local fields.
        synchronized(this) { this.dirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reset under the same lock as invalidateAll, so an invalidation made after this point
            // survives.
            this.dirtyFlags = 0L;
        }
    }


    static {
        sViewsWithIds = new SparseIntArray();
        ExitDialogBinding.sViewsWithIds.put(R.id.mainDialogLayout, 1);
        ExitDialogBinding.sViewsWithIds.put(R.id.exitBtn, 2);
        ExitDialogBinding.sViewsWithIds.put(R.id.customLayout, 3);
    }
}
