/*
 * Redraws the security details screen on the UI thread once the details callback has stock data.
 * It sets the orientation and attaches the graph child at most once. It then fills the header
 * texts and the detail table. Last, it shows either a pie chart for funds or sell and buy order
 * rows for other papers, and hides any order section left empty. Most values come from the
 * fragment's stockData; only the pie chart reads the data handed to this task. The shared
 * callback's isFirst flag carries the graph decision across repeated runs.
 */
package app.zalrevik.fragments;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import app.zalrevik.fragments.ZalreVikDetailsFragment.DetailsCallback;
import app.intent.ViewUtils;
import app.navigation.AmountFormatter;
import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;
import com.evnenix.data.ZalreVikStockData;
import com.evnenix.data.GraphPointsData;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import static app.zalrevik.fragments.ZalreVikDetailsFragment.getBuyOrdersContainer;
import static app.zalrevik.fragments.ZalreVikDetailsFragment.getCommentsView;
import static app.zalrevik.fragments.ZalreVikDetailsFragment.getDetailView;
import static app.zalrevik.fragments.ZalreVikDetailsFragment.getLastRateText;
import static app.zalrevik.fragments.ZalreVikDetailsFragment.getPaperNumber;
import static app.zalrevik.fragments.ZalreVikDetailsFragment.getPieChart;
import static app.zalrevik.fragments.ZalreVikDetailsFragment.getProgressLayout;
import static app.zalrevik.fragments.ZalreVikDetailsFragment.getRefreshDateText;
import static app.zalrevik.fragments.ZalreVikDetailsFragment.getRefreshImage;
import static app.zalrevik.fragments.ZalreVikDetailsFragment.getSecurityChangeView;
import static app.zalrevik.fragments.ZalreVikDetailsFragment.getSecurityNameText;
import static app.zalrevik.fragments.ZalreVikDetailsFragment.getSecurityNumberText;
import static app.zalrevik.fragments.ZalreVikDetailsFragment.getSecurityTypeText;
import static app.zalrevik.fragments.ZalreVikDetailsFragment.getSellOrdersContainer;

public class ZalreVikDetailsUpdater implements Runnable {

    public final ZalreVikStockData stockData;
    public final DetailsCallback owner;


    public ZalreVikDetailsUpdater(DetailsCallback dataLoadCallback, ZalreVikStockData stockData) {
        this.owner = dataLoadCallback;
        this.stockData = stockData;
    }

    @Override
    public void run() {

        // Funds are locked to portrait, while other securities follow the device sensor.
        owner.fragment.getActivity().setRequestedOrientation(owner.fragment.isFund ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        // The graph fragment is added only once, and never for funds
        if (owner.isFirst && !owner.fragment.isFund) {
            // The flag is cleared before committing, so a later run on the same callback skips
            // this block and no second graph is stacked in the container.
            owner.isFirst = false;
            final FragmentTransaction transaction = owner.fragment.getChildFragmentManager().beginTransaction();
            final ZalreVikGraphFragment graphFragment = new ZalreVikGraphFragment();
            // The graph is tagged with the GraphPointsData class name, so it can be looked up by
            // that tag.
            transaction.add(R.id.graphContainer, graphFragment, GraphPointsData.class.getName());
            transaction.commit();
        }

        getRefreshDateText(owner.fragment).setText(owner.fragment.getString(R.string.capital_market_date, owner.fragment.stockData.getUpdateDate()));
        // Refresh becomes tappable again now that the loaded data is on screen.
        getRefreshImage(owner.fragment).setClickable(true);
        getProgressLayout(owner.fragment).setVisibility(View.GONE);

        // The table is cleared first so that each run replaces the previous entries instead of
        // appending to them.
        getDetailView(owner.fragment).clearEntries();
        if (!owner.fragment.isFund) {
            getDetailView(owner.fragment).addEntry(owner.fragment.getString(R.string.capital_market_daily_low), owner.fragment.stockData.getPaperDailyMin());
            getDetailView(owner.fragment).addEntry(owner.fragment.getString(R.string.capital_market_daily_high), owner.fragment.stockData.getPaperDailyMax());
            getDetailView(owner.fragment).addEntry(owner.fragment.getString(R.string.capital_market_cycle_change), owner.fragment.stockData.getPaperCycle());
            // The highlighted daily-change row shows the same percent string that the header
            // change view uses below.
            getDetailView(owner.fragment).addHighlightedEntry(owner.fragment.getString(R.string.capital_market_daily_change), owner.fragment.stockData.getChangeInPercent());
            getLastRateText(owner.fragment).setVisibility(View.VISIBLE);
            getLastRateText(owner.fragment).setText(owner.fragment.getString(R.string.capital_market_details_last_rate, owner.fragment.stockData.getLastDealRate()));
        } else {
            // Funds have no last deal rate line, so it is hidden instead of keeping stale text.
            getLastRateText(owner.fragment).setVisibility(View.GONE);
        }

        getDetailView(owner.fragment).populateTable(owner.fragment.stockData.getMainTable());
        getSecurityNameText(owner.fragment).setText(owner.fragment.stockData.getName());
        getSecurityNameText(owner.fragment).setContentDescription(owner.fragment.getString(R.string.conDesc_securityNameWithArgument,owner.fragment.stockData.getName()));

        // A null or empty change string hides the header change view instead of leaving it blank.
        if (owner.fragment.stockData.getChangeInPercent() != null && !owner.fragment.stockData.getChangeInPercent().isEmpty()) {
            getSecurityChangeView(owner.fragment).setVisibility(View.VISIBLE);
            getSecurityChangeView(owner.fragment).setText(owner.fragment.stockData.getChangeInPercent());
        } else
            getSecurityChangeView(owner.fragment).setVisibility(View.GONE);

        getSecurityNumberText(owner.fragment).setText(owner.fragment.getString(R.string.capital_market_details_security_num, getPaperNumber(owner.fragment)));
        getSecurityTypeText(owner.fragment).setText(owner.fragment.getTypeLabel(owner.fragment.stockData.getMarketPaperType()));
        getCommentsView(owner.fragment).setVisibility(View.GONE);
        getPieChart(owner.fragment).setVisibility(owner.fragment.isFund? View.VISIBLE : View.GONE);

        // Both containers are emptied so that rows from an earlier run do not pile up. The
        // visibility checks at the end rely on the child counts covering this run only.
        getSellOrdersContainer(owner.fragment).removeAllViews();
        getBuyOrdersContainer(owner.fragment).removeAllViews();

        if (owner.fragment.isFund) {
            // Funds feed their quotations to the pie chart and get no order rows, so both order
            // sections end up hidden.
            getPieChart(owner.fragment).setData(stockData.getQuotations());
        } else {
            for (ZalreVikStockData.QuotationsEntity quotationsEntity : owner.fragment.stockData.getQuotations()) {
                // Entries named "ask..." are sell orders, the rest are buy orders
                final ViewGroup sectionContainer;
                // The check ignores case, so a name such as "Ask1" also counts as a sell order.
                if (quotationsEntity.getName().toLowerCase().startsWith("ask"))
                    sectionContainer = getSellOrdersContainer(owner.fragment);
                else
                    sectionContainer = getBuyOrdersContainer(owner.fragment);

                // The row is inflated with no parent and attached right after, so the root's
                // layout params from the row XML are not applied.
                View newRowView = owner.fragment.getActivity().getLayoutInflater().inflate(R.layout.capital_market_security_details_table_row, null);

                sectionContainer.addView(newRowView);
                // The count is read after adding the row, so the 2nd, 4th and later even rows of
                // each container are shaded. Sell and buy rows stripe independently.
                if (sectionContainer.getChildCount() % 2 == 0)
                    newRowView.setBackground(new ColorDrawable(owner.fragment.getResources().getColor(R.color.stocks_row_background)));

                FibiFontTextView rate = ((FibiFontTextView) newRowView.findViewById(R.id.rate));
                FibiFontTextView change = ((FibiFontTextView) newRowView.findViewById(R.id.change));
                FibiFontTextView quentity = ((FibiFontTextView) newRowView.findViewById(R.id.quantity));
                FibiFontTextView sum = ((FibiFontTextView) newRowView.findViewById(R.id.sum));
                rate.setText(AmountFormatter.format(quotationsEntity.getRate()));
                change.setText(AmountFormatter.format(quotationsEntity.getChangeFromBase()) + "%");
                quentity.setText(AmountFormatter.format(quotationsEntity.getQuantity()));
                // The offer is concatenated with an empty string to turn it into text before
                // formatting.
                sum.setText(AmountFormatter.format("" + quotationsEntity.getTradeBookOffer()));
                // Any non-empty change whose first character is not '-' gets the positive color.
                // For example, "0.5" and "0" are colored, while "-1.2" or an empty value keep the
                // default. Rows are freshly inflated, so no reset is needed.
                if (quotationsEntity.getChangeFromBase() != null && !(quotationsEntity.getChangeFromBase().isEmpty()) && quotationsEntity.getChangeFromBase().charAt(0) != '-')
                    ViewUtils.setTextColorFromResource(owner.fragment, R.color.login_stock_percent_positive, change);
            }
        }

        // A section with no rows is hidden, which is always the case for funds since the loop runs
        // only for other papers.
        owner.fragment.getView().findViewById(R.id.sellOrdersLayout).setVisibility(getSellOrdersContainer(owner.fragment).getChildCount() == 0 ? View.GONE : View.VISIBLE);
        owner.fragment.getView().findViewById(R.id.buyOrdersLayout).setVisibility(getBuyOrdersContainer(owner.fragment).getChildCount() == 0 ? View.GONE : View.VISIBLE);
        // The separator shows when at least one of the two sections has rows.
        owner.fragment.getView().findViewById(R.id.seperator).setVisibility(getSellOrdersContainer(owner.fragment).getChildCount() != 0 || getBuyOrdersContainer(owner.fragment).getChildCount() != 0 ? View.VISIBLE : View.GONE);

    }
}
