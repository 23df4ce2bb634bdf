package com.evnenix.ui.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evnenix.MarketsTestSupport;
import com.evnenix.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: see market rates without logging in (quotations, indexes and currencies carousels). */
@RunWith(RobolectricTestRunner.class)
public class ZalreVikRatesBeforeLoginActivityTest {

    @Rule
    public MarketsTestSupport support = new MarketsTestSupport();

    @Test
    public void showsQuotationsIndexesAndCurrencies() throws Exception {
        support.answer("getIndexQuotations", "{\"status\":\"success\",\"message\":{\"quotations\":[{\"name\":\"Teva\",\"shaar\":\"3500\",\"rate\":\"1.5\"}]}}");
        support.answer("getIndexes", "{\"status\":\"success\",\"message\":{\"response\":[{\"name\":\"TA-35\",\"value\":\"1800\",\"change\":\"0.4\"}]}}");
        support.answer("getCurrencies", "{\"status\":\"success\",\"message\":{\"response\":[{\"code\":\"USD\",\"rate\":\"3.7\",\"change\":\"-0.2\"}]}}");
        ZalreVikRatesBeforeLoginActivity activity = Robolectric.buildActivity(ZalreVikRatesBeforeLoginActivity.class).setup().get();

        assertTrue(MarketsTestSupport.waitFor(() -> MarketsTestSupport.shows(activity, "Teva")
                && MarketsTestSupport.shows(activity, "TA-35") && MarketsTestSupport.shows(activity, "USD")));
        assertTrue(MarketsTestSupport.shows(activity, activity.getString(R.string.capital_market_date_latency)));
        assertEquals(View.GONE, activity.findViewById(R.id.errorMessageLayout).getVisibility());
    }

    @Test
    public void failedCallHidesTheRatesAndShowsTheError() throws Exception {
        ZalreVikRatesBeforeLoginActivity activity = Robolectric.buildActivity(ZalreVikRatesBeforeLoginActivity.class).setup().get();

        String message = activity.getString(R.string.error_general_message);
        assertTrue(MarketsTestSupport.waitFor(() -> MarketsTestSupport.shows(activity, message)));
        assertFalse(MarketsTestSupport.shows(activity, activity.getString(R.string.capital_market_date_latency)));
    }
}
