/*
 * Binds a layout whose only mapped view is a frame layout at slot 0. There is no id map, so
 * mapBindings fills a one-slot array and that view goes straight to the base binding as container.
 * mDirtyFlags is shared under the object's lock by the three overrides, as in the other bindings
 * here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;

public class SingleFrameBinding extends ContainerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because slot 0 is the only mapped view and no view is looked up by id.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1;

    public SingleFrameBinding(DataBindingComponent bindingComponent, View root) {
        // The mapped array is indexed inline, so the frame layout reaches the base constructor
        // before this class's field initialisers run.
        super(bindingComponent, root, 0, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0]);
        // container is the base field set from that frame layout. Its layout tag is cleared, and
        // root then carries this binding under the data binding library's dataBinding id.
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
        // The snapshot and reset happen under the same lock that invalidateAll uses, so a
        // concurrent invalidation is never half-applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
