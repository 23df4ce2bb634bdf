package com.evnenix.ui.push_notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.data.push_notification.PushNotificationData;
import com.evnenix.ui.entrance.ValidateVersionActivity;
import com.evnenix.ui.entrance.LoginActivity;
import com.evnenix.ui.home_screen.HomeScreenActivity;
import com.evnenix.ui.entrance.new_login.FibiNewLoginFragment;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;
import com.google.firebase.messaging.RemoteMessage;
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

    /**
     * A push of the bank's asking this device's user to approve a request (mCustP "x-USER"):
     * the notification it shows, tapped, opens the approval screen with the pushed request.
     */
    private static TransmitSecondAuthenticationActivity tapNotification() throws Exception {
        Bundle data = new Bundle();
        data.putString("mCustP", "x-" + TransmitSdkStandIn.user);
        data.putString("message", "A transfer waits for your approval");
        Robolectric.setupService(FibiFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Intent[] tapped = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntents();
        Intent intent = tapped[tapped.length - 1];
        assertEquals(TransmitSecondAuthenticationActivity.class.getName(), intent.getComponent().getClassName());
        TransmitSecondAuthenticationActivity activity = Robolectric.buildActivity(TransmitSecondAuthenticationActivity.class, intent).setup().get();
        String ok = activity.getString(R.string.general_ok);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, ok)));
        return activity;
    }

    @Test
    public void aPlainPushAfterAnApprovalRequestOpensTheApp() throws Exception {
        FibiFirebaseMessagingService service = Robolectric.setupService(FibiFirebaseMessagingService.class);
        Bundle approval = new Bundle();
        approval.putString("mCustP", "x-" + TransmitSdkStandIn.user);
        approval.putString("message", "A transfer waits for your approval");
        service.onMessageReceived(new RemoteMessage(approval));
        Bundle plain = new Bundle();
        plain.putString("mCustP", "12-123456");
        plain.putString("message", "Your salary came in");
        service.onMessageReceived(new RemoteMessage(plain));

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The second push's notification (ids count up from 2) opens the app with the pushed account.
        Intent[] tapped = shadowOf(shadowOf(notifications).getNotification(3).contentIntent).getSavedIntents();
        Intent intent = tapped[tapped.length - 1];
        assertEquals(ValidateVersionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("123456", ((PushNotificationData) intent.getParcelableExtra("EXTRA_PUSH_DATA")).getAccount());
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
