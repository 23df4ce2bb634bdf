/*
 * Binds a stock transaction row, rooted at a LinearLayout, to the fields of
 * StockTransactionBaseBinding. Four ids take slots 1 to 4, and mapBindings fills five slots. The
 * constructor passes the date, icon, amount and price up in that order, then tags the root and
 * calls invalidateAll. The overrides share mDirtyFlags under the object's lock, and
 * executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class StockTransactionBinding extends StockTransactionBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stockMarketExpandIcon, 1);
        sViewsWithIds.put(R.id.stockNumTransactions, 2);
        sViewsWithIds.put(R.id.stockDateTransactions, 3);
        sViewsWithIds.put(R.id.stockRateTransactions, 4);
    }

    public final LinearLayout root;

    public long mDirtyFlags = -1;

    public StockTransactionBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the root slot plus the four ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StockTransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (stockDateTransactions) becomes the date, slot 1 the icon, slot 2 the amount and
        // slot 4 the price. This follows the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0, (FibiFontTextView) bindings[3], (ImageView) bindings[1], (AmountTextView) bindings[2], (AmountTextView) bindings[4]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }
}
