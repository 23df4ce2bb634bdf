package com.evnenix.ui.loans.loans_repayment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evnenix.StandInSession;
import com.evnenix.data.loans.LoansData;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Part 2 job 26: repay a loan early (the full repayment's principal and interest to pay). */
@RunWith(RobolectricTestRunner.class)
public class LoanRepaymentActivityTest {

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
    public void fullRepaymentShowsWhatIsPaid() throws Exception {
        session.answer("getLoansToChange", "{\"status\":\"success\",\"message\":{\"keren\":\"9,876\",\"ribit\":\"54.32\","
                + "\"timeStamp\":\"TS1\",\"shlvIbud\":\"I\",\"disclosure\":[],\"loan\":{\"sch\":\"140\",\"number\":\"77\","
                + "\"hlvNo\":\"77\",\"trHlv\":\"01.01.24\",\"name\":\"12,500\",\"amountKeren\":\"20000\",\"finalDate\":\"01.01.29\"}}}");
        LoansData.LoanItem loan = new LoansData.LoanItem();
        loan.name = "Car loan";
        loan.sch = "140";
        loan.number = "77";
        loan.takenDate = "01.01.24";
        loan.exchangeable = true;
        // The loan's page in the details pager hands this intent back to the loans screens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanRepaymentActivity.class)
                .putExtra("EXTRA_LOAN_ITEM", loan);
        Activity activity = Robolectric.buildActivity(LoanRepaymentActivity.class, intent).setup().get();

        assertTrue("the sums to pay are shown", StandInSession.idleUntil(() -> StandInSession.shows(activity, "54.32")));
        assertTrue(StandInSession.shows(activity, "9,876"));
    }
}
