package com.evnenix.ui.detail_cancel_orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.data.PaperItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pending orders list, from which an order is cancelled. */
@RunWith(RobolectricTestRunner.class)
public class DetailCancelOrdersWizardActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void pendingPaperOrderIsListedAndOpensItsCancellation() throws Exception {
        session.answer("getOrders", "{\"status\":\"success\",\"message\":{\"messages\":[],\"orders\":[]}}")
                .answer("getPapers", "{\"status\":\"success\",\"message\":{\"messages\":[],\"papers\":[{\"name\":\"Alpha Holdings\","
                        + "\"type\":\"Buy\",\"status\":\"Pending\",\"paperQuantity\":\"1100\",\"siduri\":\"7\",\"amount\":\"10\","
                        + "\"baseValue\":\"3050\",\"cancelAction\":\"1\"}]}}");
        StandInSession.signedIn();
        Activity activity = StandInSession.start(new Intent(NativeAction.ACTION_CANCEL_ORDERS.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "Alpha Holdings")));
        assertTrue("the row shows its amount", StandInSession.listed(activity, activity.getString(R.string.detail_cancel_orders_amount) + " 10"));
        assertTrue("the row shows its rate", StandInSession.listed(activity, activity.getString(R.string.detail_cancel_orders_exchange) + " 3050"));

        StandInSession.find(activity.getWindow().getDecorView(), "Alpha Holdings").getRootView()
                .findViewById(R.id.cancelOrderSwipeCancelButton).performClick();

        Intent cancel = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CancelOrderActivity.class.getName(), cancel.getComponent().getClassName());
        assertEquals(2, cancel.getIntExtra("EXTRA_ORDER_TYPE", 0));
        assertEquals("7", ((PaperItem) cancel.getParcelableExtra("EXTRA_PAPER_ITEM")).siduri);
    }
}
