package com.evnenix.ui.matach.quatevik_trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.matach.QuatevikBilateralActivity;
import com.evnenix.ui.views.fibi_header.FibiHeader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Buying foreign currency: rate, amount, agreed rate, continue, details, confirm. */
@RunWith(RobolectricTestRunner.class)
public class QuatevikTradeActivityTest {

    /** The rate call's answer: the quote, the currencies to trade, and (with an amount) the details. */
    static final String RATE = "{\"status\":\"success\",\"message\":{\"messages\":[],"
            + "\"sharmakor\":\"3.612\",\"sharmakorDate\":\"15/12/2026 10:00\",\"sharlak\":\"3.650\",\"timeStamp\":\"20261215100000\","
            + "\"sugch\":\"Current\",\"shemch\":\"12-123456\",\"itra\":\"50,000.00\",\"yetrach\":\"10,000.00\","
            + "\"currency\":[{\"id\":\"1\",\"value\":\"US Dollar\"},{\"id\":\"2\",\"value\":\"Euro\"}],"
            + "\"hIdMatba\":\"1\",\"kamutMatba\":\"1,000.00\",\"timeoutM\":0,\"timeoutS\":%d,"
            + "\"ApprovalMessages\":{\"schum\":{\"id\":\"1\",\"value\":\"Amount\",\"extValue\":\"1,000.00 USD\"},"
            + "\"lastRateToCommit\":{\"id\":\"2\",\"value\":\"Rate\",\"extValue\":\"3.650\"}}}}";

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void buysAtTheAgreedRate() throws Exception {
        session.answer("sellBuyForex", String.format(RATE, 0));
        Activity activity = StandInSession.start(new Intent(NativeAction.ACTION_QUATEVIK_PURCHASE.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "US Dollar")));

        continueWithAgreedRate(activity);

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Amount: 1,000.00 USD")));
        assertTrue(StandInSession.shows(activity, "Rate: 3.650"));
        activity.findViewById(R.id.buttonConfirm).performClick();

        String done = activity.getString(R.string.quatevik_trade_details_done);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, done)));
    }

    @Test
    public void aRefusedTradeShowsTheErrorAndCanBeConfirmedAgain() throws Exception {
        session.answer("sellBuyForex", String.format(RATE, 0));
        Activity activity = StandInSession.start(new Intent(NativeAction.ACTION_QUATEVIK_PURCHASE.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "US Dollar")));
        continueWithAgreedRate(activity);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Amount: 1,000.00 USD")));

        session.answer("sellBuyForex", "{\"status\":\"error\",\"error\":{\"errorCode\":\"7\",\"desc\":\"Trading is closed\"}}");
        View confirm = activity.findViewById(R.id.buttonConfirm);
        confirm.performClick();

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Trading is closed")));
        assertTrue(confirm.isShown() && confirm.isEnabled());
        assertFalse(StandInSession.shows(activity, activity.getString(R.string.quatevik_trade_details_done)));
    }

    @Test
    public void agreedRateRunningOutShowsTheNoticeOverTheDetailsAndGoesBackToTheRate() throws Exception {
        session.answer("sellBuyForex", String.format(RATE, 1));
        Activity activity = StandInSession.start(new Intent(NativeAction.ACTION_QUATEVIK_PURCHASE.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "US Dollar")));
        continueWithAgreedRate(activity);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Amount: 1,000.00 USD")));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        String title = activity.getString(R.string.quatevik_trade_rate_timeout_title);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, title)));
        activity.findViewById(R.id.dialogButton).performClick();
        assertTrue(StandInSession.idleUntil(() -> !StandInSession.shows(activity, title)));
        assertFalse(StandInSession.shows(activity, "Amount: 1,000.00 USD"));
        assertTrue(activity.findViewById(R.id.buttonContinue).isShown());
    }

    @Test
    public void anAmountTheServerRefusesIsShownOnTheRateScreen() throws Exception {
        session.answer("sellBuyForex", String.format(RATE, 0));
        Activity activity = StandInSession.start(new Intent(NativeAction.ACTION_QUATEVIK_PURCHASE.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "US Dollar")));

        View continueButton = agreedRate(activity);
        session.answer("sellBuyForex", String.format(RATE, 0).replace("\"messages\":[],",
                "\"messages\":[],\"errorMsg\":[{\"id\":\"12\",\"value\":\"Over the limit\",\"extValue\":\"5,000\"}],"));
        continueButton.performClick();

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Over the limit: 5,000 12")));
        assertFalse(StandInSession.shows(activity, "Amount: 1,000.00 USD"));
        assertTrue(activity.findViewById(R.id.amountEditText).isEnabled());
    }

    @Test
    public void aRefusedContinueShowsTheErrorAndFreesTheAmount() throws Exception {
        session.answer("sellBuyForex", String.format(RATE, 0));
        Activity activity = StandInSession.start(new Intent(NativeAction.ACTION_QUATEVIK_PURCHASE.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "US Dollar")));
        View continueButton = agreedRate(activity);

        session.answer("sellBuyForex", "{\"status\":\"error\",\"error\":{\"errorCode\":\"7\",\"desc\":\"Trading is closed\"}}");
        continueButton.performClick();

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Trading is closed")));
        assertTrue(activity.findViewById(R.id.amountEditText).isEnabled());
    }

    @Test
    public void sellingChoosesTheAccountThenTradesFromIt() throws Exception {
        session.answer("getForeignCurrencyAccount", SELL_ACCOUNTS);
        session.answer("sellBuyForex", String.format(RATE, 0));
        Activity sell = StandInSession.start(new Intent(NativeAction.ACTION_QUATEVIK_SELL.toString()));
        Intent trade = shadowOf(sell).getNextStartedActivity();
        assertEquals(QuatevikTradeActivity.class.getName(), trade.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(QuatevikTradeActivity.class, trade).setup().get();

        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "105 Savings")));
        ExpandableListView accounts = activity.findViewById(R.id.quatevikTradeExpandableList);
        View savings = StandInSession.find(accounts, "105 Savings");
        int position = accounts.getPositionForView(savings);
        accounts.performItemClick(savings, position, accounts.getItemIdAtPosition(position));

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Current 12-123456")));
        assertTrue(StandInSession.shows(activity, activity.getString(R.string.quatevik_trade_sell_balance_before, "10,000.00", "US Dollar")));
    }

    @Test
    public void bilateralRatesOpenFromTheRateScreen() throws Exception {
        session.answer("sellBuyForex", String.format(RATE, 0));
        session.answer("getExchangeRates", "{\"status\":\"success\",\"message\":{\"lastUpdated\":\"15/12/2026 08:00\",\"response\":[{\"unit\":1,\"code\":\"EUR\",\"name\":\"Euro\",\"rate\":\"3.921\",\"change\":\"-0.12%\"}]}}");
        Activity activity = StandInSession.start(new Intent(NativeAction.ACTION_QUATEVIK_PURCHASE.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "US Dollar")));

        activity.findViewById(R.id.quatevikBilateralRates).performClick();

        Intent bilateral = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuatevikBilateralActivity.class.getName(), bilateral.getComponent().getClassName());
        assertEquals("1", bilateral.getStringExtra("EXTRA_CURRENCY_ID"));
        Activity rates = Robolectric.buildActivity(QuatevikBilateralActivity.class, bilateral).setup().get();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(rates, "1 EUR  Euro   3.921   -0.12%")));
    }

    static final String SELL_ACCOUNTS = "{\"status\":\"success\",\"message\":{\"messages\":[],"
            + "\"currencies\":[{\"header\":\"US Dollar\",\"rate\":\"3.612\",\"currencyType\":\"1\",\"isCurrForSell\":\"1\",\"accounts\":["
            + "{\"name\":\"Current\",\"typeLabel\":\"105\",\"currentBalance\":\"10,000.00\",\"isAccountForSell\":\"1\",\"bankNumber\":\"31\",\"branchNumber\":\"12\",\"accountNumber\":\"123456\"},"
            + "{\"name\":\"Savings\",\"typeLabel\":\"105\",\"currentBalance\":\"2,000.00\",\"isAccountForSell\":\"1\",\"bankNumber\":\"31\",\"branchNumber\":\"12\",\"accountNumber\":\"654321\"}]}]}}";

    static void continueWithAgreedRate(Activity activity) throws Exception {
        agreedRate(activity).performClick();
    }

    /** Types the amount and picks the agreed rate; returns continue, enabled once the rate is in. */
    static View agreedRate(Activity activity) throws Exception {
        ((EditText) activity.findViewById(R.id.amountEditText)).setText("1000");
        activity.findViewById(R.id.quatevikButtonRateAgreed).performClick();
        View continueButton = activity.findViewById(R.id.buttonContinue);
        FibiHeader header = activity.findViewById(R.id.fibiHeader);
        // The agreed rate's answer: the screen takes no click until it is in.
        assertTrue(StandInSession.idleUntil(() -> continueButton.isEnabled() && !header.isProgressBarShown()));
        return continueButton;
    }
}
