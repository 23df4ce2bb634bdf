/*
 * Binds a deposit type info block of five text rows (period, attach type, interest type, minimum
 * deposit, internet bonus) under a linear root. mapBindings fills six slots; slots 1 to 5 go to
 * TextRowsBinding and slot 0 stays here as rootLayout. Construction clears the root tag, registers
 * the binding on the root and marks it dirty, and executeBindings only clears those flags since
 * nothing is bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class DepositsTypeInfoBinding extends TextRowsBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 1 (period) is listed first here but passed last to the superclass; the constructor
        // reads slots in the order 2, 3, 5, 4, 1.
        viewsWithIds.put(R.id.depositsTypeInfoPeriod, 1);
        viewsWithIds.put(R.id.depositsTypeInfoAttachType, 2);
        viewsWithIds.put(R.id.depositsTypeInfoInterestType, 3);
        viewsWithIds.put(R.id.depositsTypeInfoMinDeposit, 4);
        viewsWithIds.put(R.id.depositsTypeInfoInternetBonus, 5);
    }

    /**
     * Nonzero from the start (-1), so work is reported pending before any invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public DepositsTypeInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private DepositsTypeInfoBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Order matches TextRowsBinding's parameters: attach type, interest type, internet bonus
        // (slot 5) before minimum deposit (slot 4), then period (slot 1).
        super(bindingComponent, root, 0, (FibiFontTextView) views[2], (FibiFontTextView) views[3],
                (FibiFontTextView) views[5], (FibiFontTextView) views[4], (FibiFontTextView) views[1]);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on the same monitor as invalidateAll and executeBindings, so it reads a consistent
        // flag value.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
