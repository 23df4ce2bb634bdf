/*
 * Concrete data binding for a layout whose root ConstraintLayout holds one tagged frame for
 * fragments. It maps both views into a two-slot array, hands them to FrameContainerBaseBinding,
 * tags the root with this binding and requests a first rebind. invalidateAll, executeBindings and
 * hasPendingBindings share the dirtyFlags field under the object lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class FragmentContainerBinding extends FrameContainerBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * fragmentContainer maps to slot 1 and the root takes slot 0, which gives the size of 2 passed
     * to mapBindings.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.fragmentContainer, 1);
    }

    public FragmentContainerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includedLayouts, viewsWithIds));
    }

    // The mapped views must exist before the base constructor runs.
    private FragmentContainerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the frame and slot 0 the root ConstraintLayout, in the base's parameter order.
        super(bindingComponent, view, 0, (FrameLayout) bindings[1], (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1L;
        // content is a field of the base; its tag is cleared after mapping.
        this.content.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the scheduled
            // executeBindings resets it to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
