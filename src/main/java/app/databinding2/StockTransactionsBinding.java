/*
 * Binds a last-transactions layout under a LinearLayout root: a transactions header, a count
 * title, three index text views, and a RecyclerView for the list. Construction maps seven slots,
 * passes six to the superclass, keeps the root and tags it with this binding before invalidateAll.
 * The dirty flags are the only state: invalidateAll sets them to 0x1, hasPendingBindings reads
 * them, and executeBindings clears them under the lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class StockTransactionsBinding extends GtoStockLastTransactionsDataLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.transactionsNumTitle, 1);
        viewsWithIds.put(R.id.transactionsHeader, 2);
        viewsWithIds.put(R.id.indexBaseRateChangePercentage, 3);
        viewsWithIds.put(R.id.indexDailyNISRevenue, 4);
        viewsWithIds.put(R.id.indexName, 5);
        viewsWithIds.put(R.id.stockTransactionsList, 6);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public StockTransactionsBinding(DataBindingComponent bindingComponent, View rootView) {
        // Seven slots: 0 for the root and 1 to 6 for the ids.
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 7, includes, viewsWithIds));
    }

    private StockTransactionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order: indexBaseRateChangePercentage (3), indexDailyNISRevenue (4), indexName
        // (5), stockTransactionsList (6), transactionsHeader (2), transactionsNumTitle (1).
        super(bindingComponent, root, 0
                , (FibiFontTextView) bindings[3]
                , (FibiFontTextView) bindings[4]
                , (FibiFontTextView) bindings[5]
                , (RecyclerView) bindings[6]
                , (LinearLayout) bindings[2]
                , (FibiFontTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called after the tags are set so the first rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit means a rebind is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
