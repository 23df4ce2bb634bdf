package com.evnenix.ui.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;


import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: start the app, check the version, update if needed. */
@RunWith(RobolectricTestRunner.class)
public class ValidateVersionActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession(folder.getRoot());
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void latestVersionGoesOnToTheEntranceWithTheSplash() throws Exception {
        ValidateVersionActivity activity = Robolectric.buildActivity(ValidateVersionActivity.class).setup().get();
        assertTrue(StandInSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("EXTRA_RUN_SPLASH_ANIMATION", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void outdatedVersionShowsTheUpdatePopupInsteadOfTheEntrance() throws Exception {
        session.answer("validateVersion", "{\"status\":\"success\",\"message\":{\"header\":\"New version\",\"text\":\"Please update\","
                + "\"isLastVersion\":false,\"isSupported\":false,\"isFibiPayActive\":\"0\",\"messages\":[]}}");
        ValidateVersionActivity activity = Robolectric.buildActivity(ValidateVersionActivity.class).setup().get();
        assertTrue(StandInSession.idleUntil(() -> activity.findViewById(R.id.headerTextView) != null));
        assertEquals("New version", ((TextView) activity.findViewById(R.id.headerTextView)).getText().toString());
        assertEquals("Please update", ((TextView) activity.findViewById(R.id.mainTextView)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedCheckShowsTheErrorPopup() throws Exception {
        session.answer("validateVersion", "{\"status\":\"error\",\"error\":{\"errorCode\":\"5\",\"desc\":\"Service down\"}}");
        ValidateVersionActivity activity = Robolectric.buildActivity(ValidateVersionActivity.class).setup().get();
        assertTrue(StandInSession.idleUntil(() -> activity.findViewById(R.id.headerTextView) != null));
        assertEquals(activity.getString(R.string.update_version_error_title),
                ((TextView) activity.findViewById(R.id.headerTextView)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
