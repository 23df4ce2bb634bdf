package com.evnenix.ui.stock.gto.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.gto.stock.StockMoreDataFragment;
import app.gto.stock.StockNewsFragment;
import app.gto.stock.StockProfileFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.stock.details_view.StocksForeignSecurityDetailsActivity;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOIndexGraphView;
import com.ixvevio.charting.model.dataSeries.IXyDataSeries;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** View a security's details, its graph filled from the server's chart. */
@RunWith(RobolectricTestRunner.class)
public class FibiGTOStockActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void opensTheSecurityWithItsGraphFromTheServer() throws Exception {
        session.answer("zalreVikGTOArea-GTO_SIMPLE-sec_type", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                        + "\"isIsrael\":true,\"Smartrade\":\"0\",\"SECTYPE\":\"EQUITY\",\"Symbol\":\"ALPH\",\"isDuali\":false}}")
                .answer("zalreVikGTOArea-GTO_SIMPLE-securities", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                        + "\"Table\":{\"-AsOfDate\":\"2026-12-14T10:00:00.0000000+0200\",\"Security\":[{\"-Key\":\"1100\","
                        + "\"HebName\":\"Alpha Holdings\",\"LastDealRate\":\"3050\",\"LastKnownRate\":\"3050\",\"BaseRate\":\"3000\"}]}}}")
                .answer("zalreVikGTOArea-GTO_TRANS-chart_paper", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                        + "\"papernumber\":\"1100\",\"chart\":{"
                        + "\"2026-12-14T10:00:00.0000000+0200\":{\"minRate\":\"3000\",\"maxRate\":\"3010\",\"volume\":\"5000\"},"
                        + "\"2026-12-14T10:05:00.0000000+0200\":{\"minRate\":\"3020\",\"maxRate\":\"3030\",\"volume\":\"7000\"},"
                        + "\"2026-12-14T10:10:00.0000000+0200\":{\"minRate\":\"3050\",\"maxRate\":\"3060\",\"volume\":\"2000\"}}}}");
        StandInSession.signedIn();
        FibiGTOStockActivity activity = Robolectric.buildActivity(FibiGTOStockActivity.class,
                new Intent().putExtra("selectedStockKey", "1100")).setup().get();

        assertTrue(StandInSession.idleUntil(() -> activity.pagerAdapter != null));
        assertTrue(StandInSession.idleUntil(() -> profile(activity) != null
                && profile(activity).binding.indexGraph.stockChart.chartSurface.getRenderableSeries().size() == 2));
        FibiGTOIndexGraphView graph = profile(activity).binding.indexGraph;
        IXyDataSeries rates = (IXyDataSeries) graph.stockChart.chartSurface.getRenderableSeries().get(0).getDataSeries();
        assertEquals(3, rates.getCount());
        assertEquals(3050.0, ((Number) rates.getYValues().get(2)).doubleValue(), 0.001);
        assertTrue(StandInSession.shows(activity, "Alpha Holdings"));
        // The change from the base rate, with its decimals: 3050 against 3000.
        assertEquals("1.67", profile(activity).binding.indexSummary.leftBinding.percentText.getText().toString());
    }

    @Test
    public void theSecurityIsShownAgainWhenTheScreenIsRecreated() throws Exception {
        session.answer("zalreVikGTOArea-GTO_SIMPLE-sec_type", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                        + "\"isIsrael\":true,\"Smartrade\":\"0\",\"SECTYPE\":\"EQUITY\",\"Symbol\":\"ALPH\",\"isDuali\":false}}")
                .answer("zalreVikGTOArea-GTO_SIMPLE-securities", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                        + "\"Table\":{\"-AsOfDate\":\"2026-12-14T10:00:00.0000000+0200\",\"Security\":[{\"-Key\":\"1100\","
                        + "\"HebName\":\"Alpha Holdings\",\"LastDealRate\":\"3050\",\"LastKnownRate\":\"3050\",\"BaseRate\":\"3000\"}]}}}");
        StandInSession.signedIn();
        ActivityController<FibiGTOStockActivity> controller = Robolectric.buildActivity(FibiGTOStockActivity.class,
                new Intent().putExtra("selectedStockKey", "1100")).setup();
        assertTrue(StandInSession.idleUntil(() -> controller.get().pagerAdapter != null));

        // The phone is turned: the screen is made anew from its saved state.
        controller.recreate();
        FibiGTOStockActivity recreated = controller.get();
        assertTrue(StandInSession.idleUntil(() -> recreated.pagerAdapter != null
                && StandInSession.shows(recreated, "Alpha Holdings")));
    }

    @Test
    public void theWritingOptionsButtonOfADerivativeWithoutDetailsDoesNotCrash() throws Exception {
        session.answer("zalreVikGTOArea-GTO_SIMPLE-sec_type", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                + "\"isIsrael\":true,\"Smartrade\":\"0\",\"SECTYPE\":\"DERIVATIVE\",\"Symbol\":\"DRV\",\"isDuali\":false}}");
        // No answer for the derivative's details: the server refuses them.
        StandInSession.signedIn();
        FibiGTOStockActivity activity = Robolectric.buildActivity(FibiGTOStockActivity.class,
                new Intent().putExtra("selectedStockKey", "84012345")).setup().get();
        assertTrue(StandInSession.idleUntil(() -> activity.binding.menuButton.isShown()
                && StandInSession.shows(activity, activity.getString(R.string.error_general_message))));

        activity.binding.menuButton.performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void securityServedByTheMainframeOpensTheForeignDetailsInstead() throws Exception {
        session.answer("zalreVikGTOArea-GTO_SIMPLE-sec_type", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                        + "\"isIsrael\":false,\"Smartrade\":\"0\",\"SECTYPE\":\"EQUITY\",\"Symbol\":\"BTM\",\"isDuali\":false}}")
                .answer("zalreVikGTOArea-GTO_SIMPLE-securities_f", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                        + "\"OUT-GTO-OR-MF\":\"MF\",\"OUT-SYMBOL\":\"BTM\",\"Table\":{\"-AsOfDate\":\"2026-12-14T10:00:00.0000000+0200\","
                        + "\"Security\":[{\"-Key\":\"77001\",\"HebName\":\"Beta Motors\"}]}}}");
        StandInSession.signedIn();
        FibiGTOStockActivity activity = Robolectric.buildActivity(FibiGTOStockActivity.class,
                new Intent().putExtra("selectedStockKey", "77001")).setup().get();

        assertTrue(StandInSession.idleUntil(activity::isFinishing));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StocksForeignSecurityDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("77001", next.getStringExtra("KEY_PAPER_NUMBER"));
    }

    @Test
    public void buyingAForeignSecurityWhoseDetailsFailedToLoadDoesNotCrash() throws Exception {
        // No answer for the paper's details: the server refuses them.
        StandInSession.signedIn();
        StocksForeignSecurityDetailsActivity activity = Robolectric.buildActivity(StocksForeignSecurityDetailsActivity.class,
                new Intent().putExtra("KEY_PAPER_NUMBER", "77001")).setup().get();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, activity.getString(R.string.error_general_message))));

        activity.findViewById(R.id.buttonBuy).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theNewsAreListedAgainWhenTheNewsTabsViewIsMadeAnew() throws Exception {
        session.answer("zalreVikGTOArea-GTO_SIMPLE-sec_type", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                        + "\"isIsrael\":true,\"Smartrade\":\"0\",\"SECTYPE\":\"EQUITY\",\"Symbol\":\"ALPH\",\"isDuali\":false}}")
                .answer("zalreVikGTOArea-GTO_SIMPLE-securities", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                        + "\"Table\":{\"-AsOfDate\":\"2026-12-14T10:00:00.0000000+0200\",\"Security\":[{\"-Key\":\"1100\","
                        + "\"HebName\":\"Alpha Holdings\"}]}}}")
                .answer("zalreVikGTOArea-GTO_GTONEWS-paper", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                        + "\"GtoNews\":{\"Entry\":[{\"Title\":\"Alpha reports\",\"DocId\":\"1\"}]}}}");
        StandInSession.signedIn();
        FibiGTOStockActivity activity = Robolectric.buildActivity(FibiGTOStockActivity.class,
                new Intent().putExtra("selectedStockKey", "1100")).setup().get();
        assertTrue(StandInSession.idleUntil(() -> activity.pagerAdapter != null));
        activity.binding.contentPager.setCurrentItem(activity.pagerAdapter.tabTypes.indexOf(2));
        assertTrue(StandInSession.idleUntil(() -> news(activity) != null && news(activity).adapter != null));
        StockNewsFragment news = news(activity);

        // The tab's view is destroyed and made again while the fragment itself stays.
        activity.getSupportFragmentManager().beginTransaction().detach(news).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(news).commitNow();

        assertEquals(news.adapter, news.binding.itemsList.getAdapter());
        assertEquals(1, news.binding.itemsList.getAdapter().getItemCount());
    }

    @Test
    public void aDerivativesRowsLoadedByItsBaseAssetHideTheNoDataMessage() throws Exception {
        session.answer("zalreVikGTOArea-GTO_SIMPLE-sec_type", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                        + "\"isIsrael\":true,\"Smartrade\":\"0\",\"SECTYPE\":\"DERIVATIVE\",\"Symbol\":\"DRV\",\"isDuali\":false}}")
                .answer("zalreVikGTOArea-GTO_SIMPLE-securities", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                        + "\"Table\":{\"-AsOfDate\":\"2026-12-14T10:00:00.0000000+0200\",\"Security\":[{\"-Key\":\"84012345\","
                        + "\"HebName\":\"Alpha Call\",\"BaseAssetCode\":\"1100\",\"ContractType\":\"Call\",\"Leverage\":\"3.5\"}]}}}");
        StandInSession.signedIn();
        FibiGTOStockActivity activity = Robolectric.buildActivity(FibiGTOStockActivity.class,
                new Intent().putExtra("selectedStockKey", "84012345")).setup().get();
        assertTrue(StandInSession.idleUntil(() -> activity.pagerAdapter != null));

        // The tab is opened before the base asset's answer is in: the one asked for by the tab's
        // first, already dropped, page is forgotten.
        activity.viewModel.baseAssetSecurityData = null;
        activity.binding.contentPager.setCurrentItem(activity.pagerAdapter.tabTypes.indexOf(0));
        assertEquals(View.VISIBLE, moreData(activity).binding.emptyDataTxt.getVisibility());

        assertTrue(StandInSession.idleUntil(() -> moreData(activity) != null && moreData(activity).rowCount > 0));
        assertEquals(View.GONE, moreData(activity).binding.emptyDataTxt.getVisibility());
    }

    @Test
    public void theDataRowsAreListedAgainWhenTheDataTabsViewIsMadeAnew() throws Exception {
        session.answer("zalreVikGTOArea-GTO_SIMPLE-sec_type", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                        + "\"isIsrael\":true,\"Smartrade\":\"0\",\"SECTYPE\":\"EQUITY\",\"Symbol\":\"ALPH\",\"isDuali\":false}}")
                .answer("zalreVikGTOArea-GTO_SIMPLE-securities", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                        + "\"Table\":{\"-AsOfDate\":\"2026-12-14T10:00:00.0000000+0200\",\"Security\":[{\"-Key\":\"1100\","
                        + "\"HebName\":\"Alpha Holdings\",\"PTNE\":\"12.5\"}]}}}");
        StandInSession.signedIn();
        FibiGTOStockActivity activity = Robolectric.buildActivity(FibiGTOStockActivity.class,
                new Intent().putExtra("selectedStockKey", "1100")).setup().get();
        assertTrue(StandInSession.idleUntil(() -> activity.pagerAdapter != null));
        activity.binding.contentPager.setCurrentItem(activity.pagerAdapter.tabTypes.indexOf(0));
        assertTrue(StandInSession.idleUntil(() -> moreData(activity) != null && moreData(activity).rowCount > 0));
        StockMoreDataFragment moreData = moreData(activity);

        // The tab's view is destroyed and made again while the fragment itself stays.
        activity.getSupportFragmentManager().beginTransaction().detach(moreData).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(moreData).commitNow();

        assertEquals(moreData.rowCount, moreData.binding.dataListLayout.getChildCount());
        assertTrue(moreData.rowCount > 0);
    }

    @Test
    public void aDerivativeExpiringInMoreThanAYearShowsAllItsDaysToExpiry() throws Exception {
        String expiry = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.0000000'Z", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() + (400 * 24 + 12) * 3600000L));
        session.answer("zalreVikGTOArea-GTO_SIMPLE-sec_type", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                        + "\"isIsrael\":true,\"Smartrade\":\"0\",\"SECTYPE\":\"DERIVATIVE\",\"Symbol\":\"DRV\",\"isDuali\":false}}")
                .answer("zalreVikGTOArea-GTO_SIMPLE-securities", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                        + "\"Table\":{\"-AsOfDate\":\"2026-12-14T10:00:00.0000000+0200\",\"Security\":[{\"-Key\":\"84012345\","
                        + "\"HebName\":\"Alpha Call\",\"BaseAssetCode\":\"1100\",\"ExpirationDate\":\"" + expiry + "\"}]}}}");
        StandInSession.signedIn();
        FibiGTOStockActivity activity = Robolectric.buildActivity(FibiGTOStockActivity.class,
                new Intent().putExtra("selectedStockKey", "84012345")).setup().get();
        assertTrue(StandInSession.idleUntil(() -> activity.pagerAdapter != null));
        activity.binding.contentPager.setCurrentItem(activity.pagerAdapter.tabTypes.indexOf(0));

        // 400 days and 12 hours ahead: the 401st day, not a count that starts again after a year.
        assertTrue(StandInSession.idleUntil(() -> moreData(activity) != null
                && StandInSession.find(moreData(activity).binding.dataListLayout, "401.00") != null));
    }

    private static StockMoreDataFragment moreData(FibiGTOStockActivity activity) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StockMoreDataFragment && fragment.getView() != null) {
                return (StockMoreDataFragment) fragment;
            }
        }
        return null;
    }

    private static StockNewsFragment news(FibiGTOStockActivity activity) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StockNewsFragment && fragment.getView() != null) {
                return (StockNewsFragment) fragment;
            }
        }
        return null;
    }

    private static StockProfileFragment profile(FibiGTOStockActivity activity) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StockProfileFragment && fragment.getView() != null) {
                return (StockProfileFragment) fragment;
            }
        }
        return null;
    }
}
