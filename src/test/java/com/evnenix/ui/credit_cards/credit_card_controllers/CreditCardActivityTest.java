package com.evnenix.ui.credit_cards.credit_card_controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.views.FibiSwitch;
import com.evnenix.ui.webview.FibiWebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Card controls (a card with no error shows none; turning on the online-transactions alert after its terms page). */
@RunWith(RobolectricTestRunner.class)
public class CreditCardActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    private static String controllers(String notice, String alert) {
        return "{\"status\":\"success\",\"message\":{\"OUT-CURR-CRD\":\"1234\",\"OUT-CARD-COUNT\":\"1\","
                + "\"OUT-SHLVIBUD\":\"U\",\"OUT-TIME-STAMP\":\"TS1\",\"OUT-NOTIF-OPT\":\"" + notice + "\","
                + "\"cardArray\":[{\"cardNumber\":\"****1234\",\"cardName\":\"Gold card\",\"companyCode\":\"3\","
                + "\"cardPCI\":\"P1\",\"mtgCtrls\":\"1\",\"mtgActiveCard\":\"0\",\"mtgChangeBillingDate\":\"0\","
                + "\"mtgSetBillingDate\":\"0\",\"mtgSecurityCode\":\"0\",\"mtgChangeCoin\":\"0\",\"mtgApplePay\":\"0\",\"mtgFibiPay\":\"0\",\"mtgReleaseCard\":\"0\",\"mtgActiveCardBlocks\":\"0\",\"OE-CARD-ERR\":\"\","
                + "\"blockInternetIsrael\":\"0\",\"blockInternetOverseas\":\"0\",\"blockOverseasBusinesses\":\"0\","
                + "\"useMoreThan85Precent\":\"0\",\"onlineTransactionAlert\":\"" + alert + "\"}]}}";
    }

    @Test
    public void alertTurnsOnAfterItsTerms() throws Exception {
        session.answer("JsonGateway-237", controllers("", "0"));
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CREDIT_CARD_CONTROLLERS"));
        String title = activity.getString(R.string.credit_card_controller_ctrl_options_alert_internet_transaction);
        assertTrue("the card's controls are shown", StandInSession.idleUntil(() -> StandInSession.listed(activity, title)));
        assertTrue("a card with no error shows none",
                !StandInSession.listed(activity, activity.getString(R.string.error_general_message)));
        View row = (View) StandInSession.find(activity.getWindow().getDecorView(), title).getParent();
        assertTrue(!((FibiSwitch) row.findViewById(R.id.controllerSwitch)).isChecked());

        row.findViewById(R.id.controllerSwitchLayout).performClick();
        ShadowActivity.IntentForResult terms = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FibiWebViewActivity.class.getName(), terms.intent.getComponent().getClassName());

        session.answer("JsonGateway-237", controllers("N0", "1"));
        shadowOf(activity).receiveResult(terms.intent, Activity.RESULT_OK, new Intent());
        assertTrue("the alert shows on", StandInSession.idleUntil(() -> {
            TextView shown = StandInSession.listed(activity, title)
                    ? StandInSession.find(activity.getWindow().getDecorView(), title) : null;
            return shown != null && ((FibiSwitch) ((View) shown.getParent()).findViewById(R.id.controllerSwitch)).isChecked();
        }));
    }

    @Test
    public void controlsStayShownWhenTheScreenIsRecreated() throws Exception {
        session.answer("JsonGateway-237", controllers("", "0"));
        ActivityController<CreditCardActivity> screen = Robolectric.buildActivity(CreditCardActivity.class,
                new Intent("com.evnenix.nativeapp.action.CREDIT_CARD_CONTROLLERS")).setup();
        String title = screen.get().getString(R.string.credit_card_controller_ctrl_options_alert_internet_transaction);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(screen.get(), title)));

        screen.recreate();
        assertTrue("the card's controls are shown again", StandInSession.idleUntil(() -> StandInSession.listed(screen.get(), title)));
    }
}
