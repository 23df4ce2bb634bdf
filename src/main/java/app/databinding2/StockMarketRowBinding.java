/*
 * Binds a stock-market row layout whose root LinearLayout holds an expand icon, two date text
 * views and an amount view, and passes them to the BondCashFlowItemBinding constructor.
 * mapBindings fills a five-slot array from the root. The private constructor casts the slots, tags
 * the root with this binding and requests a first rebind. With no expressions, executeBindings
 * only resets dirtyFlags, and hasPendingBindings is true until that happens.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class StockMarketRowBinding extends BondCashFlowItemBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds ;
    static {
        // Ids take slots 1 to 4; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.stockMarketExpandIcon, 1);
        viewsWithIds.put(R.id.exDate, 2);
        viewsWithIds.put(R.id.paymentsDate, 3);
        viewsWithIds.put(R.id.nominalRedemptionPrec, 4);
    }
    public final android.widget.LinearLayout mboundView0;

    public StockMarketRowBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the root plus the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private StockMarketRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes exDate (slot 2), nominalRedemptionPrec (slot 4), paymentsDate (slot
        // 3) and stockMarketExpandIcon (slot 1), in that order.
        super(bindingComponent, root, 0
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[2]
            , (com.evnenix.ui.views.AmountTextView) bindings[4]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clearing the flag under the lock is the whole binding pass.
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
                // 1 is the only flag used; any nonzero value reads as pending.
                this.dirtyFlags = 1;

        }

        requestRebind();
    }

    // dirty flag
    public  long dirtyFlags = -1;
}
