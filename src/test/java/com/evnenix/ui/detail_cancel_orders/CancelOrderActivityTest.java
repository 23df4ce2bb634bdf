package com.evnenix.ui.detail_cancel_orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.cancelorders.CancelPaperFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.data.PaperItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Cancel a pending stock-exchange order from its details. */
@RunWith(RobolectricTestRunner.class)
public class CancelOrderActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void cancelledPaperOrderShowsTheServersConfirmation() throws Exception {
        session.answer("deleteMarketOrder", "{\"status\":\"success\",\"message\":{\"messages\":[]}}");
        CancelOrderActivity activity = openPaperOrder();
        assertTrue(StandInSession.shows(activity, "Alpha Holdings"));
        assertTrue(StandInSession.shows(activity, "3050"));
        assertFalse("the details' labels are shown whole", StandInSession.shows(activity, "$s"));

        cancelButton(activity).performClick();

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, activity.getString(R.string.cancel_order_succeed))));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void refusedCancellationShowsTheServersErrorAndAllowsARetry() throws Exception {
        session.answer("deleteMarketOrder", "{\"status\":\"error\",\"error\":{\"errorCode\":\"77\",\"desc\":\"The order was already executed\"}}");
        CancelOrderActivity activity = openPaperOrder();

        cancelButton(activity).performClick();

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "The order was already executed")));
        assertTrue(cancelButton(activity).isEnabled());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void retryButtonKeepsItsLabelColourAfterARefusal() throws Exception {
        session.answer("deleteMarketOrder", "{\"status\":\"error\",\"error\":{\"errorCode\":\"77\",\"desc\":\"The order was already executed\"}}");
        CancelOrderActivity activity = openPaperOrder();
        int labelColour = cancelButton(activity).getCurrentTextColor();

        cancelButton(activity).performClick();

        assertTrue(StandInSession.idleUntil(() -> cancelButton(activity).isEnabled()));
        assertEquals(labelColour, cancelButton(activity).getCurrentTextColor());
    }

    private static CancelOrderActivity openPaperOrder() throws Exception {
        StandInSession.signedIn();
        PaperItem order = new PaperItem();
        order.name = "Alpha Holdings";
        order.paperQuantity = "1100";
        order.siduri = "7";
        order.amount = "10";
        order.baseValue = "3050";
        // As the portfolio's pending orders open it for a stock-exchange order.
        return Robolectric.buildActivity(CancelOrderActivity.class, new Intent()
                .putExtra("EXTRA_ORDER_TYPE", 2).putExtra("EXTRA_PAPER_ITEM", order)).setup().get();
    }

    private static android.widget.Button cancelButton(CancelOrderActivity activity) {
        return ((CancelPaperFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment")).cancelButton;
    }
}
