/*
 * Binding for a stock overview screen made of seven included layouts (profile data details, trade
 * steps, progress bar, fund profile, trade book, recommendations and a footer) plus a last-deal
 * date, a move button, a sunday-trade row and a graph view. INCLUDES is sized for 14 slots and
 * passed to ViewUtils.setBindingArrays with slot 1, the seven include names and slots 2 to 8. The
 * other ids take slots 9 to 13. The private constructor hands the seven child bindings and six
 * views to GtoOverviewFragmentBinding, and every flag method fans out to the seven children.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;

import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOIndexGraphView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class StockGtoOverviewBinding extends GtoOverviewFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        VIEW_IDS = ViewUtils.setBindingArrays(INCLUDES, 1, new String[] {"gto_stock_profile_data_details", "gto_stock_trade_steps_layout", "gto_stock_progress_bar_layout", "gto_fund_profile_main_layout", "gto_stock_trade_book_main_layout", "gto_stock_profile_recommendations_layout", "gto_stock_more_info_footer"}, new int[] {2, 3, 4, 5, 6, 7, 8}, new int[] {R.layout.gto_stock_profile_data_details, R.layout.gto_stock_trade_steps_layout, R.layout.gto_stock_progress_bar_layout, R.layout.gto_fund_profile_main_layout, R.layout.gto_stock_trade_book_main_layout, R.layout.gto_stock_profile_recommendations_layout, R.layout.gto_stock_more_info_footer});
        VIEW_IDS.put(R.id.lastDealDate, 9);
        VIEW_IDS.put(R.id.gtoStockMoveToFundOrEquityButton, 10);
        VIEW_IDS.put(R.id.sundayTradeLayout, 11);
        VIEW_IDS.put(R.id.sundayTrade, 12);
        VIEW_IDS.put(R.id.graphView, 13);
    }
    public final LinearLayout rootLayout;

    public StockGtoOverviewBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root, the container at slot 1, seven includes at 2 to 8 and five plain
        // views at 9 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }

    private StockGtoOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 matches the seven included bindings. Slots go in the parent's parameter order: slot 5
        // (the fund profile include) comes first and slot 6 (the trade book include) last, so
        // moving a cast misassigns the parent's fields.
        super(bindingComponent, root, 7
                , (MultiPartBaseBinding) bindings[5], (FibiGTOIndexGraphView) bindings[13]
                , (FibiFontButton) bindings[10], (DualIncludeBinding) bindings[2]
                , (GtoStockProgressBarLayoutBinding) bindings[4], (TradeStepBinding) bindings[3]
                , (FibiFontTextView) bindings[9], (LinearLayout) bindings[1]
                , (GtoStockFooterBinding) bindings[8], (ChartsBinding) bindings[7]
                , (FibiFontTextView) bindings[12], (LinearLayout) bindings[11]
                , (MultiSectionBinding) bindings[6]);
        // indexRowsLayout is set by the parent constructor from one of these arguments, so this
        // line must come after the super call.
        this.indexRowsLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80L is bit 7, just above bits 0 to 6 for the seven local fields counted in the
            // constructor.
            mDirtyFlags = 0x80L;
        }
        // All seven children are invalidated before requestRebind, so the scheduled pass finds
        // every include dirty.
        this.indexSummary.invalidateAll();
        this.indexChart.invalidateAll();
        this.indexDetails.invalidateAll();
        this.overviewHeader.invalidateAll();
        this.statusFooter.invalidateAll();
        this.marketTimes.invalidateAll();
        this.marketStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole overview pending. The checks return at the
        // first true.
        if (this.indexSummary.hasPendingBindings()) {
            return true;
        }
        if (this.indexChart.hasPendingBindings()) {
            return true;
        }
        if (this.indexDetails.hasPendingBindings()) {
            return true;
        }
        if (this.overviewHeader.hasPendingBindings()) {
            return true;
        }
        if (this.statusFooter.hasPendingBindings()) {
            return true;
        }
        if (this.marketTimes.hasPendingBindings()) {
            return true;
        }
        if (this.marketStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The children's bindings run synchronously within this pass, in the same order in which
        // invalidateAll marks them.
        ViewDataBinding.executeBindingsOn(this.indexSummary);
        ViewDataBinding.executeBindingsOn(this.indexChart);
        ViewDataBinding.executeBindingsOn(this.indexDetails);
        ViewDataBinding.executeBindingsOn(this.overviewHeader);
        ViewDataBinding.executeBindingsOn(this.statusFooter);
        ViewDataBinding.executeBindingsOn(this.marketTimes);
        ViewDataBinding.executeBindingsOn(this.marketStatus);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
