/*
 * Adapter listing fund history entries, one row per entry, with the date, the redemption rate and
 * a percent change with an up or down arrow. FundDetailsFragment sets entries and stockType
 * directly, and the stock type decides which change field a row uses. Each row clears its icon and
 * percent views first, because recycled holders keep the previous row's values.
 */
package app.stock.fund.detail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import app.intent.ViewUtils;
import app.databinding2.PercentAmountBindingBase;
import app.navigation.AmountFormatter;
import app.navigation.DatePattern;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTypeCheckData;
import com.evnenix.data.capital_market_gto.GtoStockHistoryData;

import java.util.List;

public class FundHistoryAdapter extends RecyclerView.Adapter {

    public List<GtoStockHistoryData.Entry> entries;
    public ZalreVikGtoStockTypeCheckData.StockType stockType;

    @Override
    public int getItemCount() {
        // entries is set by the owner and must be non-null when the list lays out.
        return entries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        HistoryHolder impl = (HistoryHolder) holder;
        GtoStockHistoryData.Entry entry = entries.get(pos);
        ZalreVikGtoStockTypeCheckData.StockType stockType = this.stockType;

        impl.binding.titleText.setText(ViewUtils.formatDate(entry.getDateTime(), DatePattern.DDMMYYYY_WithDots));

        impl.binding.amountValue.setText(entry.getRedemptionRate());
        // INVISIBLE rather than GONE, so the row layout keeps the icon's space.
        impl.binding.iconImage.setVisibility(View.INVISIBLE);
        impl.binding.percentValue.resetStyle();
        impl.binding.percentValue.setText("");
        CharSequence change;
        // ETF_IL_FUND rows read the fund change field; all other types, including a null
        // stockType, read the plain percent change.
        if (stockType == ZalreVikGtoStockTypeCheckData.StockType.ETF_IL_FUND) {
            // With no change value the row returns early. Its icon and percent views stay cleared.
            if (TextUtils.isEmpty(entry.getPercentChangeAsFund()))
                return;

            change = entry.getPercentChangeAsFund();
        } else {
            if (TextUtils.isEmpty(entry.getPercentChange()))
                return;

            change = entry.getPercentChange();
        }
        // The empty checks above guarantee bindChange gets at least one character.
        impl.bindChange((String) change);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PercentAmountBindingBase binding = (PercentAmountBindingBase) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.gto_fund_details_history_list_item, parent, false);
        return new HistoryHolder(binding);
    }


    public class HistoryHolder extends RecyclerView.ViewHolder {

        public PercentAmountBindingBase binding;

        public HistoryHolder(PercentAmountBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bindChange(String change) {
            // A leading '-' picks the down arrow and anything else the up arrow; an empty string
            // would throw here.
            if (change.charAt(0) == '-') {
                binding.iconImage.setVisibility(View.VISIBLE);
                binding.iconImage.setImageResource(R.drawable.gto_down_arrow);
            } else {
                binding.iconImage.setVisibility(View.VISIBLE);
                binding.iconImage.setImageResource(R.drawable.gto_up_arrow);
            }

            binding.percentValue.resetStyle();
            // The raw change is parsed and then reformatted with the shared number format.
            binding.percentValue.setText(AmountFormatter.getNumberFormat().format(AmountFormatter.parseAmount(change)));
            // If the shown percent reads as zero, the arrow is hidden. For example, a change of
            // "-0.00" first gets the down arrow and then loses it here.
            if (ViewUtils.getPercentValue(binding.percentValue) == 0) {
                binding.iconImage.setVisibility(View.INVISIBLE);
            }
        }
    }
}
