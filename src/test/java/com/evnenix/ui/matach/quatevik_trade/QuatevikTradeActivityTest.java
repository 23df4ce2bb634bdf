package com.evnenix.ui.matach.quatevik_trade;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Part 3 job 13: buying foreign currency: rate, amount, agreed rate, continue, details, confirm. */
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

    static void continueWithAgreedRate(Activity activity) throws Exception {
        ((EditText) activity.findViewById(R.id.amountEditText)).setText("1000");
        activity.findViewById(R.id.quatevikButtonRateAgreed).performClick();
        View continueButton = activity.findViewById(R.id.buttonContinue);
        assertTrue(StandInSession.idleUntil(continueButton::isEnabled));
        continueButton.performClick();
    }
}
