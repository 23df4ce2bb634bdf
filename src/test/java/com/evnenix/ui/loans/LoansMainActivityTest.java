package com.evnenix.ui.loans;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.shared.zen.ZenActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** View my loans (the loans screen lists the account's loans from getLoans; a loan's page shows it). */
@RunWith(RobolectricTestRunner.class)
public class LoansMainActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void listsTheLoans() throws Exception {
        session.answer("getLoans", "{\"status\":\"success\",\"message\":{\"date\":\"15/12/2026\",\"balance\":\"12,500.00\","
                + "\"currency\":\"ILS\",\"originalAmount\":\"20000\",\"disclosure\":[\"Rates as of today\"],"
                + "\"loans\":[{\"name\":\"Car loan\",\"sch\":\"140\",\"number\":\"77\",\"finalDate\":\"01/01/2029\","
                + "\"restAmount\":\"12500\",\"amountKeren\":\"20000\",\"currency\":\"ILS\"}]}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.LOANS"));

        assertTrue("the loan is listed", StandInSession.idleUntil(() -> StandInSession.shows(activity, "Car loan")));
        assertTrue(StandInSession.shows(activity, "140-77"));
        assertTrue(StandInSession.shows(activity, "12,500.00"));

        // A loan the bank doesn't let change (not exchangeable) offers no repayment on its page.
        ((View) StandInSession.find(activity.getWindow().getDecorView(), "Car loan").getParent()).performClick();
        ZenActivity page = Robolectric.buildActivity(ZenActivity.class, shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        assertTrue("the loan's page opens", StandInSession.idleUntil(() -> StandInSession.shows(page, "140-77")));
        assertTrue(StandInSession.shows(page, "20,000"));
        assertNull(StandInSession.find(page.getWindow().getDecorView(), page.getString(R.string.loan_zen_loan_repayment)));
    }
}
