/*
 * Binds a trade execution item. mapBindings fills eight slots: the root LinearLayout in slot 0,
 * and in slots 1 to 7 the trade color view, title, execution progress bar, and the quantity and
 * amount views with their executed counterparts. The private constructor casts them for the parent
 * binding, stores the root and requests a first pass. No variables are bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOProgressBarWithValuesView;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class TradeExecutionItemBinding extends GtoProgressBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tradeColor, 1);
        viewsWithIds.put(R.id.tradeTitle, 2);
        viewsWithIds.put(R.id.executionProgressBar, 3);
        viewsWithIds.put(R.id.tradeQuantityExecution, 4);
        viewsWithIds.put(R.id.tradeQuantity, 5);
        viewsWithIds.put(R.id.tradeAmountExecution, 6);
        viewsWithIds.put(R.id.tradeAmount, 7);
    }

    public TradeExecutionItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array holds eight entries, the root plus seven ids; a view registered in the map but
        // missing from the inflated layout leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private TradeExecutionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar comes first, then amounts 7 and 6, the color view, and quantities 5 and
        // 4, with the title last.
        super(bindingComponent, root, 0
                , (FibiGTOProgressBarWithValuesView) bindings[3]
                , (AmountTextView) bindings[7]
                , (AmountTextView) bindings[6]
                , (View) bindings[1]
                , (AmountTextView) bindings[5]
                , (AmountTextView) bindings[4]
                , (FibiFontTextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // batch finished
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, whether the initial -1 or the 1 set by invalidateAll, counts as
            // pending.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
