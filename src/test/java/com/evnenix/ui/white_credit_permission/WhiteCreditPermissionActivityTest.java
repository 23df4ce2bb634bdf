package com.evnenix.ui.white_credit_permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import c.f.e.whitecredit.ActivateStep2Fragment;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** White credit (an inactive permission opens the activation step with its limit). */
@RunWith(RobolectricTestRunner.class)
public class WhiteCreditPermissionActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void inactivePermissionOpensTheActivation() throws Exception {
        session.answer("getWhiteCard", "{\"status\":\"success\",\"message\":{\"status\":\"0\",\"timestamp\":\"TS1\","
                + "\"maxSchum\":\"7,500\",\"dividerSchum\":\"500\",\"firstChoiseDate\":\"20261220\","
                + "\"secondChoiseDate\":\"20261227\",\"disclosure\":[],\"needAuth\":\"0\"}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.WHITE_CARD"));

        assertTrue("the activation step shows the limit",
                StandInSession.idleUntil(() -> StandInSession.shows(activity, "7,500")));
    }

    @Test
    public void activationSendsTheAmountAsEditedOnTheSecondStep() throws Exception {
        session.answer("getWhiteCard", "{\"status\":\"success\",\"message\":{\"status\":\"0\",\"timestamp\":\"TS1\",\"schum\":\"1,000\","
                + "\"maxSchum\":\"7,500\",\"dividerSchum\":\"500\",\"firstChoiseDate\":\"20261220\","
                + "\"secondChoiseDate\":\"20261227\",\"disclosure\":[],\"needAuth\":\"0\"}}");
        WhiteCreditPermissionActivity activity = (WhiteCreditPermissionActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.WHITE_CARD"));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "7,500")));
        WhiteCreditPermissionActivity.openActivateConfirmation(activity, "1000", true);
        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof ActivateStep2Fragment));

        ActivateStep2Fragment step2 = (ActivateStep2Fragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        step2.amountEditText.setText("2,000");
        step2.activateButton.performClick();

        assertTrue(StandInSession.idleUntil(() -> String.valueOf(session.server.lastBodies.get("getWhiteCard")).contains("\"K\"")));
        assertEquals("2000", new JSONObject(session.server.lastBodies.get("getWhiteCard")).getString("IN-SCHUM"));
    }
}
