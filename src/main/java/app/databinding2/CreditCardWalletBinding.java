/*
 * Binds a credit-card wallet layout whose root is a ConstraintLayout, handing nine child views to
 * FibiPayManageCreditCardsFragmentBinding and keeping the root as rootLayout4. The public
 * constructor has mapBindings fill a 10-slot array from the id table, and the private one spreads
 * that array out and registers the binding on the root. A single dirty flag drives pending state:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it and executeBindings
 * clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class CreditCardWalletBinding extends FibiPayManageCreditCardsFragmentBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout4;
    /**
     * -1 marks the binding pending until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        // Slots 1 to 9 are child ids and slot 0 is the root, hence the 10 passed to mapBindings.
        sViewsWithIds.put(R.id.lockedTV, 1);
        sViewsWithIds.put(R.id.switchOff, 2);
        sViewsWithIds.put(R.id.switchOn, 3);
        sViewsWithIds.put(R.id.activeTV, 4);
        sViewsWithIds.put(R.id.errorView, 5);
        sViewsWithIds.put(R.id.creditCardList, 6);
        sViewsWithIds.put(R.id.addCard, 7);
        sViewsWithIds.put(R.id.lockedWalletLayout, 8);
        sViewsWithIds.put(R.id.background, 9);
    }

    public CreditCardWalletBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 10, includes, sViewsWithIds));
    }

    // Views are mapped once and handed over here, since nothing may run before super().
    private CreditCardWalletBinding(DataBindingComponent bindings, View root, Object[] views) {
        // Arguments follow the superclass parameter order, not slot order: slot 4 first, then 7,
        // 9, 6, 5, 1, 8, 2 and 3.
        super(bindings, root, 0, (FibiFontTextView) views[4], (LinearLayout) views[7], (ImageView) views[9], (RecyclerView) views[6], (FibiErrorView) views[5], (FibiFontTextView) views[1], (ConstraintLayout) views[8], (ImageView) views[2], (ImageView) views[3]);
        this.rootLayout4 = (ConstraintLayout) views[0];
        // Sets the superclass field addCard to the same slot-7 LinearLayout already given to
        // super; this assignment compiles only while that field is not final.
        this.addCard = (LinearLayout) views[7];
        this.rootLayout4.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, means bindings are pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

}
