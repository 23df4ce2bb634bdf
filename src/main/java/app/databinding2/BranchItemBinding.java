/*
 * Binds a layout whose root ConstraintLayout holds seven child views found by id, and passes those
 * views to the CreditCardStep2BranchBinding constructor. The public constructor has mapBindings
 * walk the root into an eight-slot array. The private constructor casts each slot to its view
 * type, tags the root with this binding and marks it dirty. With no binding expressions,
 * executeBindings only clears dirtyFlags, and hasPendingBindings reports whether invalidateAll has
 * run since then.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class BranchItemBinding extends CreditCardStep2BranchBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds ;
    static {
        // Each id maps to its slot in the array that mapBindings fills; slot 0 holds the root, so
        // the ids take slots 1 to 7.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.divider, 1);
        viewsWithIds.put(R.id.branch_tv, 2);
        viewsWithIds.put(R.id.location_icon, 3);
        viewsWithIds.put(R.id.address_tv, 4);
        viewsWithIds.put(R.id.bank_name_tv, 5);
        viewsWithIds.put(R.id.branch_approved_layout, 6);
        viewsWithIds.put(R.id.separator, 7);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BranchItemBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the array size: the root plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private BranchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked in the superclass's parameter order, not slot order; for example,
        // address_tv from slot 4 is passed first.
        super(bindingComponent, root, 0
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[4]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag key, where code
        // holding only the view can find it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests a rebind, so a binding pass is scheduled as soon as
        // the object exists.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // The flag is cleared under the same lock that invalidateAll and
                // hasPendingBindings use, so a check never sees a half-updated value.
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
                // Any nonzero value makes hasPendingBindings return true; 1 is the only flag this
                // class sets.
                this.dirtyFlags = 1;

        }

        requestRebind();
    }

    // dirty flag
    public  long dirtyFlags = -1;
}
