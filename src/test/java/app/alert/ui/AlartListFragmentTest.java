package app.alert.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.navigation.NativeAction;
import app.ui.listeners.DashboardFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.levent.FibiLeventActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Manage my alerts: the dashboard's alert list, and deleting an alert. */
@RunWith(RobolectricTestRunner.class)
public class AlartListFragmentTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Before
    public void setUp() throws Exception {
        session.smartTrade();
    }

    @Test
    public void deletedAlertLeavesTheList() throws Exception {
        session.answer("leventAccDetailes", "{\"status\":\"success\",\"message\":{\"messages\":[],\"flagTnaySaf\":\"1\",\"flagRishum\":\"1\"}}")
                .answer("getSSOLevent", "{\"status\":\"success\",\"message\":{\"messages\":[],\"LeventSSOToken\":\"sso-token\"}}")
                .serve("permition", "{\"bankEmployee\":false,\"shortPermition\":true,\"leventServicePermition\":true}")
                .serve("Strategy", "[]")
                .serve("NotificationStrategy", "[{\"id\":9,\"symbol\":\"BTM\",\"name\":\"Beta above 130\",\"isActive\":true,"
                        + "\"creationDate\":\"2026-12-14T10:00:00\",\"conditions\":[{\"direction\":0,\"expression\":{\"type\":14},"
                        + "\"detail\":{\"values\":{\"parameter\":\"130\"}}}]}]");
        StandInSession.signedIn();
        FibiLeventActivity activity = (FibiLeventActivity) StandInSession.start(new Intent(NativeAction.ACTION_LEVENT.toString()));
        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(DashboardFragment.TAG) != null));
        DashboardFragment dashboard = (DashboardFragment) activity.getSupportFragmentManager().findFragmentByTag(DashboardFragment.TAG);

        // The title spinner's second entry shows the alerts.
        dashboard.titleSpinner.setSelection(1);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Beta above 130")));

        session.answer("delete", "\"deleted\"").serve("NotificationStrategy", "[]");
        activity.findViewById(R.id.delete_alert_item).performClick();

        assertTrue(StandInSession.idleUntil(() -> !StandInSession.shows(activity, "Beta above 130")));
    }
}
