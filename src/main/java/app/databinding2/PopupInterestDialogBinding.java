/*
 * Binds a popup interest dialog whose root ConstraintLayout includes the
 * popup_interest_dialog_content layout. includes tells mapBindings to create the included layout's
 * binding into slot 1, and the private constructor passes it with the root to the parent binding.
 * Work is forwarded to that child, referenced as hostBinding: executeBindings runs its pending
 * bindings, hasPendingBindings also reports the child's pending work, and invalidateAll
 * invalidates it too.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class PopupInterestDialogBinding extends IncludedBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0,
                new String[] {"popup_interest_dialog_content"},
                new int[] {1},
                new int[] {R.layout.popup_interest_dialog_content});
        // No view is looked up by id; the included layout is found through includes alone.
        viewsWithIds = null;
    }

    public long dirtyFlags = -1;

    public PopupInterestDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private PopupInterestDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ListScreenBinding) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        containerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Running the child's pending bindings here means the included views are refreshed
        // whenever this binding executes.
        ViewDataBinding.executeBindingsOn(hostBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock, so a change pending only inside the included layout still
        // makes this binding report true.
        if(hostBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        // Invalidating the child first means the pass requested next also refreshes everything in
        // the included layout.
        hostBinding.invalidateAll();
        this.requestRebind();
    }
}
