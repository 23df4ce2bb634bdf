package com.evnenix.ui.mortgages;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** View mortgages (totals and tracks of the account's mortgage, gateway 546). */
@RunWith(RobolectricTestRunner.class)
public class FibiMortgagesMainActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void showsTheMortgageTotalsAndTracks() throws Exception {
        session.answer("JsonGateway-546", "{\"status\":\"success\",\"message\":{\"TOTAL-SCHUM\":\"900,000\","
                + "\"TOTAL-LESILUK\":\"650,000\",\"TOTAL-ACHARON\":\"4,321\",\"dislosure\":[\"Figures as of today\"],"
                + "\"mortgagedetails\":[{\"kodmaslul\":\"1\",\"teurmaslul\":\"Prime track\",\"achuzmuzag\":\"2.5\","
                + "\"itralomesuleket\":\"300,000\"}]}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.MORTGAGES"));

        assertTrue("the totals are shown", StandInSession.idleUntil(() -> StandInSession.shows(activity, "900,000")));
        assertTrue(StandInSession.shows(activity, "4,321"));
        assertTrue("the track is listed", StandInSession.shows(activity, "Prime track"));
    }
}
