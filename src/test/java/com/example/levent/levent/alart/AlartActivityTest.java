package com.example.levent.levent.alart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.navigation.NativeAction;
import app.ui.listeners.DashboardFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.levent.FibiLeventActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Set a price alert on a security, from the smart-trade dashboard's alert list. */
@RunWith(RobolectricTestRunner.class)
public class AlartActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Before
    public void setUp() throws Exception {
        session.smartTrade();
    }

    @Test
    public void priceAlertIsSavedAndListed() throws Exception {
        smartTradeAnswers().serve("orderBy", "[{\"id\":11,\"symbol\":\"BTM\",\"name\":\"Beta Motors\",\"type\":\"STOCK\",\"currency\":\"USD\"}]");
        StandInSession.signedIn();
        FibiLeventActivity levent = (FibiLeventActivity) StandInSession.start(new Intent(NativeAction.ACTION_LEVENT.toString()));
        assertTrue(StandInSession.idleUntil(() -> levent.getSupportFragmentManager().findFragmentByTag(DashboardFragment.TAG) != null));
        DashboardFragment dashboard = (DashboardFragment) levent.getSupportFragmentManager().findFragmentByTag(DashboardFragment.TAG);
        dashboard.titleSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        // The alert list's "new" button opens the alert search.
        levent.findViewById(R.id.create_new_strategy).performClick();
        Intent started = shadowOf(levent).getNextStartedActivityForResult().intent;
        AlartActivity activity = Robolectric.buildActivity(AlartActivity.class, started).setup().get();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "Beta Motors")));

        ((View) StandInSession.find(activity.getWindow().getDecorView(), "Beta Motors").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.alart_by_price).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.alart_below).performClick();
        ((EditText) activity.findViewById(R.id.alart_value)).setText("130");
        session.answer("NotificationStrategy", "{\"id\":12}")
                .serve("NotificationStrategy", "[{\"id\":12,\"symbol\":\"BTM\",\"name\":\"Beta Motors\",\"isActive\":true,"
                        + "\"creationDate\":\"2026-12-15T10:00:00.000\",\"conditions\":[{\"direction\":1,\"expression\":{\"type\":14},"
                        + "\"detail\":{\"values\":{\"parameter\":\"130\"}}}]}]");
        activity.findViewById(R.id.alart_save).performClick();

        assertTrue(StandInSession.idleUntil(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Back on the dashboard, its alert list shows the new alert with its condition.
        shadowOf(levent).receiveResult(started, Activity.RESULT_OK, null);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(levent, "התראה כאשר המחיר מתחת")));
    }

    @Test
    public void papersSearchFlagOpensTheAlertSearchOnIt() throws Exception {
        smartTradeAnswers().serve("orderBy", "[{\"id\":12,\"symbol\":\"GMF\",\"name\":\"Gamma Foods\",\"type\":\"STOCK\",\"currency\":\"USD\"}]")
                .serve("search", "[{\"id\":11,\"symbol\":\"BTM\",\"name\":\"Beta Motors\",\"type\":\"STOCK\",\"currency\":\"USD\"}]");
        StandInSession.signedIn();
        // As a paper's "smart trade" button opens the service.
        FibiLeventActivity levent = (FibiLeventActivity) StandInSession.start(
                new Intent(NativeAction.ACTION_LEVENT.toString()).putExtra("EXTRA_SEARCH_FLAG", "BTM"));
        assertTrue(StandInSession.idleUntil(() -> shadowOf(levent).peekNextStartedActivityForResult() != null));
        Intent started = shadowOf(levent).getNextStartedActivityForResult().intent;
        AlartActivity activity = Robolectric.buildActivity(AlartActivity.class, started).setup().get();

        assertEquals("BTM", ((EditText) activity.findViewById(R.id.search_toolbar)).getText().toString());
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "Beta Motors")));
        // The results take the place of the tabs' lists.
        assertFalse(StandInSession.listed(activity, "Gamma Foods"));
    }

    private StandInSession smartTradeAnswers() throws Exception {
        return session.answer("leventAccDetailes", "{\"status\":\"success\",\"message\":{\"messages\":[],\"flagTnaySaf\":\"1\",\"flagRishum\":\"1\"}}")
                .answer("getSSOLevent", "{\"status\":\"success\",\"message\":{\"messages\":[],\"LeventSSOToken\":\"sso-token\"}}")
                .serve("permition", "{\"bankEmployee\":false,\"shortPermition\":true,\"leventServicePermition\":true}")
                .serve("Strategy", "[]")
                .serve("NotificationStrategy", "[]");
    }
}
