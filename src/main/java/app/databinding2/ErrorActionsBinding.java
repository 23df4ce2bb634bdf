/*
 * Binds a card content layout with an error view and four recycler views, all handed to
 * CreditCardControllersCardContentItemBinding, which also receives the root linear layout.
 * Construction maps six slots, clears the tag of the superclass's content layout, registers this
 * binding on the root and invalidates. The three overrides coordinate through mDirtyFlags under
 * the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.error_view.FibiErrorView;

public class ErrorActionsBinding extends CreditCardControllersCardContentItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardErrorView, 1);
        sViewsWithIds.put(R.id.actionsRV, 2);
        sViewsWithIds.put(R.id.firstControllersRV, 3);
        sViewsWithIds.put(R.id.secondControllers, 4);
        sViewsWithIds.put(R.id.subActionsRV, 5);
    }
    public long mDirtyFlags = -1L;

    public ErrorActionsBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: root 0 plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ErrorActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order: 2 actions list, 1 error view, 3 first controllers, 0 root, 4 second
        // controllers, 5 sub-actions list.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (FibiErrorView) bindings[1],
                (RecyclerView) bindings[3], (LinearLayout) bindings[0], (RecyclerView) bindings[4],
                (RecyclerView) bindings[5]);
        this.contentLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
