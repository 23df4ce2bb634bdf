package com.example.levent.levent.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model.OrderSide;
import app.ui.listeners.SecondStepFragment;

import com.example.levent.levent.R;
import com.evnenix.StandInSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Creating a strategy: the stock is chosen from the service's lists; opening a stock's row and its
 * buy button shows the order dialog with the stock's price, the typed quantity's value (the
 * quantity first left empty) and, once confirmed, the stock as the strategy's first position.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateStrategyActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Before
    public void setUp() throws Exception {
        session.smartTrade();
    }

    @Test
    public void newStrategyBuysAListedStock() throws Exception {
        session.serve("orderBy", "[{\"id\":11,\"instrumentId\":11,\"symbol\":\"BTM\",\"code\":\"BTM\",\"name\":\"Beta Motors\","
                + "\"type\":\"STOCK\",\"currency\":\"USD\",\"bankCode\":\"\"},{\"id\":12,\"instrumentId\":12,\"symbol\":\"GMA\","
                + "\"code\":\"GMA\",\"name\":\"Gamma Foods\",\"type\":\"STOCK\",\"currency\":\"USD\",\"bankCode\":\"\"}]");
        session.serve("11", "{\"id\":11,\"instrumentId\":11,\"symbol\":\"BTM\",\"name\":\"Beta Motors\",\"price\":\"12.5\","
                + "\"usdValue\":\"3.40\",\"percentChange\":\"-1.2\",\"currentPosition\":\"37\",\"minQuantity\":1,\"currency\":\"USD\"}");
        // Opened by the dashboard's new-strategy button.
        FragmentActivity dashboard = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Fragment();
        dashboard.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        CreateStrategyActivity.startCreate(host, 1);
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        CreateStrategyActivity activity = Robolectric.buildActivity(CreateStrategyActivity.class, started).setup().get();

        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "Beta Motors")));
        View stock = row(StandInSession.find(activity.getWindow().getDecorView(), "Beta Motors"));
        RecyclerView list = (RecyclerView) stock.getParent();
        stock.performClick();
        assertTrue("the stock's row opens", StandInSession.idleUntil(() -> {
            // scrolled to the opened part, under the stock's row
            list.scrollToPosition(1);
            StandInSession.listed(activity, "Beta Motors");
            View buy = activity.findViewById(R.id.buy_container);
            return buy != null && buy.isShown();
        }));
        activity.findViewById(R.id.buy_container).performClick();

        assertTrue("the order dialog opens", StandInSession.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog order = ShadowDialog.getLatestDialog();
        View dialog = order.getWindow().getDecorView();
        assertTrue("the stock", StandInSession.find(dialog, "BTM") != null);
        assertTrue("its price", StandInSession.find(dialog, "12.5") != null);
        assertTrue("its change", StandInSession.find(dialog, "-1.2%") != null);
        assertTrue("the position held", StandInSession.find(dialog, "37") != null);

        order.findViewById(R.id.confirm_privacy_button).performClick();
        assertTrue("an empty quantity is not taken", order.isShowing());
        SecondStepFragment step = (SecondStepFragment) activity.getSupportFragmentManager().findFragmentByTag(SecondStepFragment.TAG);
        assertNull(step.strategy.primary);

        ((EditText) order.findViewById(R.id.amount_of_shares_edit)).setText("8");
        assertEquals("the quantity's value", "100.0", ((TextView) order.findViewById(R.id.expected_value_value)).getText().toString());
        order.findViewById(R.id.confirm_privacy_button).performClick();
        assertEquals("BTM", step.strategy.primary.instrument.symbol);
        assertEquals("8", step.strategy.primary.defaultQuantity);
        assertEquals(OrderSide.BUY.value(), step.strategy.primary.buySell);
    }

    /** The list row that holds view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
