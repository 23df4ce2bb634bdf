package com.evnenix.ui.stock.trade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import api.request.PaperActionRequest;
import app.fibi.ui.stock.trade.ForeignTradeFragment;
import app.fibi.ui.stock.trade.IsraeliTradeFragment;
import app.zalrevik.trade.PaperActionConfirmationFragment;
import app.zalrevik.trade.TradeConfirmationFragment;
import app.zalrevik.trade.TradeDetailsFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.views.DetailView;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Buy a security: the order form, its details from the server, OK, then the confirmation. */
@RunWith(RobolectricTestRunner.class)
public class StockTradeActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void foreignBuyFormSendsTheOrderAndShowsItsDetails() throws Exception {
        session.answer("JsonToMf-390", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                + "\"SHNIARZR\":\"Beta Motors\",\"MISPNIAR\":\"77001\",\"SYMBOL\":\"BTM\",\"SHRLAST\":\"120.5\","
                + "\"SHEM-MTB\":\"USD\",\"BURSA\":\"NYSE\",\"CURR-SUGB\":\"1\",\"HD-DMISCHAR\":\"4\",\"SW-HAMARA-MOBILE\":\"0\",\"REMARKACTION\":[],\"REMARKHALIFIN\":[],\"disclosure\":[],"
                + "\"AMLOT\":[{\"amlotsugshura\":\"1\",\"amlotsugamla\":\"Broker fee\",\"amlotshumamla\":\"7.50\","
                + "\"amlotmatbea\":\"USD\",\"amlotchishuv\":[\"per order\"],\"amlotmoedchishuv\":[\"on execution\"]}],"
                + "\"sugname\":[{\"id\":\"1\",\"value\":\"Limit\",\"selected\":\"1\"}],"
                + "\"tkfar\":[{\"id\":\"0\",\"value\":\"Today\",\"selected\":\"1\"}]}}");
        StandInSession.signedIn();
        StockTradeActivity activity = Robolectric.buildActivity(StockTradeActivity.class, new Intent()
                .putExtra("EXTRA_IS_SELL", false).putExtra("EXTRA_IS_FOREIGN", true)
                .putExtra("EXTRA_PAPER_SYMBOL", "BTM").putExtra("EXTRA_PAPER_ID", "77001")).setup().get();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Beta Motors")));

        ForeignTradeFragment form = (ForeignTradeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
        form.quantityEditText.setText("10");
        form.rateRestriction.setText("121");
        form.buttonContinue.performClick();

        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.mainLayout) instanceof TradeDetailsFragment));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Broker fee")));

        // OK sends the order; the bank reports it performed and the confirmation replaces the details.
        session.answer("JsonToMf-390", "{\"status\":\"success\",\"message\":{\"messages\":[{\"id\":\"MESSAGE\",\"value\":\"Order 5521 performed\"}],"
                + "\"SHNIARZR\":\"Beta Motors\",\"MISPNIAR\":\"77001\",\"SYMBOL\":\"BTM\",\"HD-DSUBMIT\":\"3\",\"SW-HAMARA-MOBILE\":\"0\"}}");
        activity.findViewById(R.id.okButton).performClick();
        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.mainLayout) instanceof TradeConfirmationFragment));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Order 5521 performed")));
    }

    /** Buy an Israeli security: the form, the order checked by the bank, OK, then its confirmation. */
    @Test
    public void israeliBuyIsCheckedThenConfirmed() throws Exception {
        session.answer("getPaperBuySellChange", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                + "\"name\":\"Gamma Energy\",\"number\":\"1100\",\"shrLst\":\"512.0\","
                + "\"limits\":[{\"id\":\"1\",\"value\":\"Limit\"}],\"dates\":[{\"id\":\"0\",\"value\":\"Today\"}]}}");
        session.answer("paperAction", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                + "\"name\":\"Gamma Energy\",\"paperNumber\":\"1100\",\"quantity\":\"20\",\"amount\":\"10,240\","
                + "\"actionReference\":\"R-88\",\"trTokef\":\"31122025\",\"amalotTbl\":[{\"amlaName\":\"Trade fee\",\"sum\":\"12.00\"}]}}");
        StandInSession.signedIn();
        StockTradeActivity activity = Robolectric.buildActivity(StockTradeActivity.class, new Intent()
                .putExtra("EXTRA_IS_SELL", false).putExtra("EXTRA_PAPER_ID", "1100")).setup().get();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Gamma Energy")));

        IsraeliTradeFragment form = (IsraeliTradeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
        form.quantityEditText.setText("20");
        form.rateRestriction.setText("512");
        form.buttonContinue.performClick();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Trade fee")));

        // OK carries the order out; the confirmation lists its rows and the bank's reply.
        session.answer("paperAction", "{\"status\":\"success\",\"message\":{\"messages\":[{\"id\":\"MESSAGE\",\"value\":\"Order 7310 performed\"}]}}");
        activity.findViewById(R.id.okButton).performClick();
        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.mainLayout) instanceof PaperActionConfirmationFragment));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Order 7310 performed")));
    }

    @Test
    public void turningThePhoneAfterTheOrderWasCarriedOutDoesNotSendItAgain() throws Exception {
        session.answer("paperAction", "{\"status\":\"success\",\"message\":{\"messages\":[{\"id\":\"MESSAGE\",\"value\":\"Order 7310 performed\"}]}}");
        StandInSession.signedIn();
        ActivityController<StockTradeActivity> controller = Robolectric.buildActivity(StockTradeActivity.class, new Intent()).setup();
        PaperActionConfirmationFragment confirmation = new PaperActionConfirmationFragment();
        confirmation.setArguments(new Bundle());
        confirmation.getArguments().putParcelable("EXTRA_PARAMS", new PaperActionRequest.PaperActionParams());
        confirmation.getArguments().putParcelableArrayList("EXTRA_DETAILS_DATA", new ArrayList<DetailView.DetailItem>());
        controller.get().getSupportFragmentManager().beginTransaction().replace(R.id.mainLayout, confirmation).commitNow();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(controller.get(), "Order 7310 performed")));
        session.server.lastBodies.remove("paperAction");

        controller.recreate();

        assertTrue(StandInSession.shows(controller.get(), "Order 7310 performed"));
        assertFalse(session.server.lastBodies.containsKey("paperAction"));
    }

    @Test
    public void refusedOrderIsHeldOnTheFormWithTheServersError() throws Exception {
        session.answer("JsonToMf-390", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                + "\"SHNIARZR\":\"Beta Motors\",\"MISPNIAR\":\"77001\",\"SYMBOL\":\"BTM\",\"SHRLAST\":\"120.5\","
                + "\"sugname\":[{\"id\":\"1\",\"value\":\"Limit\",\"selected\":\"1\"}],"
                + "\"tkfar\":[{\"id\":\"0\",\"value\":\"Today\",\"selected\":\"1\"}]}}");
        StandInSession.signedIn();
        StockTradeActivity activity = Robolectric.buildActivity(StockTradeActivity.class, new Intent()
                .putExtra("EXTRA_IS_SELL", false).putExtra("EXTRA_IS_FOREIGN", true)
                .putExtra("EXTRA_PAPER_SYMBOL", "BTM").putExtra("EXTRA_PAPER_ID", "77001")).setup().get();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Beta Motors")));

        // The order itself is refused: the market is closed for this paper.
        session.answer("JsonToMf-390", "{\"status\":\"error\",\"error\":{\"errorCode\":\"31\",\"desc\":\"Trading in this paper is halted\"}}");
        ForeignTradeFragment form = (ForeignTradeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
        form.quantityEditText.setText("10");
        form.rateRestriction.setText("121");
        form.buttonContinue.performClick();

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Trading in this paper is halted")));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout) instanceof ForeignTradeFragment);
    }
}
