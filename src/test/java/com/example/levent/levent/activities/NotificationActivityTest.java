package com.example.levent.levent.activities;

import static org.junit.Assert.assertTrue;

import app.intent.ViewUtils;
import app.levent.ApiConfig;
import app.network2.RequestQueue;

import com.evnenix.MarketsTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: read strategy notifications, grouped by strategy, from the smart-trade service. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Rule
    public MarketsTestSupport support = new MarketsTestSupport();

    @Test
    public void listsTheNotificationsGroupedByStrategy() throws Exception {
        String baseUrl = ApiConfig.baseUrl;
        ApiConfig.baseUrl = System.getProperty(RequestQueue.SERVER_PROPERTY) + "/service/";
        ViewUtils.leventApi = null;
        try {
            support.serve("notification", "[{\"strategyId\":5,\"title\":\"Momentum\",\"timestamp\":\"2026-12-14 10:00\",\"amount\":12.5,\"currency\":\"USD\"},"
                    + "{\"strategyId\":7,\"title\":\"Breakout\",\"timestamp\":\"2026-12-14 11:00\",\"amount\":3,\"currency\":\"USD\"}]");
            NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();

            assertTrue(MarketsTestSupport.waitFor(() -> activity.notifications != null
                    && activity.recyclerView.getAdapter() != null));
            assertTrue(MarketsTestSupport.waitFor(() -> MarketsTestSupport.shows(activity, "Momentum")
                    && MarketsTestSupport.shows(activity, "Breakout")));
        } finally {
            ApiConfig.baseUrl = baseUrl;
            ViewUtils.leventApi = null;
        }
    }
}
