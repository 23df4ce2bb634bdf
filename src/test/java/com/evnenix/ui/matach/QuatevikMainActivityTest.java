package com.evnenix.ui.matach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.matach.quatevik_trade.QuatevikTradeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The foreign-currency screen lists each currency's accounts and balances. */
@RunWith(RobolectricTestRunner.class)
public class QuatevikMainActivityTest {

    static final String ACCOUNTS = "{\"status\":\"success\",\"message\":{\"messages\":[],"
            + "\"totalInShekel\":\"36,120.00\",\"totalInDollar\":\"10,000.00\",\"legalNotes\":[\"Rates are indicative\"],"
            + "\"currencies\":[{\"header\":\"US Dollar\",\"rate\":\"3.612\",\"currencyType\":\"1\",\"isCurrForSell\":\"1\","
            + "\"accounts\":[{\"name\":\"Current\",\"typeLabel\":\"105\",\"currentBalance\":\"10,000.00\",\"currentBalanceInShekel\":\"36,120.00\","
            + "\"cashBalance\":\"9,500.00\",\"cashBalanceInShekel\":\"34,314.00\",\"isAccountForSell\":\"1\","
            + "\"bankNumber\":\"31\",\"branchNumber\":\"12\",\"accountNumber\":\"123456\"}]}]}}";

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void listsTheBalancesAndBuyOpensTheTrade() throws Exception {
        session.answer("getForeignCurrencyAccount", ACCOUNTS);
        Activity activity = StandInSession.start(new Intent(NativeAction.ACTION_QUATEVIK.toString()));

        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "US Dollar")));
        assertTrue(StandInSession.listed(activity, "36,120.00"));
        assertTrue(StandInSession.listed(activity, "9,500.00"));
        assertTrue(StandInSession.shows(activity, "Rates are indicative"));

        activity.findViewById(R.id.quatevikGroupBuy).performClick();

        Intent trade = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuatevikTradeActivity.class.getName(), trade.getComponent().getClassName());
        assertFalse(trade.getBooleanExtra("EXTRA_MODE_SELL", true));
    }

    @Test
    public void failedCallShowsTheError() throws Exception {
        session.answer("getForeignCurrencyAccount", "{\"status\":\"error\",\"error\":{\"errorCode\":\"5\",\"desc\":\"Service down\"}}");
        Activity activity = StandInSession.start(new Intent(NativeAction.ACTION_QUATEVIK.toString()));

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Service down")));
        assertFalse(StandInSession.listed(activity, "US Dollar"));
    }

    @Test
    public void noAccountsShowsTheBannerInsteadOfAnError() throws Exception {
        session.answer("getForeignCurrencyAccount", "{\"status\":\"success\",\"message\":{\"messages\":[{\"id\":\"NO_DATA\",\"value\":\"No accounts\"}],\"currencies\":[]}}");
        Activity activity = StandInSession.start(new Intent(NativeAction.ACTION_QUATEVIK.toString()));

        View banner = activity.findViewById(R.id.adRootLayout);
        assertTrue(StandInSession.idleUntil(() -> banner.getVisibility() == View.VISIBLE));
        assertFalse(StandInSession.shows(activity, "No accounts"));
    }

    @Test
    public void pinchingTheCurrenciesShowsTheAccounts() throws Exception {
        session.answer("getForeignCurrencyAccount", ACCOUNTS);
        Activity activity = StandInSession.start(new Intent(NativeAction.ACTION_QUATEVIK.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "US Dollar")));

        View list = activity.findViewById(R.id.quatevikMainExpandableList);
        pinch(list, 800, 400, 200);

        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "US Dollar 105")));
        assertTrue(StandInSession.listed(activity, "10,000.00"));
    }

    /**
     * Two fingers put down the given distance apart, then brought closer, then lifted: on the list
     * laid out at a phone's size, below its rows.
     */
    private static void pinch(View view, float... distances) {
        long time = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[1].id = 1;
        fingers[0].toolType = fingers[1].toolType = MotionEvent.TOOL_TYPE_FINGER;
        view.dispatchTouchEvent(touch(time, MotionEvent.ACTION_DOWN, 1, fingers, distances[0]));
        view.dispatchTouchEvent(touch(time, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, fingers, distances[0]));
        for (float distance : distances) {
            time += 20;
            view.dispatchTouchEvent(touch(time, MotionEvent.ACTION_MOVE, 2, fingers, distance));
        }
        float last = distances[distances.length - 1];
        view.dispatchTouchEvent(touch(time, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, fingers, last));
        view.dispatchTouchEvent(touch(time, MotionEvent.ACTION_UP, 1, fingers, last));
    }

    private static MotionEvent touch(long time, int action, int count, MotionEvent.PointerProperties[] fingers, float distance) {
        MotionEvent.PointerCoords[] points = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        points[0].x = 500 - distance / 2;
        points[1].x = 500 + distance / 2;
        points[0].y = points[1].y = 1800;
        return MotionEvent.obtain(time, time, action, count, fingers, points, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
