/*
 * Lists bond cash flows as a header row followed by one row per entry. Each entry row shows the ex
 * date, the payment date and the redemption amount, plus a plus or minus icon for its expanded
 * state. bindRowState fills the header and entry rows from the position. bindRow fills a holder of
 * the five detailed amounts for an entry. All row positions after the header are shifted down by
 * one to reach the cashFlows index.
 */
package app.gto.stock.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;

import app.databinding2.BondCashFlowItemBinding;
import app.databinding2.BondCashFlowListHeaderBinding;
import app.databinding2.GtoBondCashFlowListBinding;
import app.navigation.DatePattern;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockBondCashFlowData;

import java.util.List;

public class BondCashFlowAdapter extends StockAnalysisAdapter {
    /**
     * May be null, in which case only the header row is counted.
     */
    public List<ZalreVikGtoStockBondCashFlowData.CashFlowEntry> cashFlows;

    public BondCashFlowAdapter(Context context, List<ZalreVikGtoStockBondCashFlowData.CashFlowEntry> cashFlows) {
        super(context);
        this.cashFlows = cashFlows;
    }

    @Override
    public int getRowCount() {
        int rowCount;
        if (cashFlows != null) {
            // One header row plus one row per entry. For example, 3 entries give 4 rows, and a
            // null list gives 1.
            rowCount = cashFlows.size() + 2 - 1;
        } else {
            rowCount = 1;
        }
        return rowCount;
    }

    @Override
    public int getRowType(int position) {
        int rowType;
        if (position == 0) {
            // Row 0 is the header and every later row is an entry row.
            rowType = 1;
        } else {
            rowType = 2;
        }
        return rowType;
    }

    @Override
    public RecyclerView.ViewHolder createRow(ViewGroup parent, int rowType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (rowType) {
        // Row types: 1 is the header, 2 is a collapsible entry row, and 3 is the amounts holder
        // that bindRow casts to.
        case 1:
            BondCashFlowListHeaderBinding loadingBinding = BondCashFlowListHeaderBinding.inflate(inflater, parent, false);
            holder = new LoadingViewHolder(loadingBinding);
                break;
        case 2:
            BondCashFlowItemBinding rowHeaderBinding = BondCashFlowItemBinding.inflate(inflater, parent, false);
            holder = new CashFlowRowHolder(rowHeaderBinding);
                break;
        case 3:
            GtoBondCashFlowListBinding rowBinding = GtoBondCashFlowListBinding.inflate(inflater, parent, false);
            holder = new CashFlowEntryHolder(rowBinding);
                break;
        }
        return holder;
    }

    /**
     * Position 0 is the header, so position 1 shows the amounts of entry 0.
     */
    @Override
    public void bindRow(RecyclerView.ViewHolder vh, int groupPosition, int position) {
        ((CashFlowEntryHolder) vh).bindAmounts(cashFlows.get(position - 1));
    }

    @Override
    public void bindRowState(RecyclerView.ViewHolder vh, int position, boolean isExpanded) {
        int rowType;
        if (position == 0) {
            rowType = 1;
        } else {
            rowType = 2;
        }
        switch (rowType) {
            case 1:
                break;
            case 2:
                // Removes the header offset. For example, position 3 binds cashFlows.get(2).
                int correctedPosition = position - 1;
                if (cashFlows != null) {
                    ((CashFlowRowHolder) vh).bindCashFlow(cashFlows.get(correctedPosition), isExpanded);
                }
                break;
        }
    }
    /**
     * Every row type spans 3 columns, whatever spanCount is.
     */
    public int getSpanSize(int rowType, int spanCount) {
        return 3;
    }

    /**
     * The header shows no data, so its binding is not kept.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(BondCashFlowListHeaderBinding binding) {
            super(binding.getRoot());
        }
    }

    private class CashFlowRowHolder extends RecyclerView.ViewHolder {
        public BondCashFlowItemBinding binding;

        public CashFlowRowHolder(BondCashFlowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // A click passes this holder's position to toggleItem. The plus or minus icon
            // follows the isExpanded value given to bindCashFlow.
            this.binding.getRoot().setOnClickListener(new RowClickListener());
        }

        /**
         * Both dates are converted from GTO_ISO_TIME to day.month.year with dots. The redemption
         * value is shown as given.
         */
        public void bindCashFlow(ZalreVikGtoStockBondCashFlowData.CashFlowEntry cashFlowEntry, boolean isExpanded) {
            binding.titleText.setText(ViewUtils.formatDate(cashFlowEntry.getExDate(), DatePattern.GTO_ISO_TIME, DatePattern.DDMMYYYY_WithDots));
            binding.dateText.setText(ViewUtils.formatDate(cashFlowEntry.getPaymentDate(), DatePattern.GTO_ISO_TIME, DatePattern.DDMMYYYY_WithDots));
            binding.amountText.setText(cashFlowEntry.getNominalRedemptionPrec());

            int iconDrawable = isExpanded ? R.drawable.gto_minus : R.drawable.gto_plus;
            ViewUtils.setImageResource(BondCashFlowAdapter.this.context, iconDrawable, binding.iconView);
        }

        private class RowClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                BondCashFlowAdapter.this.toggleItem(getAdapterPosition());
            }
        }
    }

    private class CashFlowEntryHolder extends RecyclerView.ViewHolder {
        public GtoBondCashFlowListBinding binding;

        public CashFlowEntryHolder(GtoBondCashFlowListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Each amount is written only when it is non-null, so a null value leaves the view's
         * current text unchanged.
         */
        private void bindAmounts(ZalreVikGtoStockBondCashFlowData.CashFlowEntry cashFlowEntry) {

            if (cashFlowEntry.getNominalInterestPrec() != null) {
                binding.go_bond_cash_flow_list_expand_child_1.getAmountTextView().setText(cashFlowEntry.getNominalInterestPrec());
            }

            if (cashFlowEntry.getNominalTotal() != null) {
                binding.go_bond_cash_flow_list_expand_child_2.getAmountTextView().setText(cashFlowEntry.getNominalTotal());
            }

            if (cashFlowEntry.getGrossTotal() != null) {
                binding.go_bond_cash_flow_list_expand_child_3.getAmountTextView().setText(cashFlowEntry.getGrossTotal());
            }

            if (cashFlowEntry.getNetInterest() != null) {
                binding.go_bond_cash_flow_list_expand_child_4.getAmountTextView().setText(cashFlowEntry.getNetInterest());
            }

            if (cashFlowEntry.getNetTotal() != null) {
                binding.go_bond_cash_flow_list_expand_child_5.getAmountTextView().setText(cashFlowEntry.getNetTotal());
            }

        }
    }
}
