package com.example.levent.levent.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.NativeAction;
import app.ui.listeners.DateTimeStepFragment;
import app.ui.listeners.FifthStepFragment;
import app.ui.listeners.FirstStepFragment;
import app.ui.listeners.FourthStepFragment;
import app.ui.listeners.IndicatorChartFragment;
import app.ui.listeners.ProfileFragment;
import app.ui.listeners.SecondStepFragment;
import app.ui.listeners.StartTimeFragment;
import app.ui.listeners.StopPricePercentFragment;

import com.example.levent.levent.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.levent.FibiLeventActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.TimeZone;

/**
 * Creating a strategy from the smart-trade dashboard: the stock is chosen from the service's lists
 * and bought through the order dialog (the quantity first left empty), then the start time, an
 * entry price, a take-profit percentage and a name (a tap beside its controls reaching no step
 * beneath) lead to the summary, whose save sends the strategy to the service and lists it on the
 * dashboard. Opened for edit (through a Parcel, as on a device), its summary shows it and its save
 * sends it whole as edited.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateStrategyActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Before
    public void setUp() throws Exception {
        session.smartTrade();
        session.answer("leventAccDetailes", "{\"status\":\"success\",\"message\":{\"messages\":[],\"flagTnaySaf\":\"1\",\"flagRishum\":\"1\"}}")
                .answer("getSSOLevent", "{\"status\":\"success\",\"message\":{\"messages\":[],\"LeventSSOToken\":\"sso-token\"}}")
                .serve("permition", "{\"bankEmployee\":false,\"shortPermition\":true,\"leventServicePermition\":true}");
    }

    @Test
    public void newStrategyIsSavedListedAndEdited() throws Exception {
        session.serve("Strategy", "[]");
        session.serve("orderBy", "[{\"id\":11,\"instrumentId\":11,\"symbol\":\"BTM\",\"code\":\"BTM\",\"name\":\"Beta Motors\","
                + "\"type\":\"STOCK\",\"currency\":\"USD\",\"bankCode\":\"\"},{\"id\":12,\"instrumentId\":12,\"symbol\":\"GMA\","
                + "\"code\":\"GMA\",\"name\":\"Gamma Foods\",\"type\":\"STOCK\",\"currency\":\"USD\",\"bankCode\":\"\"}]");
        session.serve("11", "{\"id\":11,\"instrumentId\":11,\"symbol\":\"BTM\",\"name\":\"Beta Motors\",\"price\":\"12.5\","
                + "\"usdValue\":\"3.40\",\"percentChange\":\"-1.2\",\"currentPosition\":\"37\",\"minQuantity\":1,\"currency\":\"USD\"}");
        session.serve("aggregated", "[{\"open\":12.1,\"high\":12.9,\"low\":12.0,\"close\":12.5,\"volume\":1500,\"time\":\"2024-03-04T10:00:00Z\"},"
                + "{\"open\":12.5,\"high\":12.8,\"low\":12.2,\"close\":12.4,\"volume\":900,\"time\":\"2024-03-05T10:00:00Z\"}]");
        session.answer("Strategy", "{\"id\":9,\"label\":\"Breakout\"}").answer("edit", "{}");
        FibiLeventActivity dashboard = openDashboard();
        assertTrue(StandInSession.idleUntil(() -> dashboard.findViewById(R.id.create_new_strategy) != null));
        press(dashboard.findViewById(R.id.create_new_strategy));
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        CreateStrategyActivity activity = Robolectric.buildActivity(CreateStrategyActivity.class, started).setup().get();

        // The stock's row opens to its buy button, which shows the order dialog.
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "Beta Motors")));
        View stock = row(StandInSession.find(activity.getWindow().getDecorView(), "Beta Motors"));
        RecyclerView list = (RecyclerView) stock.getParent();
        press(stock);
        assertTrue("the stock's row opens", StandInSession.idleUntil(() -> {
            // scrolled to the opened part, under the stock's row
            list.scrollToPosition(1);
            StandInSession.listed(activity, "Beta Motors");
            View buy = activity.findViewById(R.id.buy_container);
            return buy != null && buy.isShown();
        }));
        press(activity.findViewById(R.id.buy_container));
        assertTrue("the order dialog opens", StandInSession.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog order = ShadowDialog.getLatestDialog();
        View dialog = order.getWindow().getDecorView();
        assertNotNull("the stock", StandInSession.find(dialog, "BTM"));
        assertNotNull("its price", StandInSession.find(dialog, "12.5"));

        press(order.findViewById(R.id.confirm_privacy_button));
        assertTrue("an empty quantity is not taken", order.isShowing());
        ((EditText) order.findViewById(R.id.amount_of_shares_edit)).setText("8");
        assertEquals("the quantity's value", "100.0", ((TextView) order.findViewById(R.id.expected_value_value)).getText().toString());
        press(order.findViewById(R.id.confirm_privacy_button));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse("the order dialog closes", order.isShowing());

        press(step(activity, SecondStepFragment.TAG).findViewById(R.id.confirm_privacy_button));
        press(step(activity, StartTimeFragment.TAG).findViewById(R.id.confirm_button));
        // The entry: the stock's price above 13.
        press(step(activity, FourthStepFragment.TAG).findViewById(R.id.card_by_price));
        View price = step(activity, IndicatorChartFragment.BASE_TAG);
        ((EditText) price.findViewById(R.id.price_edit)).setText("13");
        press(price.findViewById(R.id.confirm_button_price));
        press(step(activity, FourthStepFragment.TAG).findViewById(R.id.confirm_button));
        // The exit: a 5% profit.
        press(step(activity, FifthStepFragment.TAG).findViewById(R.id.profit_price));
        View profit = step(activity, StopPricePercentFragment.FRAGMENT_TAG);
        ((EditText) profit.findViewById(R.id.editable_percent)).setText("5");
        press(profit.findViewById(R.id.confirm_button));
        press(step(activity, FifthStepFragment.TAG).findViewById(R.id.confirm_button));
        View name = step(activity, FirstStepFragment.TAG);
        // The steps before lie beneath the name step: a tap under its button (over the start
        // time's field and an exit card) stays on it.
        tap(activity, name.findViewById(R.id.first_step_button), 20);
        assertFalse("no step beneath opens a picker", ShadowDialog.getLatestDialog().isShowing());
        List<Fragment> steps = activity.getSupportFragmentManager().getFragments();
        assertEquals("nor another step", FirstStepFragment.TAG, steps.get(steps.size() - 1).getTag());
        ((EditText) name.findViewById(R.id.firs_step_et)).setText("Breakout");
        press(name.findViewById(R.id.first_step_button));

        View summary = step(activity, ProfileFragment.TAG);
        assertNotNull("the summary shows the name", StandInSession.find(summary, "Breakout"));
        press(summary.findViewById(R.id.profile_check_box));
        press(summary.findViewById(R.id.confirm_button));
        assertTrue("the wizard closes once saved", StandInSession.idleUntil(activity::isFinishing));
        String sent = session.server.lastBodies.get("Strategy");
        assertTrue(sent, sent.contains("\"label\":\"Breakout\"") && sent.contains("\"checked\":true"));
        assertTrue(sent, sent.contains("\"symbol\":\"BTM\"") && sent.contains("\"defaultQuantity\":\"8\""));
        assertTrue(sent, sent.contains("\"parameter\":\"13\"") && sent.contains("\"parameter\":\"+5\""));
        assertTrue("made at a time", sent.contains("\"timestamp\":\"20"));

        // The service keeps it under its id.
        JsonObject saved = JsonParser.parseString(sent).getAsJsonObject();
        saved.addProperty("id", 9);
        saved.addProperty("status", 1);
        session.serve("Strategy", "[" + saved + "]");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        shadowOf(dashboard).receiveResult(started, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertTrue("the dashboard lists it", StandInSession.idleUntil(() -> StandInSession.shows(dashboard, "Breakout")));

        // Opened for edit, its intent crosses to the wizard as a Parcel (as on a device).
        session.server.lastBodies.remove("Strategy");
        press(dashboard.findViewById(R.id.edit_button_icon));
        Parcel parcel = Parcel.obtain();
        shadowOf(dashboard).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CreateStrategyActivity edit = Robolectric.buildActivity(CreateStrategyActivity.class,
                Intent.CREATOR.createFromParcel(parcel)).setup().get();
        parcel.recycle();
        View editSummary = step(edit, ProfileFragment.TAG);
        assertNotNull("its name", StandInSession.find(editSummary, "Breakout"));
        assertNotNull("its start time", StandInSession.find(editSummary, saved.get("startTime").getAsString()));
        press(editSummary.findViewById(R.id.confirm_button));
        assertTrue("the wizard closes once saved", StandInSession.idleUntil(edit::isFinishing));
        assertEquals("sent as edited, whole", saved, JsonParser.parseString(session.server.lastBodies.get("edit")));
        assertFalse("nothing is added", session.server.lastBodies.containsKey("Strategy"));
    }

    @Test
    public void exitTimeIsChosenWestOfGreenwich() throws Exception {
        session.serve("Strategy", "[]");
        session.serve("orderBy", "[{\"id\":11,\"instrumentId\":11,\"symbol\":\"BTM\",\"code\":\"BTM\",\"name\":\"Beta Motors\","
                + "\"type\":\"STOCK\",\"currency\":\"USD\",\"bankCode\":\"\"}]");
        session.serve("11", "{\"id\":11,\"instrumentId\":11,\"symbol\":\"BTM\",\"name\":\"Beta Motors\",\"price\":\"12.5\","
                + "\"usdValue\":\"3.40\",\"percentChange\":\"-1.2\",\"currentPosition\":\"37\",\"minQuantity\":1,\"currency\":\"USD\","
                + "\"startTime\":\"00:00\",\"endTime\":\"23:59\"}");
        session.serve("aggregated", "[{\"open\":12.1,\"high\":12.9,\"low\":12.0,\"close\":12.5,\"volume\":1500,\"time\":\"2024-03-04T10:00:00Z\"},"
                + "{\"open\":12.5,\"high\":12.8,\"low\":12.2,\"close\":12.4,\"volume\":900,\"time\":\"2024-03-05T10:00:00Z\"}]");
        CreateStrategyActivity activity = openWizard();
        Dialog order = orderDialog(activity, R.id.buy_container);
        ((EditText) order.findViewById(R.id.amount_of_shares_edit)).setText("8");
        press(order.findViewById(R.id.confirm_privacy_button));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        press(step(activity, SecondStepFragment.TAG).findViewById(R.id.confirm_privacy_button));
        press(step(activity, StartTimeFragment.TAG).findViewById(R.id.confirm_button));
        press(step(activity, FourthStepFragment.TAG).findViewById(R.id.card_by_price));
        View price = step(activity, IndicatorChartFragment.BASE_TAG);
        ((EditText) price.findViewById(R.id.price_edit)).setText("13");
        press(price.findViewById(R.id.confirm_button_price));
        press(step(activity, FourthStepFragment.TAG).findViewById(R.id.confirm_button));

        // The device's clock is five hours behind Greenwich: the chosen time carries "-0500".
        TimeZone zone = DateTimeStepFragment.DATE_FORMAT.getTimeZone();
        DateTimeStepFragment.DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT-05:00"));
        try {
            press(step(activity, FifthStepFragment.TAG).findViewById(R.id.exit_time));
            press(step(activity, DateTimeStepFragment.TAG).findViewById(R.id.confirm_button));
            View fifth = step(activity, FifthStepFragment.TAG);
            assertTrue("the exit time is kept", StandInSession.idleUntil(() -> fifth.findViewById(R.id.card_exit_time).isShown()));
            // Opened again, the step shows the chosen time.
            press(fifth.findViewById(R.id.exit_time));
            TextView time = step(activity, DateTimeStepFragment.TAG).findViewById(R.id.time_picker_step);
            assertTrue(time.getText().toString(), time.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        } finally {
            DateTimeStepFragment.DATE_FORMAT.setTimeZone(zone);
        }
    }

    @Test
    public void shortSaleQuantityWithACommaIsRefused() throws Exception {
        session.serve("Strategy", "[]");
        session.serve("orderBy", "[{\"id\":11,\"instrumentId\":11,\"symbol\":\"BTM\",\"code\":\"BTM\",\"name\":\"Beta Motors\","
                + "\"type\":\"STOCK\",\"currency\":\"USD\",\"bankCode\":\"\"}]");
        session.serve("11", "{\"id\":11,\"instrumentId\":11,\"symbol\":\"BTM\",\"name\":\"Beta Motors\",\"price\":\"12.5\","
                + "\"usdValue\":\"3.40\",\"percentChange\":\"-1.2\",\"currentPosition\":\"37\",\"minQuantity\":1,\"currency\":\"USD\"}");
        CreateStrategyActivity activity = openWizard();
        Dialog order = orderDialog(activity, R.id.sell_sh_container);

        // The short sale's quantity field takes any text; "1,5" is no whole number of shares.
        ((EditText) order.findViewById(R.id.amount_of_shares_edit)).setText("1,5");
        press(order.findViewById(R.id.confirm_privacy_button));
        assertEquals("ניתן להזין ספרות בלבד", ShadowToast.getTextOfLatestToast());
        assertTrue("the order dialog stays", order.isShowing());
    }

    private static FibiLeventActivity openDashboard() throws Exception {
        StandInSession.signedIn();
        return (FibiLeventActivity) StandInSession.start(new Intent(NativeAction.ACTION_LEVENT.toString()));
    }

    private static CreateStrategyActivity openWizard() throws Exception {
        FibiLeventActivity dashboard = openDashboard();
        assertTrue(StandInSession.idleUntil(() -> dashboard.findViewById(R.id.create_new_strategy) != null));
        press(dashboard.findViewById(R.id.create_new_strategy));
        return Robolectric.buildActivity(CreateStrategyActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    /** The order dialog that the listed stock's button (buy, short sale) opens. */
    private static Dialog orderDialog(CreateStrategyActivity activity, int button) throws InterruptedException {
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "Beta Motors")));
        View stock = row(StandInSession.find(activity.getWindow().getDecorView(), "Beta Motors"));
        RecyclerView list = (RecyclerView) stock.getParent();
        press(stock);
        assertTrue(StandInSession.idleUntil(() -> {
            list.scrollToPosition(1);
            View shown = activity.findViewById(button);
            return shown != null && shown.isShown();
        }));
        press(activity.findViewById(button));
        assertTrue(StandInSession.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    /** The view of the wizard's step under tag, once it is shown and takes touches. */
    private static View step(FragmentActivity activity, String tag) throws InterruptedException {
        assertTrue("step " + tag + " opens", StandInSession.idleUntil(() -> {
            Fragment step = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return step != null && step.getView() != null && step.getView().isShown()
                    && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0;
        }));
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** A tap on view, which the user sees. */
    private static void press(View view) throws InterruptedException {
        assertTrue("shown: " + view, StandInSession.idleUntil(view::isShown));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the window, dp under view's bottom edge. */
    private static void tap(Activity activity, View view, int dp) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() + dp * view.getResources().getDisplayMetrics().density;
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 10, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, at[0] + 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row that holds view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
