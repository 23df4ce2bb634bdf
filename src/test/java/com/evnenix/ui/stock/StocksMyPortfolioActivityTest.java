package com.evnenix.ui.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.shared.zen.ZenActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zen.ZenItemType;

/** The capital market action shows my portfolio's holdings on the legacy screen. */
@RunWith(RobolectricTestRunner.class)
public class StocksMyPortfolioActivityTest {

    /** Two holdings of the legacy portfolio, as getMarketQuotations sends them. */
    public static final String QUOTATIONS = "{\"status\":\"success\",\"message\":{\"messages\":[],\"sum\":\"12500.00\","
            + "\"totalChangeFromBase\":\"1.2\",\"date\":\"15/12/2026\",\"time\":\"10:00\",\"remarks\":[],"
            + "\"marketQuotations\":[{\"name\":\"Shares\",\"totalSum\":\"12500.00\",\"remarks\":[],\"quotations\":["
            + "{\"name\":\"Beta Motors\",\"paperNumber\":\"1081\",\"paperType\":\"001\",\"quantity\":\"100\",\"worth\":\"8000.00\","
            + "\"dayChangeFromBase\":\"1.5\",\"simnshinuyom\":\"+\",\"shaar\":\"80\",\"shaaralut\":\"8000\",\"changeFromBase\":\"2\"},"
            + "{\"name\":\"Gamma Foods\",\"paperNumber\":\"1082\",\"paperType\":\"001\",\"quantity\":\"50\",\"worth\":\"4500.00\","
            + "\"dayChangeFromBase\":\"0.5\",\"simnshinuyom\":\"-\",\"shaar\":\"90\",\"shaaralut\":\"4500\",\"changeFromBase\":\"-1\"}]}]}}";

    static final String EMPTY = "{\"status\":\"success\",\"message\":{\"messages\":[]}}";

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void capitalMarketListsTheHoldings() throws Exception {
        session.answer("getMarketQuotations", QUOTATIONS)
                .answer("getPapers", "{\"status\":\"success\",\"message\":{\"messages\":[],\"papers\":[]}}");
        StandInSession.signedIn();
        StocksMyPortfolioActivity activity = (StocksMyPortfolioActivity) StandInSession.start(
                new Intent(NativeAction.ACTION_CAPITAL_MARKET.toString()));

        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "Gamma Foods")));
    }

    @Test
    public void pendingOrdersLeadToTheirCancellation() throws Exception {
        session.answer("getMarketQuotations", QUOTATIONS)
                .answer("getPapers", "{\"status\":\"success\",\"message\":{\"messages\":[],\"papers\":[{\"name\":\"Alpha Holdings\","
                        + "\"type\":\"Buy\",\"status\":\"Pending\",\"paperQuantity\":\"1100\",\"siduri\":\"7\",\"amount\":\"10\","
                        + "\"baseValue\":\"3050\",\"cancelAction\":\"1\"}]}}");
        StandInSession.signedIn();
        StocksMyPortfolioActivity activity = (StocksMyPortfolioActivity) StandInSession.start(
                new Intent(NativeAction.ACTION_CAPITAL_MARKET.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "Gamma Foods")));

        activity.findViewById(R.id.zalreVikOrdersLayout).performClick();
        assertTrue(StandInSession.shows(activity, "Alpha Holdings"));
        activity.findViewById(R.id.cancelOrdersButton).performClick();

        assertEquals(NativeAction.ACTION_CANCEL_ORDERS.toString(), shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void refusedMarketDataShowsTheServersError() throws Exception {
        // Both calls are refused: the two answers come in either order, and a later answered call
        // would open the screen over the error.
        String refused = "{\"status\":\"error\",\"error\":{\"errorCode\":\"12\",\"desc\":\"The market data is not available now\"}}";
        session.answer("getMarketQuotations", refused).answer("getPapers", refused)
                .answer("getIndexQuotations", EMPTY).answer("getIndexes", EMPTY).answer("getCurrencies", EMPTY);
        StandInSession.signedIn();
        StocksMyPortfolioActivity activity = (StocksMyPortfolioActivity) StandInSession.start(
                new Intent(NativeAction.ACTION_CAPITAL_MARKET.toString()));

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "The market data is not available now")));
    }

    @Test
    public void tappedHoldingOpensTheHoldingsDetails() throws Exception {
        session.answer("getMarketQuotations", QUOTATIONS)
                .answer("getPapers", "{\"status\":\"success\",\"message\":{\"messages\":[],\"papers\":[]}}");
        StandInSession.signedIn();
        StocksMyPortfolioActivity activity = (StocksMyPortfolioActivity) StandInSession.start(
                new Intent(NativeAction.ACTION_CAPITAL_MARKET.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "Gamma Foods")));

        View row = (View) StandInSession.find(activity.getWindow().getDecorView(), "Gamma Foods").getParent();
        row.findViewById(R.id.myPortfolioFrag_listChildRowContainer).performClick();

        Intent details = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ZenActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(ZenItemType.TYPE_SECURITY, details.getSerializableExtra("type"));
        // The pager opens on the tapped holding, the second of the two.
        assertEquals(1, details.getIntExtra("position", -1));
    }
}
