package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.levent.FibiLeventActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The smart-trade dashboard lists the user's strategies and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Before
    public void setUp() throws Exception {
        session.smartTrade();
    }

    @Test
    public void deletedStrategyLeavesTheList() throws Exception {
        session.answer("leventAccDetailes", "{\"status\":\"success\",\"message\":{\"messages\":[],\"flagTnaySaf\":\"1\",\"flagRishum\":\"1\"}}")
                .answer("getSSOLevent", "{\"status\":\"success\",\"message\":{\"messages\":[],\"LeventSSOToken\":\"sso-token\"}}")
                .serve("permition", "{\"bankEmployee\":false,\"shortPermition\":true,\"leventServicePermition\":true}")
                .serve("Strategy", "[{\"id\":5,\"label\":\"Momentum\",\"status\":1,\"active\":true,\"roundTrips\":2,"
                        + "\"realizedPNL\":12.5,\"unrealizedPNL\":1.5},{\"id\":6,\"label\":\"Breakout\",\"status\":2,\"roundTrips\":0}]");
        StandInSession.signedIn();
        FibiLeventActivity activity = (FibiLeventActivity) StandInSession.start(new Intent(NativeAction.ACTION_LEVENT.toString()));

        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "Breakout") && activity
                .getSharedPreferences("leventPrefs", Context.MODE_PRIVATE).getBoolean("leventPermission", false)));
        RecyclerView list = activity.findViewById(R.id.dashboard_recycler_view);

        // A running strategy is not deleted: the disabled dialog tells so, and its closing icon closes it.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_button_icon).performClick();
        Dialog disabled = ShadowDialog.getLatestDialog();
        assertTrue(disabled.isShowing() && StandInSession.find(disabled.getWindow().getDecorView(),
                activity.getString(R.string.levent_dashboard_disabled_text)) != null);
        disabled.findViewById(R.id.closing_icon).performClick();
        assertFalse(disabled.isShowing());

        // The service deletes it (GET strategy/delete/5) and lists none after that.
        session.serve("5", "").serve("Strategy", "[]");
        activity.findViewById(R.id.delete_button_icon).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(StandInSession.idleUntil(() -> !StandInSession.shows(activity, "Momentum")));

        // The last row holds the unregister button alone, with its word; a tap opens the unregister alert.
        View lastRow = list.findViewHolderForAdapterPosition(0).itemView;
        TextView unregister = lastRow.findViewById(R.id.unregister_button);
        assertEquals(activity.getString(R.string.levent_unregister_button), unregister.getText().toString());
        assertTrue(unregister.isShown() && !lastRow.findViewById(R.id.delete_button_icon).isShown());
        unregister.performClick();
        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag("UNREGISTER_DIALOG_FRAGMENT_TAG") != null));
    }

    @Test
    public void userWithoutTheServicePermissionCannotStartAStrategy() throws Exception {
        session.answer("leventAccDetailes", "{\"status\":\"success\",\"message\":{\"messages\":[],\"flagTnaySaf\":\"1\",\"flagRishum\":\"1\"}}")
                .answer("getSSOLevent", "{\"status\":\"success\",\"message\":{\"messages\":[],\"LeventSSOToken\":\"sso-token\"}}")
                .serve("permition", "{\"bankEmployee\":false,\"shortPermition\":false,\"leventServicePermition\":false}")
                .serve("Strategy", "[{\"id\":5,\"label\":\"Momentum\",\"status\":1,\"roundTrips\":0}]");
        StandInSession.signedIn();
        FibiLeventActivity activity = (FibiLeventActivity) StandInSession.start(new Intent(NativeAction.ACTION_LEVENT.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Momentum") && activity
                .getSharedPreferences("leventPrefs", Context.MODE_PRIVATE).contains("leventPermission")));

        activity.findViewById(R.id.start_button).performClick();

        assertEquals("אין הרשאה להפעלת אסטרטגיות", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userWithoutTheServicePermissionCannotEditAStrategy() throws Exception {
        session.answer("leventAccDetailes", "{\"status\":\"success\",\"message\":{\"messages\":[],\"flagTnaySaf\":\"1\",\"flagRishum\":\"1\"}}")
                .answer("getSSOLevent", "{\"status\":\"success\",\"message\":{\"messages\":[],\"LeventSSOToken\":\"sso-token\"}}")
                .serve("permition", "{\"bankEmployee\":false,\"shortPermition\":false,\"leventServicePermition\":false}")
                .serve("Strategy", "[{\"id\":5,\"label\":\"Momentum\",\"status\":1,\"roundTrips\":0}]");
        StandInSession.signedIn();
        FibiLeventActivity activity = (FibiLeventActivity) StandInSession.start(new Intent(NativeAction.ACTION_LEVENT.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Momentum") && activity
                .getSharedPreferences("leventPrefs", Context.MODE_PRIVATE).contains("leventPermission")));
        shadowOf(activity).clearNextStartedActivities();

        activity.findViewById(R.id.edit_button_icon).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
