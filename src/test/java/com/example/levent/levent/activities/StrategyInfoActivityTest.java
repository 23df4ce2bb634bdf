package com.example.levent.levent.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.model.ComplexStrategy;

import com.evnenix.StandInSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A strategy's trading history, from the smart-trade service. */
@RunWith(RobolectricTestRunner.class)
public class StrategyInfoActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Before
    public void setUp() throws Exception {
        session.smartTrade();
    }

    @Test
    public void listsTheStrategysTrades() throws Exception {
        session.serve("5", "[{\"pnl\":12.5,\"entryTime\":\"2026-12-14 10:00\",\"exitTime\":\"2026-12-14 11:30\"},"
                + "{\"pnl\":-3,\"entryTime\":\"2026-12-14 12:00\",\"exitTime\":\"2026-12-14 12:45\"}]");
        ComplexStrategy strategy = new ComplexStrategy();
        strategy.id = 5;
        strategy.label = "Momentum";
        // Opened from the strategy list of the smart-trade screen.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        StrategyInfoActivity.start(list, strategy);
        Intent started = shadowOf(list).getNextStartedActivity();
        StrategyInfoActivity activity = Robolectric.buildActivity(StrategyInfoActivity.class, started).setup().get();

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "2026-12-14 11:30")
                && StandInSession.shows(activity, "-3.0")));
        assertTrue(StandInSession.shows(activity, "Momentum"));
    }
}
