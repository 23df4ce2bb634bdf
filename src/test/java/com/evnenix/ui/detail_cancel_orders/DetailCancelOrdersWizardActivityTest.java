package com.evnenix.ui.detail_cancel_orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import app.cancelorders.CancelOrdersFragment;

import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.data.PaperItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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

    @Test
    public void aDateSearchListsTheOrdersItFinds() throws Exception {
        String order = "{\"action\":\"%s\",\"type\":\"10\",\"amount\":\"250.00\",\"currency\":\"ILS\",\"time\":\"10:00\","
                + "\"date\":\"05\",\"month\":\"03\",\"year\":\"2026\",\"canUndo\":true}";
        String orders = "{\"status\":\"success\",\"message\":{\"messages\":[],\"fromDate\":\"01/03/2026\",\"toDate\":\"08/03/2026\",\"orders\":[%s]}}";
        session.answer("getOrders", String.format(orders, String.format(order, "Transfer to Dana")))
                .answer("getPapers", "{\"status\":\"success\",\"message\":{\"messages\":[],\"papers\":[]}}");
        StandInSession.signedIn();
        Activity activity = StandInSession.start(new Intent(NativeAction.ACTION_CANCEL_ORDERS.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "Transfer to Dana")));

        // The user picks a start date; the search finds another order.
        session.answer("getOrders", String.format(orders, String.format(order, "Loan repayment")));
        CancelOrdersFragment list = (CancelOrdersFragment) ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
        list.adapter.fromDateLayout.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "Loan repayment")));
        // The last row, bound again, keeps the timeline's one-dp bottom margin.
        View row = (View) StandInSession.find(activity.getWindow().getDecorView(), "Loan repayment").getParent();
        assertEquals(activity.getResources().getDimensionPixelOffset(R.dimen.single_dp),
                ((RelativeLayout.LayoutParams) row.findViewById(R.id.timeline).getLayoutParams()).bottomMargin);
    }
}
