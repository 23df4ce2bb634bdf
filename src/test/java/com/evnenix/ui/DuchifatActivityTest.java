package com.evnenix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Duchifat action asks the server for the service's link and opens it in the browser. */
@RunWith(RobolectricTestRunner.class)
public class DuchifatActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    private Activity open(String answer) throws Exception {
        session.answer("getDuchifatNet", answer);
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.DUCHIFAT"));
        StandInSession.idleUntil(activity::isFinishing);
        return activity;
    }

    @Test
    public void opensTheLinkTheServerGivesThenCloses() throws Exception {
        Activity activity = open("{\"status\":\"success\",\"message\":{\"duchifatUrl\":\"https://duchifat.example/entry\"}}");
        assertTrue(activity.isFinishing());
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://duchifat.example/entry", browser.getDataString());
    }

    @Test
    public void withoutALinkClosesWithoutOpeningAnything() throws Exception {
        Activity activity = open("{\"status\":\"success\",\"message\":{}}");
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
