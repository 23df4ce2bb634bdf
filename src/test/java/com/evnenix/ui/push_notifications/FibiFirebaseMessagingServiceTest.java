package com.evnenix.ui.push_notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.entrance.LoginActivity;
import com.evnenix.ui.home_screen.HomeScreenActivity;
import com.evnenix.ui.entrance.new_login.FibiNewLoginFragment;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.tarsus.TransmitSdkStandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Approve or deny a request pushed to this device ("mobile approve"). */
@RunWith(RobolectricTestRunner.class)
public class FibiFirebaseMessagingServiceTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Before
    public void setUp() throws Exception {
        // The user has logged in on this device before.
        ((TransmitSdkStandIn) TransmitSDK.getInstance()).setBound(TransmitSdkStandIn.user, true);
    }

    /** The tapped notification's screen, showing the pushed request. */
    private static TransmitSecondAuthenticationActivity tapNotification() throws Exception {
        // Every push first goes through the wallet SDK's push parser, which reads strings the code
        // hides: the test starts from the notification's intent, as the service builds it for a
        // push whose mCustP is "x-USER".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransmitSecondAuthenticationActivity.class);
        intent.putExtra("JORNEY_ID", "MobileApprove");
        intent.putExtra("USER_NAME", TransmitSdkStandIn.user);
        TransmitSecondAuthenticationActivity activity = Robolectric.buildActivity(TransmitSecondAuthenticationActivity.class, intent).setup().get();
        String ok = activity.getString(R.string.general_ok);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, ok)));
        return activity;
    }

    @Test
    public void approvingWithThePasswordReportsSuccessThenGoesToLogin() throws Exception {
        TransmitSecondAuthenticationActivity activity = tapNotification();
        StandInSession.find(activity.getWindow().getDecorView(), activity.getString(R.string.general_ok)).performClick();

        // Approving asks for the user's password.
        assertTrue(StandInSession.idleUntil(() -> activity.loginFragment != null && activity.loginFragment.passwordEditText != null
                && activity.getPendingFuture() != null && !activity.getPendingFuture().isDone()));
        FibiNewLoginFragment fragment = activity.loginFragment;
        fragment.passwordEditText.setText(TransmitSdkStandIn.password);
        fragment.binding.headerBinding.loginButton.performClick();

        String approved = activity.getString(R.string.transmit_mobile_approve_success);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, approved)));
        StandInSession.find(activity.getWindow().getDecorView(), activity.getString(R.string.general_close2)).performClick();
        assertTrue(StandInSession.idleUntil(activity::isFinishing));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void denyingWhileSignedInReportsItNotApprovedThenReturnsHome() throws Exception {
        StandInSession.signedIn();
        TransmitSecondAuthenticationActivity activity = tapNotification();
        StandInSession.find(activity.getWindow().getDecorView(), activity.getString(R.string.general_close2)).performClick();

        String denied = activity.getString(R.string.transmit_mobile_approve_fail);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, denied)));
        StandInSession.find(activity.getWindow().getDecorView(), activity.getString(R.string.general_close2)).performClick();
        assertTrue(StandInSession.idleUntil(activity::isFinishing));
        assertEquals(HomeScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
