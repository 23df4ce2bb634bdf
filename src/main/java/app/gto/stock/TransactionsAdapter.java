/*
 * Lists a stock's last transactions as collapsible rows built on CollapsibleAdapter.
 * bindExpandedItem fills each entry's summary row with quantity, time and rate, plus an arrow that
 * follows the expanded flag. bindCollapsedItem fills the entry's detail card with the rate change
 * percentage, turnover and deal revenue. Tapping a summary row calls toggleItem with that row's
 * current adapter position. The Context captured when a view holder is created is then used by
 * both bind methods for strings and images.
 */
package app.gto.stock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.GtoTitleCardBindingBase;
import app.databinding2.StockTransactionBaseBinding;
import app.navigation.AmountFormatter;
import app.navigation.DatePattern;
import collapsible.CollapsibleAdapter;
import app.intent.ViewUtils;


import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTransactionsData;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.List;

public class TransactionsAdapter extends CollapsibleAdapter {
    public Context context;
    public List<ZalreVikGtoStockTransactionsData.Entry> entries;
    /**
     * Set from the constructor's second argument; when true the revenue amount is given currency
     * 0, otherwise currency 1.
     */
    public boolean showForeignCurrency = false;
    /**
     * onCreateViewHolder uses these two values to choose a layout and holder; getItemViewTypeFor
     * in this class returns only EXPANDED_TYPE.
     */
    private final static int TRANSACTION_TYPE = 0;
    private final static int EXPANDED_TYPE = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Stored for the bind methods, which receive no parent view. RecyclerView creates a holder
        // before it binds one, so context is already set when they run.
        context = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (viewType) {
            case TRANSACTION_TYPE:
                StockTransactionBaseBinding baseBinding = DataBindingUtil.inflate(inflater, R.layout.gto_stock_last_transactions_list_item, parent, false);
                viewHolder = new TransactionViewHolder(baseBinding);
                break;
            case EXPANDED_TYPE:
                GtoTitleCardBindingBase expandBinding = DataBindingUtil.inflate(inflater, R.layout.gto_stock_item_expand_view, parent, false);
                viewHolder = new ExpandViewHolder(expandBinding);
                break;
        }
        return viewHolder;
    }

    /**
     * Reports zero for every group, while getChildCount reports one per entry.
     */
    @Override
    public int getItemCountFor(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildCount() {
        return entries.size();
    }

    /**
     * Returns EXPANDED_TYPE for any group and child values.
     */
    @Override
    public int getItemViewTypeFor(int group, int child) {
        return EXPANDED_TYPE;
    }


    @Override
    public void bindCollapsedItem(RecyclerView.ViewHolder child, int group, int position) {
        // Expects an ExpandViewHolder; a TransactionViewHolder here would fail the cast. position
        // indexes entries directly, so it must lie in 0..entries.size()-1, and group is not used.
        ExpandViewHolder expandViewHolder = (ExpandViewHolder) child;
        ZalreVikGtoStockTransactionsData.Entry entry = entries.get(position);
        final boolean isForeignCurrency = showForeignCurrency;
        FibiFontTextView titleView = expandViewHolder.binding.title;
        ViewUtils.setTextResource(context, R.string.gto_stock_trans_changes, titleView);
        expandViewHolder.binding.percentView.resetStyle();
        // The percentage string is parsed into a number and reformatted by the shared
        // AmountFormatter, not shown as received.
        expandViewHolder.binding.percentView.setText(AmountFormatter.getFormatter().format(AmountFormatter.parseAmount(entry.getBaseRateChangePercentage())));
        // The turnover value is shown without added decimal places.
        expandViewHolder.binding.firstItem.getAmountTextView().setShouldAddDecimals(false);
        String turnoverLabel = context.getResources().getString(R.string.gto_indexes_list_header_title_turnover);
        expandViewHolder.binding.firstItem.setLabelAndValue(turnoverLabel, entry.getLastDealVolume());
        String dealsRevenue = context.getResources().getString(R.string.gto_stock_trans_deal_revenue);
        expandViewHolder.binding.secondItem.setLabelAndValue(dealsRevenue, entry.getLastDealRevenue());
        if (isForeignCurrency) {
            expandViewHolder.binding.secondItem.getAmountTextView().setCurrency(0);
        } else {
            expandViewHolder.binding.secondItem.getAmountTextView().setCurrency(1);
        }
    }

    @Override
    public void bindExpandedItem(RecyclerView.ViewHolder child, int position, boolean expanded) {
        // Counterpart of bindCollapsedItem: it expects a TransactionViewHolder, and position again
        // indexes entries directly.
        TransactionViewHolder transactionViewHolder = (TransactionViewHolder) child;
        ZalreVikGtoStockTransactionsData.Entry entry = entries.get(position);
        transactionViewHolder.binding.amount.setText(entry.getDailyDealsQuantity());
        transactionViewHolder.binding.date.setText(ViewUtils.formatDate(entry.getLastDealTime(), DatePattern.GTO_ISO_TIME, DatePattern.GTO_TIME));
        transactionViewHolder.binding.amountPrice.setText(entry.getLastDealRate());
        // An expanded item shows arrow_up_gto; a collapsed one shows arrow_down_gto.
        int drawableId = expanded ? R.drawable.arrow_up_gto : R.drawable.arrow_down_gto;
        ViewUtils.setImageResource(context, drawableId, transactionViewHolder.binding.icon);
    }

    /**
     * The caller's list is kept by reference; no copy is made here.
     */
    public TransactionsAdapter(List<ZalreVikGtoStockTransactionsData.Entry> entryList, boolean showForeignCurrency) {
        super();
        entries = entryList;
        this.showForeignCurrency = showForeignCurrency;
    }

    private class ExpandViewHolder extends RecyclerView.ViewHolder {

        public GtoTitleCardBindingBase binding;

        public ExpandViewHolder(GtoTitleCardBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class TransactionViewHolder extends RecyclerView.ViewHolder {

        public StockTransactionBaseBinding binding;

        private class ExpandClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it reflects any row moves since binding;
                // getAdapterPosition returns RecyclerView.NO_POSITION while a layout update is
                // still pending.
                toggleItem(getAdapterPosition());
            }
        }

        public TransactionViewHolder(StockTransactionBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Each holder gets one listener when it is constructed, and that listener is reused
            // for every entry the holder is recycled for.
            binding.getRoot().setOnClickListener(new ExpandClickListener());
        }
    }

}
