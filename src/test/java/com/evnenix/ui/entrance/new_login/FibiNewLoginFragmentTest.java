package com.evnenix.ui.entrance.new_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import app.navigation.NativeAction;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.entrance.LoginActivity;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.tarsus.TransmitSdkStandIn;

import fibi.login.listeners.UsernameAdapter;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Manage the users saved on this device (change user, switch user, delete a user). */
@RunWith(RobolectricTestRunner.class)
public class FibiNewLoginFragmentTest {

    private static final String OTHER = "other99";

    @Rule
    public StandInSession session = StandInSession.rule();

    @Before
    public void setUp() throws Exception {
        // Two users have logged in on this device before; the last one's code is stored.
        ((TransmitSdkStandIn) TransmitSDK.getInstance()).setBound(TransmitSdkStandIn.user, true);
        ((TransmitSdkStandIn) TransmitSDK.getInstance()).setBound(OTHER, true);
        FibiApplication.instance.getAuthManager().setUserCode(OTHER);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("didUserApproveLicense", true).commit();
    }

    /** The "change user" link of the entrance screen opens the login screen with the saved users. */
    private FibiNewLoginActivity changeUser() throws Exception {
        ActivityController<LoginActivity> entranceScreen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity entrance = entranceScreen.get();
        shadowOf(entrance).clearNextStartedActivities();
        entrance.binding.forgotPasswordText.performClick();
        Intent next = shadowOf(entrance).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("EXTRA_CHANGE_USER", false));
        // The entrance goes to the background as the login screen opens. The sign-in SDK finds its
        // screen as the one activity not paused, which Robolectric's records don't tell: the
        // entrance is closed so that the login screen is the one found.
        entranceScreen.pause().stop().destroy();
        FibiNewLoginActivity login = Robolectric.buildActivity(FibiNewLoginActivity.class, next).setup().get();
        StandInSession.idleUntil(() -> login.loginFragment != null);
        login.loginFragment.binding.footerBinding.usernameInput.getExpandArrow().performClick();
        StandInSession.idleUntil(() -> StandInSession.listed(login, login.loginFragment.maskUsername(OTHER)));
        return login;
    }

    private static UsernameAdapter.UsernameViewHolder row(FibiNewLoginFragment fragment, int position) {
        return (UsernameAdapter.UsernameViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void choosingAnotherSavedUserLogsThatUserIn() throws Exception {
        FibiNewLoginActivity login = changeUser();
        FibiNewLoginFragment fragment = login.loginFragment;
        // The stored user comes first, then the others the device knows, each masked.
        assertTrue(StandInSession.listed(login, fragment.maskUsername(TransmitSdkStandIn.user)));
        assertEquals(Arrays.asList(OTHER, TransmitSdkStandIn.user), fragment.usernames);

        ((View) StandInSession.find(fragment.recyclerView, fragment.maskUsername(TransmitSdkStandIn.user)).getParent()).performClick();
        StandInSession.idleUntil(() -> login.getPendingFuture() != null && !login.getPendingFuture().isDone());
        fragment.passwordEditText.setText(TransmitSdkStandIn.password);
        fragment.binding.headerBinding.loginButton.performClick();

        assertTrue(StandInSession.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
        assertEquals(NativeAction.ACTION_HOME_SCREEN.toString(), shadowOf(login).getNextStartedActivity().getAction());
        assertEquals(TransmitSdkStandIn.user, FibiApplication.instance.getAuthManager().getUserCode());
    }

    @Test
    public void deletingTheStoredUserAfterConfirmingForgetsIt() throws Exception {
        FibiNewLoginActivity login = changeUser();
        FibiNewLoginFragment fragment = login.loginFragment;
        row(fragment, 0).binding.expandIcon.performClick();
        StandInSession.idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag("ALERT_FRAG_TAG") != null);
        assertTrue(StandInSession.shows(login, login.getString(R.string.transmit_popup_remove_user)));

        StandInSession.find(login.getWindow().getDecorView(), login.getString(R.string.transmit_popup_delete_button_text)).performClick();
        StandInSession.idleUntil(() -> fragment.usernames.size() == 1);

        assertEquals(Arrays.asList(TransmitSdkStandIn.user), fragment.usernames);
        assertFalse(StandInSession.listed(login, fragment.maskUsername(OTHER)));
        assertFalse(TransmitSDK.getInstance().isBoundForUser(OTHER));
        assertNull(FibiApplication.instance.getAuthManager().getUserCode());
    }

    @Test
    public void cancellingTheDeleteKeepsTheUser() throws Exception {
        FibiNewLoginActivity login = changeUser();
        FibiNewLoginFragment fragment = login.loginFragment;
        row(fragment, 0).binding.expandIcon.performClick();
        StandInSession.idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag("ALERT_FRAG_TAG") != null);

        StandInSession.find(login.getWindow().getDecorView(), login.getString(R.string.general_cancel2)).performClick();
        StandInSession.idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag("ALERT_FRAG_TAG") == null);

        assertEquals(Arrays.asList(OTHER, TransmitSdkStandIn.user), fragment.usernames);
        assertTrue(TransmitSDK.getInstance().isBoundForUser(OTHER));
        assertEquals(OTHER, FibiApplication.instance.getAuthManager().getUserCode());
    }

    @Test
    public void withoutAStoredUserTheEntranceOffersNoChangeUser() {
        FibiApplication.instance.getAuthManager().setUserCode(null);
        LoginActivity entrance = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.INVISIBLE, entrance.binding.forgotPasswordText.getVisibility());
    }
}
