package com.example.levent.levent.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.model.Instrument;
import app.model.StrategyReport;
import app.model.Strategy;
import app.model.ComplexStrategy;
import app.ui.listeners.BacktestTimeFragment;
import app.ui.listeners.BacktestingFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.google.gson.Gson;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Backtest a strategy over a chosen period on the smart-trade service. */
@RunWith(RobolectricTestRunner.class)
public class BeckTestingActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();
    private BeckTestingActivity activity;
    private BacktestTimeFragment period;

    @Before
    public void setUp() throws Exception {
        session.smartTrade();
        ComplexStrategy strategy = new ComplexStrategy();
        strategy.id = 5;
        strategy.label = "Momentum";
        strategy.primary = new Strategy();
        strategy.primary.instrument = new Instrument();
        strategy.primary.instrument.name = "BTM";
        // Opened from the strategy card's backtest button.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        BeckTestingActivity.startComplexStrategy(list, true, strategy);
        Intent started = shadowOf(list).getNextStartedActivity();
        activity = Robolectric.buildActivity(BeckTestingActivity.class, started).setup().get();
        period = (BacktestTimeFragment) activity.getSupportFragmentManager().findFragmentByTag(BacktestTimeFragment.TAG);
    }

    @Test
    public void confirmedPeriodStartsTheBacktestAndCloses() throws Exception {
        session.answer("backtest", "\"started\"");
        period.getView().findViewById(R.id.confirm_buttons).performClick();

        assertTrue(StandInSession.idleUntil(activity::isFinishing));
        assertEquals("בדיקת ביצועי עבר החלה", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void periodStartingAfterItsEndIsRefusedWithAnAlert() throws Exception {
        session.answer("backtest", "\"started\"");
        period.startCalendar.add(Calendar.DAY_OF_MONTH, 1);
        period.getView().findViewById(R.id.confirm_buttons).performClick();

        assertFalse(StandInSession.idleUntil(activity::isFinishing));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void switchingToCandlesShowsEachTradeOnce() throws Exception {
        BacktestingFragment result = openReport("{\"btm\":[{\"buySell\":1,\"avgFillPrice\":10}]}");
        result.getView().findViewById(R.id.candle_button).performClick();
        assertEquals(1, result.candleChart.getAnnotations().size());
    }

    @Test
    public void aReportWithNoTradesSwitchesToCandles() throws Exception {
        BacktestingFragment result = openReport("{}");
        result.getView().findViewById(R.id.candle_button).performClick();
        assertTrue(result.candleChart.getAnnotations().isEmpty());
    }

    /** The result screen of a report with these orders, once its chart is drawn. */
    private BacktestingFragment openReport(String orders) throws Exception {
        session.serve("backtesting", "[{\"open\":9,\"high\":11,\"low\":8,\"close\":10,\"time\":\"2026-01-05T10:00:00Z\"}]");
        StrategyReport report = new Gson().fromJson("{\"orders\":" + orders + ",\"pnl\":{},"
                + "\"complexStrategy\":{\"label\":\"Momentum\",\"primaryStrategy\":{\"instrument\":{\"id\":7,\"symbol\":\"BTM\"}}}}", StrategyReport.class);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        BeckTestingActivity.startBacktesting(list, false, report);
        BeckTestingActivity screen = Robolectric.buildActivity(BeckTestingActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        BacktestingFragment result = (BacktestingFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(StandInSession.idleUntil(() -> result.lineChart != null));
        return result;
    }
}
