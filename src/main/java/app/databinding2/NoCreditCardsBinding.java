/*
 * Concrete data binding for the no-credit-cards layout, which includes the
 * fibipay_add_to_wallet_button layout and places that layout's binding in slot 2 of the mapped
 * array. The constructor maps seven slots, hands the included binding and five views to
 * ErrorViewBaseBinding, and keeps the root. Each of invalidateAll, executeBindings and
 * hasPendingBindings also forwards to listener, so this binding and listener are invalidated,
 * rebound and checked together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class NoCreditCardsBinding extends ErrorViewBaseBinding {
    /**
     * Sized 7 to match the seven slots that mapBindings fills below.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);

    public static final SparseIntArray viewsWithIds = ViewUtils.setBindingArrays(includedLayouts, 1, new String[] {"fibipay_add_to_wallet_button"}, new int[] {2}, new int[] {R.layout.fibipay_add_to_wallet_button});
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        // Adds the ids of the plain child views for slots 3 to 6 to the array returned above.
        viewsWithIds.put(R.id.recyclerView, 3);
        viewsWithIds.put(R.id.noCreditCardsTV, 4);
        viewsWithIds.put(R.id.errorLine, 5);
        viewsWithIds.put(R.id.onlyTextButton, 6);
    }

    public NoCreditCardsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewsWithIds));
    }

    // The mapped views must exist before the base constructor runs.
    private NoCreditCardsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the local field count passed to ViewDataBinding, where the bindings without
        // includes pass 0; slot 2 is cast to a binding, which matches the index 2 given for the
        // included layout.
        super(bindingComponent, view, 1, (AddToWalletBaseBinding) bindings[2], (ConstraintLayout) bindings[1], (FibiErrorView) bindings[5], (FibiFontTextView) bindings[4],
                (FibiFontButton) bindings[6], (RecyclerView) bindings[3]);
        this.dirtyFlags = -1L;
        // container is a base field; its tag is cleared here, and the root's tag is cleared below.
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs after this binding's own flags are cleared, so listener's pending values are
        // applied in the same pass.
        ViewDataBinding.executeBindingsOn(this.listener);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The child check runs after the synchronized block, so this object's lock is not held
        // while calling into another binding.
        if (this.listener.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 here rather than 1; listener.invalidateAll then marks the child dirty before
            // this binding requests its rebind.
            this.dirtyFlags = 2L;
        }
        this.listener.invalidateAll();
        requestRebind();
    }
}
