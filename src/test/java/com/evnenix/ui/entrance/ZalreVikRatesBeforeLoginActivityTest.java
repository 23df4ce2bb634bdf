package com.evnenix.ui.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.evnenix.StandInSession;
import com.evnenix.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** See market rates without logging in (quotations, indexes and currencies carousels). */
@RunWith(RobolectricTestRunner.class)
public class ZalreVikRatesBeforeLoginActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void showsQuotationsIndexesAndCurrencies() throws Exception {
        session.answer("getIndexQuotations", "{\"status\":\"success\",\"message\":{\"quotations\":[{\"name\":\"Teva\",\"shaar\":\"3500\",\"rate\":\"1.5\"}]}}");
        session.answer("getIndexes", "{\"status\":\"success\",\"message\":{\"response\":[{\"name\":\"TA-35\",\"value\":\"1800\",\"change\":\"0.4\"}]}}");
        session.answer("getCurrencies", "{\"status\":\"success\",\"message\":{\"response\":[{\"code\":\"USD\",\"rate\":\"3.7\",\"change\":\"-0.2\"}]}}");
        ZalreVikRatesBeforeLoginActivity activity = Robolectric.buildActivity(ZalreVikRatesBeforeLoginActivity.class).setup().get();

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Teva")
                && StandInSession.shows(activity, "TA-35") && StandInSession.shows(activity, "USD")));
        assertTrue(StandInSession.shows(activity, activity.getString(R.string.capital_market_date_latency)));
        assertFalse("no text shows an unfilled placeholder", StandInSession.shows(activity, "$s"));
        assertEquals(View.GONE, activity.findViewById(R.id.errorMessageLayout).getVisibility());
    }

    @Test
    public void refreshShowsEachRatesListOnce() throws Exception {
        session.answer("getIndexQuotations", "{\"status\":\"success\",\"message\":{\"quotations\":[{\"name\":\"Teva\",\"shaar\":\"3500\",\"rate\":\"1.5\"}]}}");
        session.answer("getIndexes", "{\"status\":\"success\",\"message\":{\"response\":[{\"name\":\"TA-35\",\"value\":\"1800\",\"change\":\"0.4\"}]}}");
        session.answer("getCurrencies", "{\"status\":\"success\",\"message\":{\"response\":[{\"code\":\"USD\",\"rate\":\"3.7\",\"change\":\"-0.2\"}]}}");
        ZalreVikRatesBeforeLoginActivity activity = Robolectric.buildActivity(ZalreVikRatesBeforeLoginActivity.class).setup().get();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "USD")));

        activity.findViewById(R.id.zalreVikRefreshImage).performClick();
        activity.findViewById(R.id.zalreVikRefreshImage).performClick();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "USD")));

        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.containerQuotations)).getChildCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.containerIndexes)).getChildCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.containerCurrencies)).getChildCount());
    }

    @Test
    public void failedCallHidesTheRatesAndShowsTheError() throws Exception {
        ZalreVikRatesBeforeLoginActivity activity = Robolectric.buildActivity(ZalreVikRatesBeforeLoginActivity.class).setup().get();

        String message = activity.getString(R.string.error_general_message);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, message)));
        assertFalse(StandInSession.shows(activity, activity.getString(R.string.capital_market_date_latency)));
    }
}
