package com.evnenix.ui.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.entrance.LoginActivity;
import com.evnenix.ui.push_notifications.FibiFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Open a marketing push and act on it. */
@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void pushPageIsShownAndItsButtonHandsBackTheAction() throws Exception {
        session.answer("getPushLandingPage", "{\"status\":\"success\",\"message\":{\"msgHeader\":\"Spring offer\","
                + "\"msgBody\":\"Open a deposit today\",\"msgAction\":\"2210\",\"msgActionTxt\":\"Go\",\"msgImageUrl\":\"\"}}");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("appVersion", "6.0.23").putBoolean("didUserApproveLicense", true).commit();
        // The bank's push for all its users (action 999, general) with its message id.
        Bundle data = new Bundle();
        data.putString("messageid", "77");
        data.putString("mLandType", "999");
        data.putString("message", "Spring offer");
        Robolectric.setupService(FibiFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));

        // Its notification, tapped, starts the app, which checks its version and opens the entrance.
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Intent[] tapped = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntents();
        Activity launcher = StandInSession.start(tapped[tapped.length - 1]);
        assertTrue(StandInSession.idleUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null));
        Intent entrance = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), entrance.getComponent().getClassName());

        // The entrance opens the push's page.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, entrance).setup().get();
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), page.getComponent().getClassName());
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class, page).setup().get();
        TextView header = activity.findViewById(R.id.landingHeader);
        assertTrue(StandInSession.idleUntil(() -> header.getText().length() > 0));
        assertEquals("Spring offer", header.getText().toString());
        assertEquals("Open a deposit today", ((TextView) activity.findViewById(R.id.landingBody)).getText().toString());

        activity.findViewById(R.id.landingAction).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("2210", shadowOf(activity).getResultIntent().getStringExtra("RESULT_LANDING_ACTION_STRING"));
    }

    @Test
    public void buttonOfAPageThatFailedToLoadLeavesThePageOpen() throws Exception {
        session.answer("getPushLandingPage", "{\"status\":\"error\",\"error\":{\"errorCode\":\"5\",\"desc\":\"Service down\"}}");
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class,
                new Intent().putExtra("messageid", "77")).setup().get();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Service down")));

        activity.findViewById(R.id.landingAction).performClick();
        assertFalse(activity.isFinishing());
    }
}
