/*
 * Binds a layout whose only mapped view is its root linear layout, passed to
 * LinearContainerBinding as containerLayout. With no ids to map, the constructor calls mapBindings
 * inline and takes slot 0. It then clears that view's tag, registers the binding on the root and
 * invalidates. The dirty flag is shared with hasPendingBindings and executeBindings under the
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;

public class LinearContainerItemBinding extends LinearContainerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because no view besides the root needs a slot.
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;

    public LinearContainerItemBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // One slot: the root at index 0. The data binding library's own R supplies the dataBinding
        // tag key used below.
        super(bindingComponent, root, 0, (LinearLayout) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0]);
        this.containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
}
