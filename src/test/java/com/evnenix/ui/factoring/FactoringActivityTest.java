package com.evnenix.ui.factoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The factoring action asks the server for a token and opens the factoring site with it. */
@RunWith(RobolectricTestRunner.class)
public class FactoringActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void opensTheFactoringSiteWithTheServersToken() throws Exception {
        session.answer("getFactoringMsgId", "{\"status\":\"success\",\"message\":{\"code\":0,\"token\":\"T0K3N\"}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.FACTORING"));
        assertTrue(StandInSession.idleUntil(activity::isFinishing));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://app.bank.example/factoring?p1=T0K3N", browser.getDataString());
    }

    @Test
    public void withoutATokenTheScreenClosesAndOpensNothing() throws Exception {
        session.answer("getFactoringMsgId", "{\"status\":\"success\",\"message\":{\"code\":7,\"token\":\"\"}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.FACTORING"));
        assertTrue(StandInSession.idleUntil(activity::isFinishing));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRefusedRequestShowsTheErrorAndOpensNothing() throws Exception {
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.FACTORING"));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, activity.getString(R.string.release_password_error_title))));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
