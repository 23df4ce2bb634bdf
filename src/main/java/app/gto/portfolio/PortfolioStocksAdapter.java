/*
 * Feeds the stocks tab of the portfolio list: a fixed header row followed by one collapsible row
 * per security, each expanding into a security details view. Details row 0 is the header and row n
 * shows securities.get(n - 1), so getDetailsCount adds one and the binding methods subtract one.
 * The constructor builds a map from currency code to symbol once, and bindTitle and the expanded
 * holders read it. bindTitle fills each collapsed row's name, last rate, daily change, value and
 * change, plus their arrows, click listeners and a spoken description built from those same texts.
 */
package app.gto.portfolio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AmountRowBase;
import app.databinding2.FourTextBinding;
import app.databinding2.GtoCardBinding;
import app.gto.overview.rows.GtoSecurityHolder;
import app.intent.ViewUtils;
import app.navigation.AmountFormatter;
import app.ui.accessibility.AccessibilityDescriptionBuilder;

import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.GtoMyPortfolioData;
import com.evnenix.data.capital_market_gto.GtoMyPortfolioData.Security;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stocks adapter for {@link GtoMyPortfolioData.Security}.
 */
public class PortfolioStocksAdapter extends PortfolioAdapter {

    /**
     * Keyed by the security's raw currency code; filled once by the constructor, so it reflects
     * only the list given then.
     */
    public HashMap<String, String> currencySymbols = new HashMap<>();
    public List<Security> securities;
    /**
     * Passed to each GtoSecurityHolder when it is created, so it needs to be set before details
     * holders are made.
     */
    public GtoSecurityHolder.GtoSecurityActionListener listener;
    /**
     * Passed along when binding expanded details; stays null unless assigned.
     */
    public String accountNumber;

    public PortfolioStocksAdapter(List<Security> securities,
                                  int detailsViewWidth,
                                  Context context) {
        super(detailsViewWidth, context);
        this.securities = securities;
        // Iterates the list immediately, so the constructor needs a non-null securities list.
        buildCurrencySymbols();
    }

    @Override
    public String[] getTabNames() {
        return context.getResources().getStringArray(R.array.gto_my_portfolio_details_tabs_list);
    }

    @Override
    public int getDefaultTab() {
        return R.string.gto_my_portfolio_stocks_total;
    }

    @Override
    public String getSecondaryText() {
        // Count of securities with no decimals, e.g. 12 securities give "12".
        return AmountFormatter.getNumberFormat(0).format(securities.size());
    }

    @Override
    public Drawable getIcon() {
        return context.getResources().getDrawable(R.drawable.circle_pie);
    }

    @Override
    public String getContentDescription() {
        return context.getResources().getString(R.string.conDesc_MyPortfolio_PieView);
    }

    @Override
    public RecyclerView.ViewHolder createDetailsHolder(ViewGroup parent, int viewType) {
        // Takes the context from the parent so later binding uses the list's own context; any type
        // other than 3, 4 or 5 yields a null holder.
        context = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RecyclerView.ViewHolder holder = null;
        FourTextBinding binding;
        GtoCardBinding securityBinding;
        AmountRowBase titleBinding;
        // 3: list header, 4: security row, 5: expanded security details
        switch (viewType) {
            case 3:
                binding = DataBindingUtil.inflate(inflater, R.layout.gto_stock_my_portfolio_list_layout, parent, false);
                holder = new StockHeaderHolder(binding);
                break;
            case 4:
                titleBinding = DataBindingUtil.inflate(inflater, R.layout.gto_stock_my_portfolio_item_list, parent, false);
                // The row receives this adapter's toggleItem as a callback.
                holder = new ActionViewHolder(titleBinding, context, this::toggleItem);
                break;
            case 5:
                securityBinding = DataBindingUtil.inflate(inflater, R.layout.gto_overview_stock_details_item, parent, false);
                // The listener's current value is captured here; assigning the field later does
                // not reach holders already created.
                holder = new GtoSecurityHolder(securityBinding, context, listener);
                break;
            default:
                // do nothing
        }
        return holder;
    }

    @Override
    public void bindDetailsToggle(RecyclerView.ViewHolder holder, int position, boolean expanded) {
        int viewType = getDetailsViewType(position);
        switch (viewType) {
            // Header rows need no binding because StockHeaderHolder sets its column titles in its
            // constructor.
            case 3:
                break;
            case 4:
                bindTitle(holder, position, expanded);
                break;
            default:
                // do nothing
        }
    }

    @Override
    public void bindDetailsRange(RecyclerView.ViewHolder holder, int viewType, int position) {
        bindupHolder(holder, position);
    }

    private final void bindupHolder(RecyclerView.ViewHolder h, int position) {
        GtoSecurityHolder holder = (GtoSecurityHolder) h;
        // Offset by one because details row 0 is the header, e.g. position 1 binds
        // securities.get(0).
        holder.bindPortfolioSecurity(securities.get(position - 1), accountNumber, currencySymbols);
    }

    /**
     * Every expanded row uses the security details layout.
     */
    @Override
    public int getItemViewTypeFor(int section, int position) {
        return 5;
    }

    private void bindTitle(RecyclerView.ViewHolder h, int position, boolean isExpanded) {
        ActionViewHolder holder = (ActionViewHolder) h;
        // These are string resource ids, used below as the spoken labels for each value in the row
        // description.
        holder.rowPosition = R.string.conDesc_GtoMyPortfolioListTitle;
        holder.rowCount = R.string.conDesc_GtoOverviewStockListLastRate;
        holder.rowType = R.string.conDesc_GtoStockListDailyChange;
        holder.rowColor = R.string.conDesc_MyPortfolio_Value;
        holder.rowOffset = R.string.conDesc_Index_Stock_Change;
        Security dataItem = securities.get(position - 1);
        Map<String, String> currencySymbols = this.currencySymbols;
        holder.binding.labelText.setText(dataItem.getName());
        // Looks up the symbol built in the constructor; a code missing from the map gives null.
        String currencySymbol = currencySymbols.get(dataItem.getCurrency() != null ? dataItem.getCurrency() : "");
        holder.binding.amountTwo.setText(dataItem.getShaarAcharon());
        holder.binding.amountTwo.setSpecifiedCurrency(currencySymbol);
        holder.binding.layoutOne.setVisibility(View.VISIBLE);
        // Formatted to two decimals; a leading minus picks the down arrow, anything else the up
        // arrow.
        String achuzShinuyYomi = AmountFormatter.formatAmount(dataItem.getAchuzShinuyYomi(), 2);
        if (!TextUtils.isEmpty(achuzShinuyYomi)) {
            if (achuzShinuyYomi.charAt(0) == '-') {
                holder.binding.iconOne.setImageResource(R.drawable.gto_down_arrow);
            } else {
                holder.binding.iconOne.setImageResource(R.drawable.gto_up_arrow);
            }
            holder.binding.iconOne.setVisibility(View.VISIBLE);
            holder.binding.percentOne.setVisibility(View.VISIBLE);
            holder.binding.percentOne.resetStyle();
            holder.binding.percentOne.setText(achuzShinuyYomi);
            // A change that parses to zero keeps the arrow's space but hides it with INVISIBLE,
            // whereas an empty change removes the arrow with GONE.
            if (ViewUtils.getPercentValue(holder.binding.percentOne) == 0) {
                holder.binding.iconOne.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.binding.iconOne.setVisibility(View.GONE);
            holder.binding.percentOne.setText("");
        }
        // Same rules as the daily change, applied to the second percentage column.
        String shinuyShaarAlutMutamAhuz = AmountFormatter.formatAmount(dataItem.getShinuyShaarAlutMutamAhuz(), 2);
        if (!TextUtils.isEmpty(shinuyShaarAlutMutamAhuz)) {
            if (shinuyShaarAlutMutamAhuz.charAt(0) == '-') {
                holder.binding.iconTwo.setImageResource(R.drawable.gto_down_arrow);
            } else {
                holder.binding.iconTwo.setImageResource(R.drawable.gto_up_arrow);
            }
            holder.binding.iconTwo.setVisibility(View.VISIBLE);
            holder.binding.percentTwo.setVisibility(View.VISIBLE);
            holder.binding.percentTwo.resetStyle();
            holder.binding.percentTwo.setText(shinuyShaarAlutMutamAhuz);
            if (ViewUtils.getPercentValue(holder.binding.percentTwo) == 0) {
                holder.binding.iconTwo.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.binding.iconTwo.setVisibility(View.GONE);
            holder.binding.percentTwo.setText("");
        }
        // The frame gets a stock link listener built with the security's number.
        holder.binding.frameLayout.setOnClickListener(holder.new StockLinkClickListener(dataItem.getNo()));
        holder.binding.amountOne.setText(dataItem.getNeShoviShekli());
        holder.binding.amountOne.setVisibility(View.VISIBLE);
        // Currency styling is applied to the value only when it is non-empty.
        if (!TextUtils.isEmpty(dataItem.getNeShoviShekli())) {
            holder.binding.amountOne.setCurrency(0);
        }
        // Collapsed rows show the down arrow and expanded rows the up arrow.
        int arrowId = R.drawable.arrow_down_gto;
        if (isExpanded) {
            arrowId = R.drawable.arrow_up_gto;
        }
        holder.binding.removeButton.setImageDrawable(holder.context.getResources().getDrawable(arrowId));
        // Each of the three areas gets its own DetailsClickListener instance.
        holder.binding.layoutOne.setOnClickListener(holder.new DetailsClickListener(null));
        holder.binding.layoutThree.setOnClickListener(holder.new DetailsClickListener(null));
        holder.binding.removeButton.setOnClickListener(holder.new DetailsClickListener(null));
        int openCloseId;
        if (isExpanded) {
            openCloseId = R.string.conDesc_GtoCloseExpand;
        } else {
            openCloseId = R.string.conDesc_GtoOpenExpand;
        }
        // Built after all texts are set, since it reads them back from the views in the order
        // name, last rate, daily change, value, change, then the open or close hint.
        AccessibilityDescriptionBuilder builder = new AccessibilityDescriptionBuilder(holder.context);
        builder.addSubject(holder.binding.labelText.getText(), holder.rowPosition);
        builder.addSubject(holder.binding.amountTwo.getText(), holder.rowCount);
        builder.addPrice(holder.binding.percentOne.getText(), null, holder.rowType, true, false);
        builder.addSubject(holder.binding.amountOne.getText(), holder.rowColor);
        builder.addPrice(holder.binding.percentTwo.getText(), null, holder.rowOffset, true, false);
        builder.addString(openCloseId);
        holder.binding.getRoot().setContentDescription(builder.build());
    }

    public final void buildCurrencySymbols() {
        for (Security security : securities) {
            // Each distinct non-null code is converted once; later securities with the same code
            // are skipped by the containsKey check.
            if (security.getCurrency() != null && !currencySymbols.containsKey(security.getCurrency())) {
                String currency = security.getCurrency();
                // string switch over the currency code, resolved by its hash first
                int currencyType;
                switch (currency.hashCode()) {
                    case 1292928:
                        currencyType = currency.equals("****") ? 0 : -1;
                        break;
                    case 84326:
                        currencyType = currency.equals("") ? 1 : -1;
                        break;
                    case 69026:
                        currencyType = currency.equals("") ? 2 : -1;
                        break;
                    default:
                        currencyType = -1;
                }
                // Case 0 clears the code, cases 1 and 2 take the dollar and euro string resources,
                // and any other code passes through unchanged.
                switch (currencyType) {
                    case 0:
                        currency = "";
                        break;
                    case 1:
                        currency = context.getString(R.string.dollar_symbol);
                        break;
                    case 2:
                        currency = context.getString(R.string.euro_symbol);
                        break;
                    default:
                        // other codes are used as their own symbol
                }
                // Codes longer than three characters are cut to their first two, e.g. "ABCD"
                // becomes "AB".
                if (currency.length() > 3) {
                    currency = currency.substring(0, 2);
                }
                while (currency.length() < 3) {
                    currency = ViewUtils.concatObject("", currency);
                }
                // Stored under the original code, not the converted symbol, which is the key
                // bindTitle looks up.
                currencySymbols.put(security.getCurrency(), currency);
            }
        }
    }

    @Override
    public int getDetailsCount() {
        // One row for the header plus one per security, e.g. 3 securities give 4; a null list
        // still yields the header row.
        List<Security> securities = this.securities;
        if (securities == null) {
            return 1;
        }
        return securities.size() + 1;
    }

    /**
     * Row 0 is the header type and every other row is a security row.
     */
    @Override
    public int getDetailsViewType(int position) {
        return (position == 0) ? 3 : 4;
    }

    private class StockHeaderHolder extends RecyclerView.ViewHolder {

        public FourTextBinding binding;

        /**
         * Column titles are fixed, so they are set once here and the header needs no per-position
         * binding.
         */
        public StockHeaderHolder(FourTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.secondText.setText(R.string.gto_my_portfolio_stock_paper);
            this.binding.thirdText.setText(R.string.gto_indexes_list_title_last_rate_and_daily_change);
            this.binding.fourthText.setText(R.string.gto_indexes_list_title_value);
        }
    }

}
