/*
 * Binds a trade flow row: a linear-layout root with a sell/buy trade view, a trade color view, a
 * title, an execution amount text and an included progress layout that has its own binding. That
 * included binding in slot 1 takes part in each of executeBindings, hasPendingBindings and
 * invalidateAll, after or alongside the local flags. The base receives a local field count of 1
 * instead of the 0 that the other bindings here pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.my_portfolio.views.FibiGTOMyPortfolioSellBuyTradeView;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import app.intent.ViewUtils;

public class TradeFlowBinding extends ViewBindingTradeBase
{
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    
    public final LinearLayout rootLayout;
    
    public long dirtyFlags = -1L;
    
    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The include entry puts the included layout in slot 1, which the constructor casts to
        // GtoProgressBinding, and the plain IDs then take slots 2 to 6 of the seven sized above.
        viewsWithIds = ViewUtils.setBindingArrays(TradeFlowBinding.includes, 0, new String[] {"gto_my_portfolio_total_trades_executions"}, new int[] {1}, new int[] {R.layout.gto_my_portfolio_total_trades_executions});
        TradeFlowBinding.viewsWithIds.put(R.id.sellBuyTrade, 2);
        TradeFlowBinding.viewsWithIds.put(R.id.tradeFlowLayout, 3);
        TradeFlowBinding.viewsWithIds.put(R.id.tradeColor, 4);
        TradeFlowBinding.viewsWithIds.put(R.id.tradeTitle, 5);
        TradeFlowBinding.viewsWithIds.put(R.id.executionFlow, 6);
    }
    
    public TradeFlowBinding(final DataBindingComponent component, final View view) {
        this(component, view, mapBindings(component, view, 7, TradeFlowBinding.includes, TradeFlowBinding.viewsWithIds));
    }

    private TradeFlowBinding(DataBindingComponent component, View view, Object[] array) {
        super(component, view, 1, (AmountTextView)array[6], (FibiGTOMyPortfolioSellBuyTradeView)array[2], (GtoProgressBinding)array[1], (View)array[4], (LinearLayout)array[3], (FibiFontTextView)array[5]);
        this.rootLayout = (LinearLayout)array[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs the included binding's pending work after this binding's own flags are cleared, so
        // its views refresh in the same pass.
        ViewDataBinding.executeBindingsOn(this.progressBinding);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero, so pending work in the included
        // binding alone still makes this return true.
        return this.progressBinding.hasPendingBindings();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 rather than 1 as the whole-binding mark; any nonzero value makes
            // hasPendingBindings return true.
            this.dirtyFlags = 2L;
        }
        // The included binding is invalidated before the rebind request, so the scheduled pass
        // finds it dirty too.
        this.progressBinding.invalidateAll();
        this.requestRebind();
    }
}
