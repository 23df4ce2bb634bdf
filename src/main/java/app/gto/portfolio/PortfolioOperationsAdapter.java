/*
 * Feeds the operations tab of the portfolio list: one collapsible summary row per entry in the
 * operations summary list, each expanding into a trade details view. The base PortfolioAdapter
 * asks this class for the row count and row types, and to create and bind holders; rows index
 * straight into operations.getSummary(). Tapping a summary row passes its position to the base
 * toggleItem, and bindDetailsToggle draws the arrow and spoken hint for the expanded or collapsed
 * state.
 */
package app.gto.portfolio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.GtoMyPortfolioOperationsDataListItemBinding;
import app.databinding2.ViewBindingTradeBase;
import app.intent.ViewUtils;
import app.navigation.AmountFormatter;

import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMyPortfolioOperationsData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMyPortfolioOperationsData.Message.Summary;

/**
 * Operations adapter for {@link ZalreVikGtoMyPortfolioOperationsData.Message.Summary}.
 */
public class PortfolioOperationsAdapter extends PortfolioAdapter {

    /**
     * Held by reference; getSummary() must return a non-null list, since the row count and binding
     * read it directly.
     */
    public ZalreVikGtoMyPortfolioOperationsData operations;

    public PortfolioOperationsAdapter(ZalreVikGtoMyPortfolioOperationsData operations,
                                      int detailsViewWidth,
                                      Context context) {
        super(detailsViewWidth, context);
        this.operations = operations;
    }

    @Override
    public String[] getTabNames() {
        return context.getResources().getStringArray(R.array.gto_my_portfolio_operation_tabs_list);
    }

    /**
     * No icon or content description is offered for this tab set.
     */
    @Override
    public Drawable getIcon() {
        return null;
    }

    @Override
    public String getContentDescription() {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createDetailsHolder(ViewGroup parent, int viewType) {

        // Takes the context from the parent so later binding uses the list's own context.
        context = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Any view type other than 3 or 4 leaves holder null.
        RecyclerView.ViewHolder holder = null;
        GtoMyPortfolioOperationsDataListItemBinding b_item;
        ViewBindingTradeBase expandableTradeBinding;
        // 3: summary row, 4: expanded trade details
        switch (viewType) {
            case 3:
                b_item = DataBindingUtil.inflate(inflater, R.layout.gto_my_portfolio_operations_data_list_item, parent, false);
                holder = new SummaryHolder(b_item);
                break;
            case 4:
                expandableTradeBinding = DataBindingUtil.inflate(inflater, R.layout.gto_my_portfolio_operations_trade_expand_view, parent, false);
                holder = new TradeExpandHolder(expandableTradeBinding);
                break;
            default:
                // do nothing
        }
        return holder;
    }

    @Override
    public void bindDetailsToggle(RecyclerView.ViewHolder holder, int position, boolean isExpanded) {
        // The cast holds because getDetailsViewType reports every details row as type 3, which is
        // created as SummaryHolder.
        SummaryHolder dataHolder = (SummaryHolder) holder;
        Summary summary = (Summary) operations.getSummary().get(position);
        dataHolder.binding.label.setText(summary.getAssetName());
        // Expanded rows show the down arrow and collapsed rows the up arrow.
        int icon;
        if (isExpanded) {
            icon = R.drawable.arrow_down_gto;
        } else {
            icon = R.drawable.arrow_up;
        }
        ViewUtils.setImageResource(context, icon, dataHolder.binding.icon);
        // The spoken hint names the action a tap performs: close when expanded, open when
        // collapsed.
        int openCloseId;
        if (isExpanded) {
            openCloseId = R.string.conDesc_GtoCloseExpand;
        } else {
            openCloseId = R.string.conDesc_GtoOpenExpand;
        }
        dataHolder.binding.icon.setContentDescription(context.getResources().getString(openCloseId));
    }

    @Override
    public void bindDetailsRange(RecyclerView.ViewHolder holder, int viewType, int position) {
        TradeExpandHolder expandHolder = (TradeExpandHolder) holder;
        // Position indexes the summary list directly, with no header offset, matching
        // getDetailsCount.
        expandHolder.bindTrade((Summary) operations.getSummary().get(position));
    }

    /**
     * Every expanded row uses the trade details layout, regardless of section or position.
     */
    @Override
    public int getItemViewTypeFor(int section, int position) {
        return 4;
    }

    /**
     * One details row per summary entry and no header row; an empty summary gives zero rows.
     */
    @Override
    public int getDetailsCount() {
        return operations.getSummary().size();
    }

    @Override
    public int getDetailsViewType(int position) {
        return 3;
    }

    private class SummaryHolder extends RecyclerView.ViewHolder {

        public GtoMyPortfolioOperationsDataListItemBinding binding;

        public SummaryHolder(GtoMyPortfolioOperationsDataListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this.new ExpandClickListener());
        }

        private class ExpandClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // Passes the holder's current adapter position to the base toggleItem.
                toggleItem(getAdapterPosition());
            }
        }
    }

    private class TradeExpandHolder extends RecyclerView.ViewHolder {

        public ViewBindingTradeBase binding;

        public TradeExpandHolder(ViewBindingTradeBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindTrade(Summary trade) {
            // Symbol plus a trailing space, e.g. "$" becomes "$ ", used as the prefix for every
            // money field below.
            String currencySymbol = AmountFormatter.getCurrencySymbol(context, trade.getCodeCurr()) + " ";
            this.binding.ordersView.setCurrency(currencySymbol);
            binding.ordersView.setBuyValues(trade.getOpenBuyOrders(), trade.getSumBuy());
            binding.ordersView.setSellValues(trade.getOpenSellOrders(), trade.getSumSell());
            // The bar is shown and filled only when both quantities exist; otherwise its
            // visibility is left as it was, while the text fields below are set regardless.
            if (trade.getQuantity() != null && trade.getExcecutionsQuantity() != null) {
                this.binding.progressBinding.progressBarView.setVisibility(View.VISIBLE);
                this.binding.progressBinding.progressBarView.setFirstValue(trade.getQuantity(), false, "", 0);
                this.binding.progressBinding.progressBarView.setValues(trade.getExcecutionsQuantity(), false, "", 0);
            }
            // The bar's own value labels are hidden; the amounts appear in the four text views
            // below.
            this.binding.progressBinding.progressBarView.setValuesVisibility(false);
            this.binding.progressBinding.firstAmountView.setText(trade.getExcecutionsQuantity());
            this.binding.progressBinding.secondAmountView.setText(trade.getQuantity());
            this.binding.progressBinding.thirdAmountView.setText(trade.getExcecutionsSum());
            this.binding.progressBinding.thirdAmountView.setSpecifiedCurrency(currencySymbol);
            this.binding.progressBinding.fourthAmountView.setText(trade.getAllSum());
            this.binding.progressBinding.fourthAmountView.setSpecifiedCurrency(currencySymbol);
            this.binding.flowText.setText(trade.getFlowFromExecution());
            this.binding.flowText.setSpecifiedCurrency(currencySymbol);
        }
    }

}
