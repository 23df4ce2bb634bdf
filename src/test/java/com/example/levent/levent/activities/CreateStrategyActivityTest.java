package com.example.levent.levent.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evnenix.StandInSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Creating a strategy starts with choosing a stock from the service's lists. */
@RunWith(RobolectricTestRunner.class)
public class CreateStrategyActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Before
    public void setUp() throws Exception {
        session.smartTrade();
    }

    @Test
    public void newStrategyOffersTheServicesInstruments() throws Exception {
        session.serve("orderBy", "[{\"id\":11,\"instrumentId\":11,\"symbol\":\"BTM\",\"code\":\"BTM\",\"name\":\"Beta Motors\","
                + "\"type\":\"STOCK\",\"currency\":\"USD\"}]");
        // Opened by the dashboard's new-strategy button.
        FragmentActivity dashboard = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Fragment();
        dashboard.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        CreateStrategyActivity.startCreate(host, 1);
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        CreateStrategyActivity activity = Robolectric.buildActivity(CreateStrategyActivity.class, started).setup().get();

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Beta Motors")));
    }
}
