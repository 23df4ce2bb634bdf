/*
 * Shows a list of portfolio orders in a RecyclerView, with one row per Order and every row
 * inflated from the same layout and bound by OrderHolder. onBindViewHolder fetches the order at
 * the row position and hands it to bindOrder. bindOrder fills the caption, status label, amounts
 * and change indicator, and calls the adapter's colorForValue and arrowForValue helpers for the
 * caption color and the change arrow. The adapter's context supplies the resources for those
 * lookups.
 */
package app.gto.portfolio;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AbstractAmountSummaryBinding;
import app.navigation.AmountFormatter;

import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMyPortfolioOperationsData.Message.Order;
import com.evnenix.ui.views.AmountTextView;

import java.util.ArrayList;
import java.util.List;

public class OperationsDetailsAdapter extends RecyclerView.Adapter {

    public List<Order> orders;
    public Context context;

    /**
     * Keeps the given list as is; getItemCount and onBindViewHolder read it directly, so it must
     * not be null.
     */
    public OperationsDetailsAdapter(Context context,
                                    ArrayList<Order> orders) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractAmountSummaryBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.gto_my_portfolio_operations_details_item_list, parent, false);
        return new OrderHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Order order = this.orders.get(position);
        // The cast holds because onCreateViewHolder only ever creates OrderHolder instances.
        OrderHolder orderHolder = (OrderHolder) holder;
        orderHolder.bindOrder(order);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public class OrderHolder extends RecyclerView.ViewHolder {

        public AbstractAmountSummaryBinding binding;

        public OrderHolder(AbstractAmountSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindOrder(Order order) {
            Resources res = context.getResources();
            binding.caption.setText(order.getSugPeula());
            binding.caption.setTextColor(res.getColor(colorForValue(order.getSugPeula())));
            // A null or empty short status hides the label with GONE, so it takes no space in the
            // row.
            if (!TextUtils.isEmpty(order.getShortStatus())) {
                binding.label.setText(order.getShortStatus());
                binding.label.setVisibility(View.VISIBLE);
            } else {
                binding.label.setVisibility(View.GONE);
            }
            binding.amountSecondary.setText(AmountFormatter.getFormatter().format(AmountFormatter.parseAmount(order.getKamutLeBitzua())));
            // The change block is shown only when there is a value, which also guarantees that
            // arrowForValue gets a non-empty string for its charAt(0) check.
            if (!TextUtils.isEmpty(order.getShinuyBz())) {
                binding.percentText.setText(AmountFormatter.getFormatter().format(AmountFormatter.parseAmount(order.getShinuyBz())));
                binding.icon.setImageDrawable(res.getDrawable(arrowForValue(order.getShinuyBz())));
                binding.captionLayout.setVisibility(View.VISIBLE);
            } else {
                binding.captionLayout.setVisibility(View.GONE);
            }
            setAmount(order.getShaarBz(), binding.amountTertiary);
            setAmount(order.getShcumBz(), binding.amountValue);
        }

        /**
         * Formats a non-empty amount into the view; for a null or empty amount the view's current
         * text is left untouched.
         */
        public final void setAmount(String amount, AmountTextView amountTextView){
            if(!TextUtils.isEmpty(amount)){
                amountTextView.setText(AmountFormatter.getFormatter().format(AmountFormatter.parseAmount(amount)));
            }
        }

    }

    public final int colorForValue(String value) {
        if (value.contains("")) {
            return R.color.cadmium_red;
        } else if (!value.contains("") && !value.contains("")) {
            return R.color.ucla_blue;
        }
        return R.color.fern;
    }

    /**
     * Picks the down arrow when the raw change text starts with '-', e.g. "-1.5", and the up arrow
     * otherwise; value must be non-empty, or charAt(0) throws.
     */
    public final int arrowForValue(String value) {
        if (value.charAt(0) == '-') {
            return R.drawable.gto_index_down;
        }
        return R.drawable.gto_index_up;
    }
}
