/*
 * Concrete binding for a layout whose only captured view is its FrameLayout root. mapBindings is
 * asked for one slot, the root, which goes to GtoBarsGraphViewHolderBinding. Dirty state follows
 * the same invalidate, rebind and clear cycle as the other concrete bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class FrameBinding extends GtoBarsGraphViewHolderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child view is captured by id; only the tagged root is collected.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public FrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the super call because Java allows no statements before super,
        // so its result is indexed at 0 directly.
        super(bindingComponent, root, 0,
                (FrameLayout) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0]);
        // rootFrame is a superclass field; its tag is cleared after capture. R here is
        // androidx.databinding.library.R because of the import.
        this.rootFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
