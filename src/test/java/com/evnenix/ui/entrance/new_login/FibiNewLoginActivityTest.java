package com.evnenix.ui.entrance.new_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.navigation.NativeAction;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.StandInSession;
import com.ts.mobile.tarsus.TransmitSdkStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: log in with user code and password. */
@RunWith(RobolectricTestRunner.class)
public class FibiNewLoginActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void userAndPasswordLogInAndOpenTheHomeScreen() throws Exception {
        FibiNewLoginActivity activity = Robolectric.buildActivity(FibiNewLoginActivity.class).setup().get();
        StandInSession.idleUntil(() -> activity.loginFragment != null && activity.loginFragment.passwordEditText != null);
        FibiNewLoginFragment fragment = activity.loginFragment;
        fragment.usernameEditText.setText(TransmitSdkStandIn.user);
        fragment.passwordEditText.setText(TransmitSdkStandIn.password);
        fragment.binding.headerBinding.loginButton.performClick();

        // A user new to this device is bound first; the sign-in service then asks for the
        // password, which the user types again.
        StandInSession.idleUntil(() -> activity.getPendingFuture() != null && !activity.getPendingFuture().isDone());
        fragment.passwordEditText.setText(TransmitSdkStandIn.password);
        fragment.binding.headerBinding.loginButton.performClick();
        assertTrue(StandInSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(NativeAction.ACTION_HOME_SCREEN.toString(), home.getAction());
        FibiApplication app = (FibiApplication) RuntimeEnvironment.getApplication();
        assertEquals("123456", app.getDataRepository().getLoginData().getAccounts().get(0).getAccountNumber());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServicesError() throws Exception {
        FibiNewLoginActivity activity = Robolectric.buildActivity(FibiNewLoginActivity.class).setup().get();
        StandInSession.idleUntil(() -> activity.loginFragment != null && activity.loginFragment.passwordEditText != null);
        FibiNewLoginFragment fragment = activity.loginFragment;
        fragment.usernameEditText.setText(TransmitSdkStandIn.user);
        fragment.passwordEditText.setText("wrong");
        fragment.binding.headerBinding.loginButton.performClick();
        StandInSession.idleUntil(() -> activity.getPendingFuture() != null && !activity.getPendingFuture().isDone());
        fragment.passwordEditText.setText("wrong");
        fragment.binding.headerBinding.loginButton.performClick();

        String refused = activity.getString(R.string.transmit_new_login_user_password_general_error);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, refused)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
