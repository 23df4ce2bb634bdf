package com.evnenix.ui.stock.change_order;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.core.ui.capitalmarket.confirm.ChangeOrderConfirmFragment;
import app.core.ui.capitalmarket.confirm.ChangeOrderStockFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.data.PaperItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Change a pending Israeli order: its form, then the original and new values. */
@RunWith(RobolectricTestRunner.class)
public class StockChangeOrderActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void changedQuantityIsCheckedAndShownBesideTheOriginal() throws Exception {
        session.answer("getPaperBuySellChange-375", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                        + "\"name\":\"Alpha Holdings\",\"number\":\"1100\",\"shrLst\":\"3050\",\"paperQuantityOriginal\":\"40\","
                        + "\"paperQuantityNew\":\"40\",\"sharNew\":\"3000\",\"hiddenSugp\":\"850\",\"hiddenMsNiari\":\"1100\"}}")
                .answer("getPaperBuySellChange-376", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                        + "\"name\":\"Alpha Holdings\",\"number\":\"1100\",\"paperQuantityOriginal\":\"40\",\"paperQuantityNew\":\"65\","
                        + "\"sharOriginal\":\"3000\",\"sharNew\":\"3010\"}}");
        StandInSession.signedIn();
        PaperItem order = new PaperItem();
        order.paperQuantity = "1100";
        order.sugp = "850";
        order.sugn = "01";
        order.siduri = "7";
        StockChangeOrderActivity activity = Robolectric.buildActivity(StockChangeOrderActivity.class, new Intent()
                .putExtra("EXTRA_ORDER_DATA", order).putExtra("ExtraFromGTO", true)).setup().get();
        ChangeOrderStockFragment form = (ChangeOrderStockFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
        assertTrue(StandInSession.idleUntil(() -> form.tradeData != null && StandInSession.shows(activity, "Alpha Holdings")));

        form.quantityEditText.setText("65");
        form.buttonContinue.performClick();

        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.mainLayout) instanceof ChangeOrderConfirmFragment));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "65")
                && StandInSession.shows(activity, "40")));
    }

    @Test
    public void refusedChangeStaysOnTheFormWithTheServersError() throws Exception {
        session.answer("getPaperBuySellChange-375", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                        + "\"name\":\"Alpha Holdings\",\"number\":\"1100\",\"paperQuantityNew\":\"40\",\"sharNew\":\"3000\"}}")
                .answer("getPaperBuySellChange-376", "{\"status\":\"error\",\"error\":{\"errorCode\":\"12\",\"desc\":\"The order can no longer be changed\"}}");
        StandInSession.signedIn();
        PaperItem order = new PaperItem();
        order.paperQuantity = "1100";
        order.sugp = "850";
        StockChangeOrderActivity activity = Robolectric.buildActivity(StockChangeOrderActivity.class, new Intent()
                .putExtra("EXTRA_ORDER_DATA", order).putExtra("ExtraFromGTO", true)).setup().get();
        ChangeOrderStockFragment form = (ChangeOrderStockFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
        assertTrue(StandInSession.idleUntil(() -> form.tradeData != null));

        form.quantityEditText.setText("65");
        form.buttonContinue.performClick();

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "The order can no longer be changed")));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout) instanceof ChangeOrderStockFragment);
    }
}
