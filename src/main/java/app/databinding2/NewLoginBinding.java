/*
 * Binds a login layout whose root ConstraintLayout holds two FibiNewLoginEditText views and a
 * RecyclerView, and passes them to the LoginBinding constructor. The public constructor has
 * mapBindings collect the root and three id-matched views into a four-slot array. The private
 * constructor casts them, tags the root and marks itself dirty. There are no expressions, so a
 * binding pass only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class NewLoginBinding extends LoginBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds ;
    static {
        // userNameView, recyclerView and passwordView take slots 1 to 3 behind the root at slot 0.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.userNameView, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
        viewsWithIds.put(R.id.passwordView, 3);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewLoginBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the root plus the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private NewLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters: the superclass takes passwordView (slot 3) first, then recyclerView (slot
        // 2), then userNameView (slot 1).
        super(bindingComponent, root, 0
            , (com.evnenix.ui.entrance.new_login.views.FibiNewLoginEditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.evnenix.ui.entrance.new_login.views.FibiNewLoginEditText) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding under the library's dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clearing the flag is the whole binding pass, since no values are bound.
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Check if a flag is enabled.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the single flag this class uses; any nonzero value reports pending
                // bindings.
                this.dirtyFlags = 1;

        }

        requestRebind();
    }

    // dirty flag
    public  long dirtyFlags = -1;
}
