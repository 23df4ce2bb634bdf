package com.example.levent.levent.activities;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Read strategy notifications, grouped by strategy, from the smart-trade service. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void listsTheNotificationsGroupedByStrategy() throws Exception {
        session.smartTrade().serve("notification", "[{\"strategyId\":5,\"title\":\"Momentum\",\"timestamp\":\"2026-12-14 10:00\",\"amount\":12.5,\"currency\":\"USD\"},"
                + "{\"strategyId\":7,\"title\":\"Breakout\",\"timestamp\":\"2026-12-14 11:00\",\"amount\":3,\"currency\":\"USD\"}]");
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();

        assertTrue(StandInSession.idleUntil(() -> activity.notifications != null
                && activity.recyclerView.getAdapter() != null));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Momentum")
                && StandInSession.shows(activity, "Breakout")));
    }

    @Test
    public void noNotificationsSurviveATurnOfTheScreen() throws Exception {
        session.smartTrade().serve("notification", "[]");
        ActivityController<NotificationActivity> screen = Robolectric.buildActivity(NotificationActivity.class).setup();
        assertTrue(StandInSession.idleUntil(() -> screen.get().notifications != null));

        // Turning the device rebuilds the screen from its saved (empty) list.
        screen.recreate();

        assertTrue(screen.get().notifications.isEmpty());
        assertNull(screen.get().recyclerView.getAdapter());
    }
}
