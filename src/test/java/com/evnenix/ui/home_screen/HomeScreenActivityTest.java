package com.evnenix.ui.home_screen;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.navigation.NativeAction;

import com.evnenix.StandInSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 16 (part 1): the personal home dashboard after login. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession(folder.getRoot());
        StandInSession.signedIn();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void showsTheAccountCardsFromTheTotalPositions() throws Exception {
        Activity home = StandInSession.start(new Intent(NativeAction.ACTION_HOME_SCREEN.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(home, "12,500.00")));
    }
}
