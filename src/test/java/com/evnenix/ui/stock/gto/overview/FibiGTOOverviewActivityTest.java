package com.evnenix.ui.stock.gto.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import app.gto.stocklist.GtoOverviewFragment;
import app.navigation.NativeAction;

import com.evnenix.StandInSession;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMainData;
import com.evnenix.ui.stock.gto.search.FibiGTOSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stock.gto.overview.SecurityListAdapter;

/** The capital-market overview, and the paper-search action that opens the search before it. */
@RunWith(RobolectricTestRunner.class)
public class FibiGTOOverviewActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void capitalMarketActionShowsTheMainIndexes() throws Exception {
        session.answer("zalreVikGTOArea-GTO_SIMPLE-madad", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                + "\"mainindex\":[\"142\"],\"topindex\":[\"142\"],\"Table\":{\"-AsOfDate\":\"2026-12-14T10:00:00.0000000+0200\","
                + "\"Security\":[{\"-Key\":\"142\",\"ItemType\":\"INDEX\",\"HebName\":\"Index Alpha\",\"LastDealRate\":\"2105.4\","
                + "\"BaseRate\":\"2090\",\"BaseRateChangePercentage\":\"0.74\"}]}}}");
        StandInSession.signedIn();
        FibiGTOOverviewActivity activity = (FibiGTOOverviewActivity) StandInSession.start(
                new Intent(NativeAction.ACTION_GTO_CAPITAL_MARKET.toString()));

        GtoOverviewFragment overview = (GtoOverviewFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("OVERVIEW_MAIN_FRAGMENT");
        assertTrue(StandInSession.idleUntil(() -> overview.securities != null));
        // The index strip scrolls sideways: the user swipes to the first index after its header.
        overview.stickyHeaderPresenter.binding.recyclerView.scrollToPosition(1);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Index Alpha")));
    }

    @Test
    public void paperSearchActionOpensTheSearchBeforeTheOverview() throws Exception {
        StandInSession.signedIn();
        FibiGTOOverviewActivity activity = Robolectric.buildActivity(FibiGTOOverviewActivity.class,
                new Intent(NativeAction.ACTION_GTO_PAPER_SEARCH.toString())).setup().get();

        assertEquals(FibiGTOSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("OVERVIEW_MAIN_FRAGMENT"));
    }

    @Test
    public void aRecycledIndexRowWithoutChangeDropsTheArrowAndPercentOfTheRowBefore() {
        ZalreVikGtoMainData.Security falling = new ZalreVikGtoMainData.Security();
        falling.baseRateChangePercentage = "-1.2";
        SecurityListAdapter adapter = new SecurityListAdapter(
                Arrays.asList(falling, new ZalreVikGtoMainData.Security()));
        SecurityListAdapter.SecurityViewHolder holder = (SecurityListAdapter.SecurityViewHolder)
                adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);

        adapter.bindExpandedItem(holder, 0, false);
        adapter.bindExpandedItem(holder, 1, false);

        assertNotEquals(View.VISIBLE, holder.binding.iconTwo.getVisibility());
        assertEquals("", holder.binding.percentTwo.getText().toString());
    }
}
