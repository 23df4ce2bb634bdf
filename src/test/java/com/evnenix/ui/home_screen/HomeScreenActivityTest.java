package com.evnenix.ui.home_screen;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.navigation.NativeAction;

import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The personal home dashboard after login. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void showsTheAccountCardsFromTheTotalPositions() throws Exception {
        Activity home = StandInSession.start(new Intent(NativeAction.ACTION_HOME_SCREEN.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(home, "12,500.00")));
    }
}
