package com.evnenix.ui.matach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.matach.quatevik_trade.QuatevikTradeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Part 3 job 12: the foreign-currency screen lists each currency's accounts and balances. */
@RunWith(RobolectricTestRunner.class)
public class QuatevikMainActivityTest {

    static final String ACCOUNTS = "{\"status\":\"success\",\"message\":{\"messages\":[],"
            + "\"totalInShekel\":\"36,120.00\",\"totalInDollar\":\"10,000.00\",\"legalNotes\":[\"Rates are indicative\"],"
            + "\"currencies\":[{\"header\":\"US Dollar\",\"rate\":\"3.612\",\"currencyType\":\"1\",\"isCurrForSell\":\"1\","
            + "\"accounts\":[{\"name\":\"Current\",\"typeLabel\":\"105\",\"currentBalance\":\"10,000.00\",\"currentBalanceInShekel\":\"36,120.00\","
            + "\"cashBalance\":\"9,500.00\",\"cashBalanceInShekel\":\"34,314.00\",\"isAccountForSell\":\"1\","
            + "\"bankNumber\":\"31\",\"branchNumber\":\"12\",\"accountNumber\":\"123456\"}]}]}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession(folder.getRoot());
        StandInSession.signedIn();
    }

    @After
    public void tearDown() {
        session.stop();
    }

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
}
