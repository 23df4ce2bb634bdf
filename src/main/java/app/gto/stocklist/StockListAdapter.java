/*
 * Base for stock lists laid out as an optional special row, a column header row, one stock row per
 * security and an optional footer button. Subclasses choose the optional rows through hasHeader
 * and hasFooter and supply the special row's holder and binding. getSecurityViewType,
 * bindItemWithFlag and getSecurityCount each derive the same position layout on their own, so a
 * change to the row order must be made in all three.
 */
package app.gto.stocklist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AmountRowBase;
import app.databinding2.FourTextBinding;
import app.databinding2.GtoCardBinding;
import app.databinding2.GtoContinueButtonBase;
import app.gto.overview.rows.GtoSecurityHolder;
import app.gto.overview.rows.GtoStockHolder;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoPageData;

import java.util.ArrayList;
import java.util.List;

/** Base adapter for stock list with header and footer variations. */
public abstract class StockListAdapter extends GtoOverviewAdapter {

    public Context context;

    /**
     * Passed only to type-5 security holders at creation, so it must be set before those holders
     * are made.
     */
    public GtoSecurityHolder.GtoSecurityActionListener actionListener;
    /**
     * Replaced by the constructor's list; both the position math and binding read its size and
     * elements.
     */
    public List<ZalreVikGtoPageData.Security> securities = new ArrayList<>();

    // Check if a special row precedes the header row
    public abstract boolean hasHeader();

    // Check if list has a footer row
    public abstract boolean hasFooter();

    // Returns view type: 2=special, 3=header, 4=item, 6=footer
    @Override
    public int getSecurityViewType(int position) {
        // First position - header or special
        boolean isFirst = position == 0;

        // With a special row, position 0 is the special row and 1 the header; without one,
        // position 0 is the header.
        if (isFirst) {
            return hasHeader() ? 2 : 3;
        }

        // Check for header at position 1
        if (position == 1 && hasHeader()) {
            return 3;
        }

        // Check for footer at last position
        if (hasFooter()) {
            int firstStockPosition = hasHeader() ? 2 : 1;
            // The footer sits right after the last stock row. Example with a special row and 3
            // securities: first stock at 2, footer at 2 + 3 - 1 + 1 = 5.
            boolean isLast = position == (firstStockPosition + securities.size() - 1 + (hasFooter() ? 1 : 0));
            if (isLast) {
                return 6;
            }
        }

        return 4;
    }

    // Creates view holder based on type
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Each view type inflates its own layout without attaching, since RecyclerView adds the
        // rows; an unlisted type returns a null holder.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 2:
                holder = createSpecialViewHolder(parent, viewType);
                break;
            case 3:
                FourTextBinding headerBinding = DataBindingUtil.inflate(inflater, R.layout.gto_stock_my_portfolio_list_layout, parent, false);
                holder = new HeaderViewHolder(headerBinding);
                break;
            case 4:
                AmountRowBase amountRowBase = DataBindingUtil.inflate(inflater, R.layout.gto_stock_my_portfolio_item_list, parent, false);
                // Stock rows get the adapter's toggleItem as their callback.
                holder = new GtoStockHolder(amountRowBase, context, this::toggleItem);
                break;
            case 5:
                GtoCardBinding cardBinding = DataBindingUtil.inflate(inflater, R.layout.gto_overview_stock_details_item, parent, false);
                holder = new GtoSecurityHolder(cardBinding, context, actionListener);
                break;
            case 6:
                GtoContinueButtonBase buttonBinding = DataBindingUtil.inflate(inflater, R.layout.gto_single_index_button_view, parent, false);
                holder = new ButtonViewHolder(buttonBinding);
                break;
        }

        return holder;
    }

    // Binds the security details row
    @Override
    public void bindItemWithPayload(RecyclerView.ViewHolder holder, int position, int type) {
        GtoSecurityHolder securityHolder = (GtoSecurityHolder) holder;
        // Subtracts the leading-row count, 2 with a special row and 1 without, from the third
        // argument to index securities.
        int dataPosition = type - (hasHeader() ? 2 : 1);
        ZalreVikGtoPageData.Security security = securities.get(dataPosition);
        securityHolder.bindPageSecurity(security, null);
    }

    // Binds special or stock item
    @Override
    public void bindItemWithFlag(RecyclerView.ViewHolder holder, int position, boolean flag) {
        int viewType = 2;
        boolean isFirst = position == 0;

        // Repeats the position-to-type mapping of getSecurityViewType so the holder can be cast to
        // the matching class.
        if (isFirst) {
            viewType = hasHeader() ? 2 : 3;
        } else if (position == 1 && hasHeader()) {
            viewType = 3;
        } else if (hasFooter()) {
            int firstStockPosition = hasHeader() ? 2 : 1;
            boolean isLast = position == (firstStockPosition + securities.size() - 1 + (hasFooter() ? 1 : 0));
            viewType = isLast ? 6 : 4;
        } else {
            viewType = 4;
        }

        switch (viewType) {
            case 2:
                // The special row is bound with a fixed position of 2 whatever its adapter
                // position.
                bindSpecialItem(holder, 2);
                break;
            case 3:
                break;
            case 4:
                GtoStockHolder stockHolder = (GtoStockHolder) holder;
                // Example with a special row: position 3 maps to securities index 1; without one,
                // position 3 maps to index 2.
                int dataPosition = position - (hasHeader() ? 2 : 1);
                // Accessibility description resources are set on the holder before bind is called
                // for this row.
                stockHolder.titleDescriptionRes = R.string.conDesc_GtoOverviewStockListTitle;
                stockHolder.lastRateDescriptionRes = R.string.conDesc_GtoOverviewStockListLastRate;
                stockHolder.dailyChangeDescriptionRes = R.string.conDesc_GtoOverviewStockListPercent;
                stockHolder.bind(securities.get(dataPosition), flag);
                break;
            case 5:
                break;
            case 6:
                break;
        }
    }

    // Creates special view holder for overridden subclasses
    public abstract RecyclerView.ViewHolder createSpecialViewHolder(ViewGroup parent, int viewType);

    // Binds special item implemented by subclasses
    public abstract void bindSpecialItem(RecyclerView.ViewHolder holder, int position);

    // Returns total security count with header and footer
    @Override
    public int getSecurityCount() {
        // Example: a special row, 3 securities and a footer give 2 + 3 + 1 = 6 rows; the plain
        // layout with 3 securities gives 4.
        int headerCount = hasHeader() ? 2 : 1;
        int footerCount = hasFooter() ? 1 : 0;
        return headerCount + securities.size() + footerCount;
    }

    public int getSpanSize(int position, int spanCount) {
        // Every row spans 5, regardless of position or spanCount.
        return 5;
    }

    public StockListAdapter(List<ZalreVikGtoPageData.Security> securities, Context context) {
        this.context = context;
        this.securities = securities;
    }

    /**
     * Header captions are fixed resources set once when the holder is created, so binding this row
     * does nothing.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        public FourTextBinding binding;

        public HeaderViewHolder(FourTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.firstText.setVisibility(View.VISIBLE);
            binding.secondText.setText(R.string.levent_symbol);
            binding.thirdText.setText(R.string.gto_indexes_list_header_title_revenue);
            binding.fourthText.setText(R.string.gto_indexes_table_header_percent);
        }
    }

    private class ButtonViewHolder extends RecyclerView.ViewHolder {
        public GtoContinueButtonBase binding;

        public ButtonViewHolder(GtoContinueButtonBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.continueButton.setOnClickListener(new ButtonClickListener());
        }

        private class ButtonClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                // listener is read on each click, so a listener assigned after the holder is
                // created is still used.
                listener.onHeaderClicked();
            }
        }
    }
}
