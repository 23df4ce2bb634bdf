package com.evnenix.ui.stock.gto.writing_options;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.zalrevik.confirmation.GtoWritingOptionsFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Write options on an Israeli derivative: the form, then the order's details. */
@RunWith(RobolectricTestRunner.class)
public class GTOWritingOptionsActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();
    private GTOWritingOptionsActivity activity;
    private GtoWritingOptionsFragment form;

    @Before
    public void setUp() throws Exception {
        session.answer("JsonGateway-307", "{\"status\":\"success\",\"message\":{\"messages\":[],\"timeStamp\":\"20261214100000\","
                + "\"OUT-SHEM-NIAR\":\"Call 2100 Dec\",\"OUT-SHAAR-ACHARON\":\"45\",\"OUT-SHAAR-BASIS\":\"44\","
                + "\"limits\":[{\"id\":\"LMT\",\"value\":\"Limit\",\"selected\":\"1\"}]}}")
                .answer("JsonGateway-309", "{\"status\":\"success\",\"message\":{\"messages\":[],\"timeStamp\":\"20261214100001\","
                + "\"OUT-SHEM-NIAR\":\"Call 2100 Dec\",\"AMLOT\":[{\"amlotsugshura\":\"1\",\"amlotsugamla\":\"Writing fee\","
                + "\"amlotshumamla\":\"12\",\"amlotmatbea\":\"ILS\",\"amlotchishuv\":[],\"amlotmoedchishuv\":[]}]}}");
        StandInSession.signedIn();
        activity = Robolectric.buildActivity(GTOWritingOptionsActivity.class, new Intent()
                .putExtra("EXTRA_PAPER_ID", "84012345").putExtra("EXTRA_PAPER_NAME", "Call 2100 Dec")).setup().get();
        form = (GtoWritingOptionsFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.optionsFragmentTag);
        assertTrue(StandInSession.idleUntil(() -> form.data != null));
    }

    @Test
    public void filledOrderShowsItsDetailsWithTheCommission() throws Exception {
        form.amountEditText.setText("5");
        form.rateRestriction.setText("46");
        form.buttonContinue.performClick();

        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(activity.resultFragmentTag) != null));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Writing fee")));
    }

    @Test
    public void stopOrderIsSentWithItsStopPrice() throws Exception {
        session.answer("JsonGateway-307", "{\"status\":\"success\",\"message\":{\"messages\":[],\"timeStamp\":\"20261214100000\","
                + "\"OUT-SHEM-NIAR\":\"Call 2100 Dec\",\"OUT-SHAAR-ACHARON\":\"45\",\"OUT-SHAAR-BASIS\":\"44\","
                + "\"limits\":[{\"id\":\"LMT\",\"value\":\"Limit\",\"selected\":\"1\"},{\"id\":\"STP\",\"value\":\"Stop\",\"selected\":\"0\"}]}}");
        GTOWritingOptionsActivity stop = Robolectric.buildActivity(GTOWritingOptionsActivity.class, new Intent()
                .putExtra("EXTRA_PAPER_ID", "84012345").putExtra("EXTRA_PAPER_NAME", "Call 2100 Dec")).setup().get();
        GtoWritingOptionsFragment stopForm = (GtoWritingOptionsFragment) stop.getSupportFragmentManager().findFragmentByTag(stop.optionsFragmentTag);
        assertTrue(StandInSession.idleUntil(() -> stopForm.data != null));

        // A stop order has no rate restriction, only its stop price.
        stopForm.onOrderTypeSelected(1);
        stopForm.amountEditText.setText("5");
        stopForm.stopPrice.setText("43");
        stopForm.buttonContinue.performClick();

        assertTrue(StandInSession.idleUntil(() -> stop.getSupportFragmentManager()
                .findFragmentByTag(stop.resultFragmentTag) != null));
        String sent = session.server.lastBodies.get("JsonGateway");
        assertTrue(sent, sent.contains("\"IN-SUG-HORAA\":\"STP\"") && sent.contains("\"IN-STL-SHAAR-STOP\":\"43\""));
    }

    @Test
    public void orderWithoutQuantityIsHeldWithTheFillQuantityError() throws Exception {
        form.rateRestriction.setText("46");
        form.buttonContinue.performClick();

        assertTrue(StandInSession.shows(activity, activity.getString(R.string.capital_market_trade_error_fill_quantity)));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(activity.resultFragmentTag) == null);
    }
}
