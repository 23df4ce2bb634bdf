package com.evnenix.ui.liabilities_and_assets;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The assets and liabilities summary of the signed-in account, or the refusal. */
@RunWith(RobolectricTestRunner.class)
public class LiabilitiesAndAssetsActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void showsTheAccountsTables() throws Exception {
        session.answer("getAssetsAndLiabilities", "{\"status\":\"success\",\"message\":{\"table012\":{\"title\":\"Deposits\",\"totalSummary\":\"Total 10,000.00\",\"tableLines\":[{\"name\":\"Fixed deposit\",\"dateDD\":\"01\",\"dateMM\":\"06\",\"dateYY\":\"2027\",\"ribit\":\"2.5\",\"schum\":\"10,000.00\",\"currency\":\"NIS\"}]},\"itraAdkanit\":\"Balance 1,234.00\"}}");
        Activity activity = StandInSession.start(new Intent(NativeAction.ACTION_ASSETS.toString()));

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Fixed deposit  01/06/2027  2.5%  10,000.00  NIS")));
        assertTrue(StandInSession.shows(activity, "Deposits"));
        assertTrue(StandInSession.shows(activity, "Total 10,000.00"));
    }

    @Test
    public void aRefusalShowsTheError() throws Exception {
        Activity activity = StandInSession.start(new Intent(NativeAction.ACTION_ASSETS.toString()));

        String message = activity.getString(R.string.error_general_message);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, message)));
    }
}
