/*
 * Supplies the detail rows of the GTO portfolio operations list on top of PortfolioAdapter.
 * Position 0 is a bar chart of order-status counts, position 1 is a list header, and each later
 * position shows orders[position - 2]. getDetailsCount, getDetailsViewType, createDetailsHolder
 * and bindDetailsToggle all rely on that one position scheme, so changing it in one place means
 * changing it in all. resetOrders switches to an empty state in which only the chart row remains.
 * Tapping an order row reaches the host fragment through casts in OrderItemClickListener, and the
 * shared context field is refreshed whenever a holder is created.
 */
package app.gto.portfolio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;
import androidx.databinding.DataBindingUtil;

import app.databinding2.GtoMyPortfolioInstructionsListHeaderBinding;
import app.databinding2.ProfileHeaderBinding;
import app.databinding2.ProgressBarWithValuesBinding;
import app.navigation.DatePattern;
import app.ui.accessibility.AccessibilityDescriptionBuilder;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMyPortfolioOperationsData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMyPortfolioOperationsData.Message.Order;

import java.util.ArrayList;
import java.util.List;

public class OperationsAdapter extends PortfolioAdapter {

    /**
     * Source of the three status counts drawn by ChartViewHolder; bindDetailsToggle skips the
     * chart when it is null.
     */
    public ZalreVikGtoMyPortfolioOperationsData chartData;
    /**
     * Taken from chartData at construction and replaced by an empty list in resetOrders; order
     * rows index it with position - 2.
     */
    public List<ZalreVikGtoMyPortfolioOperationsData.Message.Order> orders;
    /**
     * Chooses between the plain and the filtered filter icon in getIcon.
     */
    public boolean filtered;
    /**
     * When true, getDetailsCount returns 1 so only the chart row shows, and the chart's title text
     * becomes visible.
     */
    public boolean showEmptyState;
    /**
     * Must be a PortfolioPresenter at tap time, because OrderItemClickListener casts it to reach
     * the host fragment.
     */
    public OperationListener listener;

    /**
     * chartData must not be null here, since getOrders is called on it directly.
     */
    public OperationsAdapter(ZalreVikGtoMyPortfolioOperationsData chartData, int defaultTab, Context context, OperationListener listener) {
        super(defaultTab, context);
        this.chartData = chartData;
        orders = chartData.getOrders();
        this.listener = listener;
    }

    /**
     * Example: with 5 orders the row count drops from 7 to 1, leaving only the chart with its
     * title shown, and the filter icon switches to the filtered drawable. notifyDataSetChanged
     * rebinds every row.
     */
    public void resetOrders() {
        orders = new ArrayList<>();
        filtered = true;
        showEmptyState = true;
        notifyDataSetChanged();
    }


    // 3: chart, 4: list header, 5: order item
    @Override
    public int getDetailsViewType(int position) {
        // Every position from 2 upward maps to 5, so each order row lines up with orders[position
        // - 2].
        int viewType;
        if (position == 0) {
            viewType = 3;
        } else if (position == 1) {
            viewType = 4;
        } else {
            viewType = 5;
        }
        return viewType;
    }

    @Override
    public int getDetailsCount() {
        // The empty state ignores the orders list entirely, so the header and all order rows
        // disappear.
        if (showEmptyState) {
            return 1;
        }
        // Example: 3 orders give 5 rows, with the chart at 0, the header at 1 and orders 0 to 2 at
        // positions 2 to 4.
        return 2 + orders.size();
    }

    @Override
    public RecyclerView.ViewHolder createDetailsHolder(ViewGroup parent, int viewType) {
        // The shared context is replaced with the parent's context, so later resource lookups in
        // binding and in getIcon use the RecyclerView's context.
        context = parent.getContext();
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (viewType) {
            case 3:
                ProgressBarWithValuesBinding chartView = DataBindingUtil.inflate(inflater, R.layout.gto_my_portfolio_instructions_chart_view_layout, parent, false);
                viewHolder = new ChartViewHolder(chartView);
                break;

            case 4:
                GtoMyPortfolioInstructionsListHeaderBinding binding = DataBindingUtil.inflate(inflater, R.layout.gto_my_portfolio_instructions_list_header, parent, false);
                viewHolder = new HeaderViewHolder(binding);
                break;

            // Any view type other than 3, 4 or 5 falls through the switch and returns a null
            // holder.
            case 5:
                ProfileHeaderBinding contentBinding = DataBindingUtil.inflate(inflater, R.layout.gto_my_portfolio_instructions_list_item, parent, false);
                viewHolder = new OrderItemViewHolder(contentBinding, context, null);
        }
        return viewHolder;

    }

    @Override
    public void bindDetailsRange(RecyclerView.ViewHolder holder, int start, int end) {

    }

    @Override
    public void bindDetailsToggle(RecyclerView.ViewHolder holder, int position, boolean expanded) {
        // The type is recomputed from the position rather than read from the holder, so the cast
        // below only holds while getDetailsViewType agrees with createDetailsHolder.
        int type = getDetailsViewType(position);
        switch (type) {
            case 3:
                // With no chart data the holder is left as it was, so a recycled chart row keeps
                // its previous values.
                if (chartData != null) {
                    ((ChartViewHolder) holder).bindChart(chartData);
                }
                break;

            case 4:
                break;
            case 5:
                OrderItemViewHolder viewHolder = (OrderItemViewHolder) holder;
                // The offset of 2 skips the chart and header rows; for example, position 2 reads
                // orders[0].
                Order order = orders.get(position - 2);
                viewHolder.binding.emailView.setText(order.getName());

                // The validity date is converted from the DDMMYYYY_WithSlash pattern to
                // DDMMYY_WithDots.
                String expirationDate = ViewUtils.formatDate(order.getTokef(), DatePattern.DDMMYYYY_WithSlash, DatePattern.DDMMYY_WithDots);
                viewHolder.binding.phoneView.setText(expirationDate);
                // Every space becomes a line break, so a two-word status such as "a b" is shown as
                // "a" over "b".
                String status = order.getShortStatus().replace(" ", "\n");
                viewHolder.binding.nameView.setText(status);
                OrderItemViewHolder.OrderItemClickListener onClickListener;
                // Orders that have partial executions get the arrow, the rounded gray background,
                // medium font, blue text and a listener with expanded true. Other orders get the
                // plain style and expanded false. Both branches set every one of these properties,
                // so a recycled holder never keeps the previous order's look.
                if (order.getPartialOrdersList().size() > 0) {
                    viewHolder.binding.avatarView.setVisibility(View.VISIBLE);
                    viewHolder.binding.rootLayout.setBackground(context.getResources().getDrawable(R.drawable.gray_round_bg));
                    viewHolder.binding.nameView.setFont(context.getResources().getString(R.string.reforma_medium));
                    viewHolder.binding.nameView.setTextColor(context.getResources().getColor(R.color.blue700));
                    onClickListener = viewHolder.new OrderItemClickListener(order, true);
                    viewHolder.binding.rootLayout.setOnClickListener(onClickListener);
                } else {
                    viewHolder.binding.avatarView.setVisibility(View.INVISIBLE);
                    viewHolder.binding.rootLayout.setBackground(null);
                    viewHolder.binding.nameView.setTextColor(context.getResources().getColor(R.color.gray_cadet));
                    viewHolder.binding.nameView.setFont(context.getResources().getString(R.string.reforma_regular));
                    onClickListener = viewHolder.new OrderItemClickListener(order, false);
                    viewHolder.binding.rootLayout.setOnClickListener(onClickListener);
                }
                // The binding root also gets a listener with expanded false. If rootLayout is the
                // root view itself, this call replaces the listener chosen above.
                viewHolder.binding.getRoot().setOnClickListener(viewHolder.new OrderItemClickListener(order, false));

                // The expand or collapse hint comes from the expanded argument, not from the
                // listener's flag.
                int descRes = expanded ? R.string.conDesc_GtoCloseExpand : R.string.conDesc_GtoOpenExpand;
                AccessibilityDescriptionBuilder descriptionBuilder = new AccessibilityDescriptionBuilder(context);
                // The description reads text back from the views, so the status part includes the
                // line breaks inserted above.
                descriptionBuilder.addSubject(viewHolder.binding.emailView.getText(), R.string.conDesc_MyPortfolio_instruction_header_name);
                descriptionBuilder.addSubject(viewHolder.binding.nameView.getText(), R.string.conDesc_MyPortfolio_instruction_header_status);
                descriptionBuilder.addDate(viewHolder.binding.phoneView.getText(), R.string.conDesc_MyPortfolio_instruction_header_validity);
                descriptionBuilder.addString(descRes);
                viewHolder.binding.getRoot().setContentDescription(descriptionBuilder.build());
                break;

        }
    }

    @Override
    public int getDefaultTab() {
        // Returns a string resource id rather than a tab index.
        return R.string.gto_my_portfolio_instructions_total;
    }

    @Override
    public String getSecondaryText() {
        // Shows "0" after resetOrders, because orders is then empty.
        return String.valueOf(orders.size());
    }

    @Override
    public String[] getTabNames() {
        return context.getResources().getStringArray(R.array.gto_my_portfolio_operation_tabs_list);
    }

    @Override
    public Drawable getIcon() {
       int drawableResource  =  filtered ? R.drawable.circle_filter_filtered : R.drawable.circle_filter;
        return context.getResources().getDrawable(drawableResource);
    }

    @Override
    public String getContentDescription() {
        return context.getResources().getString(R.string.conDesc_MyPortfolio_Filter);
    }

    /**
     * An inner class, so bindChart reads the adapter's current context and showEmptyState.
     */
    private class ChartViewHolder extends RecyclerView.ViewHolder {
        public ProgressBarWithValuesBinding binding;

        public ChartViewHolder(ProgressBarWithValuesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindChart(ZalreVikGtoMyPortfolioOperationsData data) {
            // A missing or empty count is drawn as "0" in each of the three segments.
            String canceled = TextUtils.isEmpty(data.getSkHoraotButlu()) ? "0" : data.getSkHoraotButlu();
            String open = TextUtils.isEmpty(data.getSkHoraotPtuhot()) ? "0" : data.getSkHoraotPtuhot();
            String finished = TextUtils.isEmpty(data.getSkHoraotBuzu()) ? "0" : data.getSkHoraotBuzu();
            binding.progressBar.setFirstValue(canceled, false, context.getResources().getString(R.string.gto_my_portfolio_instruction_chart_canceled), context.getResources().getColor(R.color.dark_turquoise));
            binding.progressBar.setSecondValue(open, false, context.getResources().getString(R.string.gto_my_portfolio_instruction_chart_open), context.getResources().getColor(R.color.lavender_indigo));
            binding.progressBar.setValues(finished, false, context.getResources().getString(R.string.gto_my_portfolio_instruction_chart_finished), context.getResources().getColor(R.color.fern));
            binding.titleText.setVisibility(showEmptyState ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * A static header row that binds no data.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(GtoMyPortfolioInstructionsListHeaderBinding binding) {
            super(binding.getRoot());
        }
    }


    /**
     * The context and third constructor arguments are not kept; clicks use the adapter's listener
     * field instead.
     */
    private class OrderItemViewHolder extends RecyclerView.ViewHolder {

        public ProfileHeaderBinding binding;

        public OrderItemViewHolder(ProfileHeaderBinding binding, Context context, Object o) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Carries the order and an expanded flag, which are passed unchanged to the fragment's
         * showOrder.
         */
        private class OrderItemClickListener implements View.OnClickListener {
            public Order order;
            public boolean expanded;

            public OrderItemClickListener(Order order, boolean expanded) {
                this.order = order;
                this.expanded = expanded;
            }

            @Override
            public void onClick(View view) {
                // With no listener, taps on order rows do nothing.
                if (listener != null) {
                    // The casts require listener to be a PortfolioPresenter and its host a
                    // GtoPortfolioFragment; any other type throws ClassCastException.
                    PortfolioFragmentBase.PortfolioHost selectionListener = ((PortfolioPresenter) listener).host;
                    // A presenter without a host also ignores the tap.
                    if (selectionListener != null) {
                        ((GtoPortfolioFragment) selectionListener).showOrder(order, expanded);
                    }
                }

            }
        }
    }


    /**
     * Declares no methods; OrderItemClickListener depends on the runtime type behind it, not on
     * this interface.
     */
    public interface OperationListener {
    }
}
