package com.evnenix.ui.stock.gto.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gto.search.ResultsAdapter;
import app.gto.search.SearchFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.data.ZalreVikForeignSearchData;
import com.evnenix.data.ZalreVikSearchData;
import com.evnenix.ui.stock.gto.stock.FibiGTOStockActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Search for a security and open the one found. */
@RunWith(RobolectricTestRunner.class)
public class FibiGTOSearchActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void typedWordListsTheServersMatchesAndOpensTheChosenOne() throws Exception {
        session.answer("zalreVikGTOArea-GTO_AUTOCOMPLETE-SEARCH", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                + "\"searchresults\":[{\"key\":\"1100\",\"HebName\":\"Alpha Holdings\",\"isForeign\":\"false\",\"itemType\":\"EQUITY\"}]}}");
        StandInSession.signedIn();
        FibiGTOSearchActivity activity = Robolectric.buildActivity(FibiGTOSearchActivity.class).setup().get();
        assertTrue(StandInSession.idleUntil(() -> fragment(activity) != null));

        fragment(activity).binding.searchEditText.getEditText().setText("alp");
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Alpha Holdings")));
        TextView row = StandInSession.find(activity.getWindow().getDecorView(), "Alpha Holdings");
        ((android.view.View) row.getParent()).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FibiGTOStockActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1100", next.getStringExtra("selectedStockKey"));
    }

    @Test
    public void wordWithoutMatchesShowsTheNoResultsMessage() throws Exception {
        session.answer("zalreVikGTOArea-GTO_AUTOCOMPLETE-SEARCH", "{\"status\":\"success\",\"message\":{\"messages\":[],\"searchresults\":[]}}");
        StandInSession.signedIn();
        FibiGTOSearchActivity activity = Robolectric.buildActivity(FibiGTOSearchActivity.class).setup().get();
        assertTrue(StandInSession.idleUntil(() -> fragment(activity) != null));

        fragment(activity).binding.searchEditText.getEditText().setText("zzz");

        String noResults = activity.getString(R.string.gto_no_search_results);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, noResults)));
        assertEquals(android.view.View.GONE, fragment(activity).binding.container.getVisibility());
    }

    @Test
    public void foreignPagesAppendedBelowTheShownFooterReportAsManyRowsAsTheListHas() {
        ResultsAdapter adapter = new ResultsAdapter(foreignPage(true, "Alpha", "Beta"), RuntimeEnvironment.getApplication());
        int[] reported = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) { reported[0] += itemCount; }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) { reported[0] -= itemCount; }
        });

        adapter.appendResults(foreignPage(true, "Gamma"));
        assertEquals(adapter.getItemCount(), reported[0]);
        adapter.appendResults(foreignPage(false, "Delta"));
        assertEquals(adapter.getItemCount(), reported[0]);
    }

    private static ZalreVikForeignSearchData foreignPage(boolean nextPage, String... names) {
        ZalreVikForeignSearchData page = new ZalreVikForeignSearchData();
        page.message = new ZalreVikForeignSearchData.MessageEntity();
        page.message.nextpage = nextPage;
        page.message.shemniar = new ArrayList<>();
        for (String name : names) {
            ZalreVikSearchData.MessageEntity.ResultsEntity result = new ZalreVikSearchData.MessageEntity.ResultsEntity();
            result.value = name;
            page.message.shemniar.add(result);
        }
        return page;
    }

    private static SearchFragment fragment(FibiGTOSearchActivity activity) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchFragment && fragment.getView() != null) {
                return (SearchFragment) fragment;
            }
        }
        return null;
    }
}
