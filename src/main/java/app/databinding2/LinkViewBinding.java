/*
 * Binds a layout whose only mapped view is its root link view. The constructor maps a one-slot
 * array without an id map and passes slot 0 to the base binding. It then uses the same dirty flag
 * cycle as the other bindings: invalidateAll sets the flag and schedules a rebind,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.evnenix.ui.views.LinkView;

public class LinkViewBinding extends CreditCardsLinkViewBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    public long mDirtyFlags = -1L;

    public LinkViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
                ,(LinkView) mapBindings(bindingComponent, root, 1, includes, viewsWithIds)[0]
        );
        this.linkView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
