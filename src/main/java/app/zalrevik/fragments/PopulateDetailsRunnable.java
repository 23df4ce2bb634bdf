/*
 * Fills the portrait detail screen from the fragment's stockData once a PaperDetailsRequest
 * succeeds, running on the UI thread after StockDataCallback posts it. It unlocks rotation, adds
 * the graph fragment while the callback's firstLoad flag is set, writes the refresh date, and
 * rebuilds the LargeDetailView entries and header texts. It then rebuilds the order tables from
 * the quotation lines and hides whichever sections ended up empty. Views are reached through
 * ForeignStockDetailFragment's static getters, and the fragment must still have its activity and
 * view when this runs.
 */
package app.zalrevik.fragments;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.data.CapitalForeignMarketStockData;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class PopulateDetailsRunnable implements Runnable {

    /**
     * Callback that posted this runnable; through its fragment field it gives access to the outer
     * fragment and its stockData.
     */
    public final ForeignStockDetailFragment.StockDataCallback owner;

    public PopulateDetailsRunnable(ForeignStockDetailFragment.StockDataCallback stockDataCallback) {
        this.owner = stockDataCallback;
    }

    @Override
    public void run() {
        // Rotation is allowed only now that stockData exists, because the landscape overlay needs
        // it.
        owner.fragment.getActivity()
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        if (owner.firstLoad) {
            FragmentTransaction trx = owner.fragment.getChildFragmentManager().beginTransaction();
            GraphFragment fragment = new GraphFragment();
            // The graph is set up from the security's RIC; the false flag differs from the true
            // that LandscapeDetailFragment passes for its own graph.
            fragment.setArguments(owner.fragment.stockData.getRic(), false);
            trx.add(R.id.graphContainer, fragment, null);
            // commitAllowingStateLoss lets the graph be added even if the reply arrives after the
            // activity saved its state.
            trx.commitAllowingStateLoss();
            owner.firstLoad = false;
        }
        // Same date text as the landscape view: dateytz followed by timeshr, null parts treated as
        // empty, and an empty result clears the label instead of formatting it.
        String date = new StringBuilder(owner.fragment.stockData.getDateytz() == null ? "" : owner.fragment.stockData.getDateytz() + "").append(owner.fragment.stockData.getTimeshr() == null ? "" : owner.fragment.stockData.getTimeshr()).toString();
        ForeignStockDetailFragment.getRefreshDateText(owner.fragment).setText(date.isEmpty() ? "" : owner.fragment.getString(R.string.capital_market_date, date));
        ForeignStockDetailFragment.getRefreshImage(owner.fragment).setClickable(true);
        ForeignStockDetailFragment.getProgressLayout(owner.fragment).setVisibility(View.GONE);
        // Cleared first so each load starts the table from an empty entry list; the daily change
        // and change-in-points rows are the only highlighted entries.
        ForeignStockDetailFragment.getDetailView(owner.fragment).clearEntries();
        ForeignStockDetailFragment.getDetailView(owner.fragment).addEntry(owner.fragment.getString(R.string.capital_market_last_rate), owner.fragment.stockData.getShrlast());
        ForeignStockDetailFragment.getDetailView(owner.fragment).addHighlightedEntry(owner.fragment.getString(R.string.capital_market_daily_change), owner.fragment.stockData.getDateshr());
        ForeignStockDetailFragment.getDetailView(owner.fragment).addHighlightedEntry(owner.fragment.getString(R.string.capital_market_change_in_points), owner.fragment.stockData.getDeltsh());
        ForeignStockDetailFragment.getDetailView(owner.fragment).addEntry(owner.fragment.getString(R.string.capital_market_bid), owner.fragment.stockData.getShrbid());
        ForeignStockDetailFragment.getDetailView(owner.fragment).addEntry(owner.fragment.getString(R.string.capital_market_ask), owner.fragment.stockData.getShrask());
        ForeignStockDetailFragment.getDetailView(owner.fragment).addEntry(owner.fragment.getString(R.string.capital_market_open), owner.fragment.stockData.getShropen());
        ForeignStockDetailFragment.getDetailView(owner.fragment).addEntry(owner.fragment.getString(R.string.capital_market_high), owner.fragment.stockData.getShrhigh());
        ForeignStockDetailFragment.getDetailView(owner.fragment).addEntry(owner.fragment.getString(R.string.capital_market_low), owner.fragment.stockData.getShrlow());
        ForeignStockDetailFragment.getDetailView(owner.fragment).addEntry(owner.fragment.getString(R.string.capital_market_close), owner.fragment.stockData.getShrclose());
        ForeignStockDetailFragment.getDetailView(owner.fragment).addEntry(owner.fragment.getString(R.string.capital_market_volume_shares), owner.fragment.stockData.getVolume());
        ForeignStockDetailFragment.getDetailView(owner.fragment).addEntry(owner.fragment.getString(R.string.capital_market_foreign_date), owner.fragment.stockData.getDateytz());
        ForeignStockDetailFragment.getDetailView(owner.fragment).addEntry(owner.fragment.getString(R.string.capital_market_foreign_time), owner.fragment.stockData.getTimeshr());
        ForeignStockDetailFragment.getDetailView(owner.fragment).addEntry(owner.fragment.getString(R.string.capital_market_foreign_currency), owner.fragment.stockData.getShemtb());
        ForeignStockDetailFragment.getDetailView(owner.fragment).addEntry(owner.fragment.getString(R.string.capital_market_foreign_bursa), owner.fragment.stockData.getBursa());
        ForeignStockDetailFragment.getDetailView(owner.fragment).addEntry(owner.fragment.getString(R.string.capital_market_foreign_exchange_rate), owner.fragment.stockData.getShaaryz());
        ForeignStockDetailFragment.getDetailView(owner.fragment).addEntry(owner.fragment.getString(R.string.capital_market_foreign_exchange_date), owner.fragment.stockData.getAchsh());
        ForeignStockDetailFragment.getDetailView(owner.fragment).populateTable(null);
        ForeignStockDetailFragment.getSecurityName(owner.fragment).setText(owner.fragment.stockData.getSymbol());
        ForeignStockDetailFragment.getFullName(owner.fragment).setText(owner.fragment.stockData.getDateshrOther());
        // The change label is hidden when dateshr is null or empty, so no blank percent view takes
        // up space.
        if (owner.fragment.stockData.getDateshr() == null || owner.fragment.stockData.getDateshr().isEmpty()) {
            ForeignStockDetailFragment.getSecurityChange(owner.fragment).setVisibility(View.GONE);
        } else {
            ForeignStockDetailFragment.getSecurityChange(owner.fragment).setVisibility(View.VISIBLE);
            ForeignStockDetailFragment.getSecurityChange(owner.fragment).setText(owner.fragment.stockData.getDateshr());
        }
        String lastRate = owner.fragment.stockData.getShrlast();
        ForeignStockDetailFragment.getLastRate(owner.fragment).setText(owner.fragment.getString(R.string.capital_market_details_last_rate, lastRate == null ? "" : lastRate));
        // The security number shown is the msniari value from the reply; the type label is always
        // the fixed foreign-type string.
        ForeignStockDetailFragment.getSecurityNumber(owner.fragment).setText(owner.fragment.getString(R.string.capital_market_details_security_num, owner.fragment.stockData.getMsniari()));
        ForeignStockDetailFragment.getSecurityType(owner.fragment).setText(owner.fragment.getString(R.string.capital_market_details_type_foreign));
        ForeignStockDetailFragment.getCommentsView(owner.fragment).setVisibility(View.GONE);

        // Both order tables are emptied before the loop, so repeated loads replace the rows
        // instead of appending to them.
        ForeignStockDetailFragment.getSellOrdersContainer(owner.fragment).removeAllViews();
        ForeignStockDetailFragment.getBuyOrdersContainer(owner.fragment).removeAllViews();
        for (CapitalForeignMarketStockData.QuotationsEntity line : owner.fragment.stockData.getQuotations()) {
            // Quotation lines without a name are skipped, since the name is what picks the target
            // table.
            if (line.getName() == null) {
                continue;
            }
            ViewGroup container;
            if (line.getName().toLowerCase().startsWith("")) {
                container = ForeignStockDetailFragment.getSellOrdersContainer(owner.fragment);
            } else {
                container = ForeignStockDetailFragment.getBuyOrdersContainer(owner.fragment);
            }
            View row = owner.fragment.getActivity().getLayoutInflater().inflate(R.layout.capital_market_security_details_table_row, null);
            container.addView(row);
            // After addView the child count equals the new row's 1-based position, so rows 2, 4, 6
            // get the shaded background and rows 1, 3, 5 keep the default.
            if (container.getChildCount() % 2 == 0) {
                row.setBackground(new ColorDrawable(owner.fragment.getResources().getColor(R.color.stocks_row_background)));
            }
            FibiFontTextView rate = row.findViewById(R.id.rate);
            FibiFontTextView change = row.findViewById(R.id.change);
            FibiFontTextView quantity = row.findViewById(R.id.quantity);
            FibiFontTextView sum = row.findViewById(R.id.sum);
            // Each column is passed through AmountFormatter; the change column also gets a
            // trailing percent sign, and the trade book offer is turned into a String by
            // concatenation before formatting.
            rate.setText(AmountFormatter.format(line.getRate()));
            change.setText(AmountFormatter.format(line.getChangeFromBase()) + "%");
            quantity.setText(AmountFormatter.format(line.getQuantity()));
            sum.setText(AmountFormatter.format(line.getTradeBookOffer() + ""));
            // Only a non-empty change that does not begin with '-' gets the positive color: "1.25"
            // is colored, while "-0.40", an empty string or null keep the default text color.
            if (line.getChangeFromBase() != null && !line.getChangeFromBase().isEmpty() && line.getChangeFromBase().charAt(0) != '-') {
                change.setTextColor(owner.fragment.getResources().getColor(R.color.login_stock_percent_positive));
            }
        }
        // An order section is hidden when its table received no rows.
        owner.fragment.getView().findViewById(R.id.sellOrdersLayout).setVisibility(ForeignStockDetailFragment.getSellOrdersContainer(owner.fragment).getChildCount() == 0 ? View.GONE : View.VISIBLE);
        owner.fragment.getView().findViewById(R.id.buyOrdersLayout).setVisibility(ForeignStockDetailFragment.getBuyOrdersContainer(owner.fragment).getChildCount() == 0 ? View.GONE : View.VISIBLE);
        // The separator stays visible if either table has rows and is hidden only when both are
        // empty.
        owner.fragment.getView().findViewById(R.id.seperator).setVisibility(ForeignStockDetailFragment.getSellOrdersContainer(owner.fragment).getChildCount() == 0 && ForeignStockDetailFragment.getBuyOrdersContainer(owner.fragment).getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }
}
