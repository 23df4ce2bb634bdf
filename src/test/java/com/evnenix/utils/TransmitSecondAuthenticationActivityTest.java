package com.evnenix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.entrance.new_login.FibiNewLoginActivity;
import com.evnenix.ui.entrance.new_login.FibiNewLoginFragment;
import com.ts.mobile.tarsus.TransmitSdkStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The device guard's second step at login (journey LoginSolmeVan). */
@RunWith(RobolectricTestRunner.class)
public class TransmitSecondAuthenticationActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Before
    public void setUp() throws Exception {
        TransmitSdkStandIn.need2fa = "1";
    }

    @After
    public void tearDown() {
        TransmitSdkStandIn.need2fa = "0";
    }

    @Test
    public void guardedLoginPassesTheSecondStepThenOpensTheHomeScreen() throws Exception {
        ActivityController<FibiNewLoginActivity> loginScreen = Robolectric.buildActivity(FibiNewLoginActivity.class).setup();
        FibiNewLoginActivity login = loginScreen.get();
        StandInSession.idleUntil(() -> login.loginFragment != null);
        FibiNewLoginFragment fragment = login.loginFragment;
        fragment.usernameEditText.setText(TransmitSdkStandIn.user);
        fragment.passwordEditText.setText(TransmitSdkStandIn.password);
        fragment.binding.headerBinding.loginButton.performClick();
        StandInSession.idleUntil(() -> login.getPendingFuture() != null && !login.getPendingFuture().isDone());
        fragment.passwordEditText.setText(TransmitSdkStandIn.password);
        fragment.binding.headerBinding.loginButton.performClick();

        assertTrue(StandInSession.idleUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult guard = shadowOf(login).getNextStartedActivityForResult();
        assertEquals("LoginSolmeVan", guard.intent.getStringExtra("JORNEY_ID"));

        // The login screen goes to the background while the second step runs, as on a device.
        loginScreen.pause();
        TransmitSecondAuthenticationActivity second = Robolectric.buildActivity(TransmitSecondAuthenticationActivity.class, guard.intent).setup().get();
        String otp = second.getString(R.string.transmit_otp_title);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(second, otp)));
        ((View) StandInSession.find(second.getWindow().getDecorView(), otp).getParent()).findViewById(R.id.itemViewLayout).performClick();
        // The code goes by SMS to the user's phone (the stand-in keeps the last one sent).
        assertTrue(StandInSession.enterSmsCode(second));
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());

        shadowOf(login).clearNextStartedActivities();
        shadowOf(login).receiveResult(guard.intent, Activity.RESULT_OK, null);
        loginScreen.resume();
        assertTrue(StandInSession.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
        assertEquals(NativeAction.ACTION_HOME_SCREEN.toString(), shadowOf(login).getNextStartedActivity().getAction());
    }
}
