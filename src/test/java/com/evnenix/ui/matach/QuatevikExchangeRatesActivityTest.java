package com.evnenix.ui.matach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The exchange-rates screen lists the rates the server sends. */
@RunWith(RobolectricTestRunner.class)
public class QuatevikExchangeRatesActivityTest {

    private static final String RATES = "{\"status\":\"success\",\"message\":{\"lastUpdated\":\"15/12/2026 08:00\",\"response\":[{\"unit\":1,\"code\":\"USD\",\"name\":\"US Dollar\",\"rate\":\"%s\",\"change\":\"+0.21%%\"}]}}";

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void listsTheRates() throws Exception {
        session.answer("getExchangeRates", "{\"status\":\"success\",\"message\":{\"lastUpdated\":\"15/12/2026 08:00\",\"response\":[{\"unit\":1,\"code\":\"USD\",\"name\":\"US Dollar\",\"rate\":\"3.612\",\"change\":\"+0.21%\"}]}}");
        Activity activity = StandInSession.start(new Intent(NativeAction.ACTION_QUATEVIK_EXCHANGE_RATES.toString()));

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "15/12/2026 08:00")));
        ListView table = activity.findViewById(android.R.id.list);
        assertEquals("1 USD  US Dollar   3.612   +0.21%", table.getAdapter().getItem(0));
    }

    @Test
    public void returningToTheScreenLoadsTheRatesAgain() throws Exception {
        session.answer("getExchangeRates", String.format(RATES, "3.612"));
        ActivityController<QuatevikExchangeRatesActivity> controller = Robolectric.buildActivity(
                QuatevikExchangeRatesActivity.class, new Intent(NativeAction.ACTION_QUATEVIK_EXCHANGE_RATES.toString())).setup();
        QuatevikExchangeRatesActivity activity = controller.get();
        assertTrue(StandInSession.idleUntil(() -> firstRow(activity).contains("3.612")));

        session.answer("getExchangeRates", String.format(RATES, "3.700"));
        controller.pause().resume();

        assertTrue(StandInSession.idleUntil(() -> firstRow(activity).contains("3.700")));
    }

    private static String firstRow(Activity activity) {
        ListView table = activity.findViewById(android.R.id.list);
        return table == null || table.getAdapter() == null ? "" : String.valueOf(table.getAdapter().getItem(0));
    }

    @Test
    public void failedCallShowsTheError() throws Exception {
        Activity activity = StandInSession.start(new Intent(NativeAction.ACTION_QUATEVIK_EXCHANGE_RATES.toString()));

        String message = activity.getString(R.string.error_general_message);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, message)));
    }
}
