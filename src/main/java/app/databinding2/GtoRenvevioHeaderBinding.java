/*
 * Binds a header whose root LinearLayout contains four includes of the same item layout, exposed
 * through the MultiItemBinding constructor as four AmountPercentTitleBinding children. The public
 * constructor maps the root and the includes into five slots; the private one casts them, tags the
 * root and marks everything dirty. executeBindings clears this binding's flag and then runs each
 * child's pending bindings. hasPendingBindings and invalidateAll also reach into all four
 * children, so the header and its items are refreshed as a unit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GtoRenvevioHeaderBinding extends MultiItemBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds ;
    static {
        // 5 is the slot count: the root plus four included bindings.
        includes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 says the includes sit inside the root view; the arrays give, in order, the
        // layout name, the slot (1 to 4) and the layout resource for each include.
        includes.setIncludes(0, new String[] {"gto_renvevio_header_data_item_view", "gto_renvevio_header_data_item_view", "gto_renvevio_header_data_item_view", "gto_renvevio_header_data_item_view"},
            new int[] {1, 2, 3, 4},
            new int[] {com.evnenix.R.layout.gto_renvevio_header_data_item_view, com.evnenix.R.layout.gto_renvevio_header_data_item_view, com.evnenix.R.layout.gto_renvevio_header_data_item_view, com.evnenix.R.layout.gto_renvevio_header_data_item_view});
        // No plain child views are looked up by id, so only the includes fill slots.
        viewsWithIds = null;
    }
    public final android.widget.LinearLayout mboundView0;

    public GtoRenvevioHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 here matches the includes size, so slots 1 to 4 receive the child bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private GtoRenvevioHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count, and slots 1 to 4 become the first to fourth items in order.
        super(bindingComponent, root, 4
            , (AmountPercentTitleBinding) bindings[1]
            , (AmountPercentTitleBinding) bindings[2]
            , (AmountPercentTitleBinding) bindings[3]
            , (AmountPercentTitleBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // The flag is cleared inside the lock, but the children are run outside it, so a
                // child's own locking does not nest inside this one.
                this.dirtyFlags = 0;
        }
        // executeBindingsOn runs the pending bindings of each included item, in order first to
        // fourth.
        ViewDataBinding.executeBindingsOn(this.firstItem);
        ViewDataBinding.executeBindingsOn(this.secondItem);
        ViewDataBinding.executeBindingsOn(this.thirdItem);
        ViewDataBinding.executeBindingsOn(this.fourthItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Check if a flag is enabled.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding is dirty or any child is; the checks stop at the first child
        // that reports true.
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        if (fourthItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 16 is 1 << 4, the bit just above bits 0 to 3; any nonzero value makes
                // hasPendingBindings true.
                this.dirtyFlags = 16;

        }
        // Each child is invalidated too, so a full refresh of the header also rebinds every item.
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        fourthItem.invalidateAll();
        requestRebind();
    }

    // dirty flag
    public  long dirtyFlags = -1;
}
