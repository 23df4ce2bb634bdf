package com.evnenix.ui.entrance.new_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.navigation.NativeAction;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.StandInSession;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.tarsus.TransmitSdkStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log in with user code and password. */
@RunWith(RobolectricTestRunner.class)
public class FibiNewLoginActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void userAndPasswordLogInAndOpenTheHomeScreen() throws Exception {
        // A user new to this device is bound first; the sign-in service then asks for the
        // password, which the user types again.
        FibiNewLoginActivity activity = logInWith(TransmitSdkStandIn.password);
        assertTrue(StandInSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(NativeAction.ACTION_HOME_SCREEN.toString(), home.getAction());
        FibiApplication app = (FibiApplication) RuntimeEnvironment.getApplication();
        assertEquals("123456", app.getDataRepository().getLoginData().getAccounts().get(0).getAccountNumber());
    }

    /** A password that passes the app's own format check (6 to 14 letters and digits) but is not the user's. */
    private static final String WRONG = "wrong1234";

    /** The login screen after the user typed the user code and a password, twice as a new user does. */
    private static FibiNewLoginActivity logInWith(String password) throws Exception {
        FibiNewLoginActivity activity = Robolectric.buildActivity(FibiNewLoginActivity.class).setup().get();
        StandInSession.idleUntil(() -> activity.loginFragment != null && activity.loginFragment.passwordEditText != null);
        FibiNewLoginFragment fragment = activity.loginFragment;
        fragment.usernameEditText.setText(TransmitSdkStandIn.user);
        fragment.passwordEditText.setText(password);
        fragment.binding.headerBinding.loginButton.performClick();
        StandInSession.idleUntil(() -> activity.getPendingFuture() != null && !activity.getPendingFuture().isDone());
        fragment.passwordEditText.setText(password);
        fragment.binding.headerBinding.loginButton.performClick();
        return activity;
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServicesError() throws Exception {
        FibiNewLoginActivity activity = logInWith(WRONG);

        String refused = activity.getString(R.string.transmit_new_login_user_password_general_error);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, refused)));
        // The sign-in service judged it (one try fewer left), and the app read its code.
        TransmitSdkStandIn server = (TransmitSdkStandIn) TransmitSDK.getInstance();
        assertEquals(TransmitSdkStandIn.MAX_WRONG_INPUTS - 1, server.find(TransmitSdkStandIn.user, "password").wrongInputsLeft);
        assertFalse(StandInSession.shows(activity, activity.getString(R.string.transmit_new_general_error)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordOnTheLastTryShowsThePasswordLocked() throws Exception {
        TransmitSdkStandIn server = (TransmitSdkStandIn) TransmitSDK.getInstance();
        server.find(TransmitSdkStandIn.user, "password").wrongInputsLeft = 1;
        FibiNewLoginActivity activity = logInWith(WRONG);

        String locked = activity.getString(R.string.transmit_new_login_locked_password);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, locked)));
        assertFalse(StandInSession.shows(activity, activity.getString(R.string.transmit_new_general_error)));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("the locked dialog shows once", 1, count(activity.getWindow().getDecorView(), locked));
    }

    /** How many shown texts contain text. */
    private static int count(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        int found = view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += count(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }
}
