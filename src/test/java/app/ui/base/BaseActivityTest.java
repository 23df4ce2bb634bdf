package app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import app.navigation.NativeAction;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.entrance.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

/** Log out from the drawer's exit, or be logged out when the session times out. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void exitAsksThenLogsOutToTheEntrance() throws Exception {
        BaseActivity home = (BaseActivity) StandInSession.start(new Intent(NativeAction.ACTION_HOME_SCREEN.toString()));
        shadowOf(home).clearNextStartedActivities();
        home.getNavDrawerPresenter().exitText.performClick();
        String confirm = home.getString(R.string.dialog_positive_button);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(home, home.getString(R.string.logout_confirm))));
        StandInSession.find(home.getWindow().getDecorView(), confirm).performClick();

        assertTrue(StandInSession.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(FibiApplication.instance.getDataRepository().getLoginData());
    }

    /** A logout that the server refuses, with no error code, still leads to the entrance. */
    @Test
    public void aRefusedLogoutStillGoesToTheEntrance() throws Exception {
        session.answer("logout", "{\"status\":\"error\",\"error\":{\"desc\":\"Try again later\"}}");
        BaseActivity home = (BaseActivity) StandInSession.start(new Intent(NativeAction.ACTION_HOME_SCREEN.toString()));
        shadowOf(home).clearNextStartedActivities();
        home.getNavDrawerPresenter().exitText.performClick();
        String confirm = home.getString(R.string.dialog_positive_button);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(home, home.getString(R.string.logout_confirm))));
        StandInSession.find(home.getWindow().getDecorView(), confirm).performClick();

        assertTrue(StandInSession.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sessionTimeoutShowsTheDisconnectDialogThenTheEntrance() throws Exception {
        BaseActivity home = (BaseActivity) StandInSession.start(new Intent(NativeAction.ACTION_HOME_SCREEN.toString()));
        shadowOf(home).clearNextStartedActivities();
        // The alarm that each request moves to the session's end goes off.
        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        alarm.operation.send();
        assertTrue(StandInSession.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.auto_network_disconnect), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertTrue(StandInSession.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(FibiApplication.instance.getDataRepository().getLoginData());
    }
}
