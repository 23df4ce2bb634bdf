package com.evnenix.ui.detail_cancel_orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.cancelorders.CancelPaperFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.data.PaperItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 8 of part 3: cancel a pending stock-exchange order (the list screen is not built yet). */
@RunWith(RobolectricTestRunner.class)
public class CancelOrderActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession(folder.getRoot());
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void cancelledPaperOrderShowsTheServersConfirmation() throws Exception {
        session.answer("deleteMarketOrder", "{\"status\":\"success\",\"message\":{\"messages\":[]}}");
        StandInSession.signedIn();
        PaperItem order = new PaperItem();
        order.name = "Alpha Holdings";
        order.paperQuantity = "1100";
        order.siduri = "7";
        CancelOrderActivity activity = Robolectric.buildActivity(CancelOrderActivity.class, new Intent()
                .putExtra("EXTRA_ORDER_TYPE", 2).putExtra("EXTRA_PAPER_ITEM", order)).setup().get();
        assertTrue(StandInSession.shows(activity, "Alpha Holdings"));

        ((CancelPaperFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment")).cancelButton.performClick();

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, activity.getString(R.string.cancel_order_succeed))));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
