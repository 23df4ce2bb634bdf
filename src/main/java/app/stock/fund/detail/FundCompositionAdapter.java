/*
 * RecyclerView adapter that lists fund composition entries, one row per entry, with the equity
 * name, the asset worth and the percentage. Rows are inflated from a data-binding layout. Each
 * FundCompositionHolder keeps its binding, so onBindViewHolder fills the views directly. The entry
 * list is kept by reference as passed in.
 */
package app.stock.fund.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AmountPercentBindingBase;
import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockFundCompositionData;

import java.util.List;

public class FundCompositionAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ZalreVikGtoStockFundCompositionData.Entry> entries;

    public FundCompositionAdapter(Context ctx, List<ZalreVikGtoStockFundCompositionData.Entry> entries) {
        this.context = ctx;
        this.entries = entries;
    }

    @Override
    public int getItemCount() {
        // entries must be non-null; a null list throws here when the list lays out.
        return entries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        FundCompositionHolder impl = (FundCompositionHolder) holder;
        ZalreVikGtoStockFundCompositionData.Entry entry = entries.get(pos);

        impl.binding.title.setText(entry.getEquityName());

        // The currency is set before the text, so the amount is shown with that currency setting.
        impl.binding.amount.setCurrency(0);
        impl.binding.amount.setText(entry.getAssetsWorth());

        // Clears styling left over from a recycled row before the new text and color are applied.
        impl.binding.percent.resetStyle();
        // The percentage goes through Double.valueOf and the shared AmountFormatter format, so it
        // must be numeric and is shown like other formatted numbers.
        impl.binding.percent.setText(AmountFormatter.getNumberFormat().format(Double.valueOf(entry.getPrecentage())));
        impl.binding.percent.setTextColor(context.getResources().getColor(R.color.cadet_gray));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        AmountPercentBindingBase binding = (AmountPercentBindingBase) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.gto_fund_composition_item_layout, parent, false);
        return new FundCompositionHolder(binding);
    }

    public class FundCompositionHolder extends RecyclerView.ViewHolder {

        public AmountPercentBindingBase binding;

        public FundCompositionHolder(AmountPercentBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
