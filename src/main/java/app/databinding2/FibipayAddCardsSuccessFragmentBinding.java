/*
 * Binds a screen whose constraint-layout root holds a main layout and a RecyclerView. The base
 * keeps the list as recycler. The public constructor maps three slots; the private constructor
 * passes the main layout and the list to the base and keeps slot 0 as the outer root. A single
 * flag bit marks pending work, and executeBindings only clears it.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class FibipayAddCardsSuccessFragmentBinding extends RecyclerListBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Slot 1 is the list and slot 2 the main layout; the private constructor passes them to
        // the base in the reverse order.
        viewIds.put(R.id.recyclerView, 1);
        viewIds.put(R.id.mainLayout, 2);
    }
    public long dirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FibipayAddCardsSuccessFragmentBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: the outer root at 0 and the two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private FibipayAddCardsSuccessFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        // Slot 0 is the outer root, a different view from the mainLayout in slot 2.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Keyed tag that lets the library find this binding from the root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                long dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is 1 shifted left by the local field count of 0.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
