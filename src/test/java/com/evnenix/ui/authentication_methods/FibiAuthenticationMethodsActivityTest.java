package com.evnenix.ui.authentication_methods;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Manage login methods (the authenticator list). */
@RunWith(RobolectricTestRunner.class)
public class FibiAuthenticationMethodsActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Before
    public void setUp() throws Exception {
        StandInSession.signIn();
    }

    @Test
    public void listsTheUsersAuthenticators() throws Exception {
        Activity screen = StandInSession.start(new Intent(NativeAction.ACTION_CHANGE_AUTHENTICATION.toString()));
        String pattern = screen.getString(R.string.transmit_pattern_title);
        String password = screen.getString(R.string.transmit_login_password);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(screen, pattern) && StandInSession.shows(screen, password)));
    }
}
