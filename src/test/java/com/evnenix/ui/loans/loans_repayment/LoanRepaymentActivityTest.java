package com.evnenix.ui.loans.loans_repayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.loan.repayment.LoanRepaymentStep2Fragment;
import app.loan.repayment.PartialRepaymentStepOneFragment;
import app.loan.repayment.RepaymentSummaryFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.data.loans.LoansData;
import com.evnenix.ui.shared.zen.ZenActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Repaying a loan early, from the loan's page: the full repayment's principal and interest to pay,
 * confirmed (first without ticking the terms) to the repayment's summary; or a part of it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanRepaymentActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void fullRepaymentShowsWhatIsPaidAndIsConfirmed() throws Exception {
        session.answer("getLoansToChange", "{\"status\":\"success\",\"message\":{\"keren\":\"9,876\",\"ribit\":\"54.32\","
                + "\"timeStamp\":\"TS1\",\"shlvIbud\":\"I\",\"disclosure\":[],\"fullPaymentRemark\":\" repaid in full\","
                + "\"loan\":{\"sch\":\"140\",\"number\":\"77\",\"interest1\":\"P + 1\","
                + "\"hlvNo\":\"77\",\"trHlv\":\"01.01.24\",\"name\":\"12,500\",\"amountKeren\":\"20000\",\"finalDate\":\"01.01.29\"}}}");
        Intent next = chooseOnTheLoanPage(session, R.string.loan_zen_loan_repayment);
        assertEquals(LoanRepaymentActivity.class.getName(), next.getComponent().getClassName());
        LoanRepaymentActivity activity = Robolectric.buildActivity(LoanRepaymentActivity.class, next).setup().get();

        assertTrue("the sums to pay are shown", StandInSession.idleUntil(() -> StandInSession.shows(activity, "54.32")));
        assertTrue(StandInSession.shows(activity, "9,876"));

        LoanRepaymentStep2Fragment step = (LoanRepaymentStep2Fragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof LoanRepaymentStep2Fragment).findFirst().get();
        step.okButton.performClick();
        assertEquals("the terms are asked for", View.VISIBLE, step.errorTextLayout.getVisibility());
        step.checkBox.setChecked(true);
        step.okButton.performClick();
        assertTrue("the repayment's summary is shown", StandInSession.idleUntil(() ->
                activity.getSupportFragmentManager().findFragmentByTag("fragment") instanceof RepaymentSummaryFragment
                        && activity.getSupportFragmentManager().findFragmentByTag("fragment").getView() != null));
        View summary = activity.getSupportFragmentManager().findFragmentByTag("fragment").getView();
        assertTrue("the loan's type", StandInSession.find(summary, "P + 1") != null);
        assertTrue("the repayment day", StandInSession.find(summary, "01.01.29") != null);
        assertTrue("the remark", StandInSession.find(summary, "repaid in full") != null);
        assertTrue("the principal", StandInSession.find(summary, "9,876") != null);
        assertTrue("the remaining loan", StandInSession.find(summary, "12,500.00 NIS") != null);
    }

    @Test
    public void partialRepaymentGoesOnOnlyWithAnAmountToRepay() throws Exception {
        session.answer("getLoansToChange", "{\"status\":\"success\",\"message\":{\"keren\":\"9,876\",\"ribit\":\"54.32\","
                + "\"timeStamp\":\"TS1\",\"shlvIbud\":\"I\",\"disclosure\":[],\"loan\":{\"sch\":\"140\",\"number\":\"77\","
                + "\"hlvNo\":\"77\",\"trHlv\":\"01.01.24\",\"name\":\"12,500\",\"amountKeren\":\"20000\",\"finalDate\":\"01.01.29\",\"nextInterestDate\":\"10.01.27\"}}}");
        LoansData.LoanItem loan = new LoansData.LoanItem();
        loan.sch = "140";
        loan.number = "77";
        loan.exchangeable = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanRepaymentActivity.class)
                .putExtra("EXTRA_LOAN_ITEM", loan).putExtra("EXTRA_IS_PARTIAL", true);
        LoanRepaymentActivity activity = Robolectric.buildActivity(LoanRepaymentActivity.class, intent).setup().get();
        PartialRepaymentStepOneFragment step = (PartialRepaymentStepOneFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment");
        assertTrue(StandInSession.idleUntil(() -> step.getChangeLoanData() != null));

        assertFalse(step.continueButton.isEnabled());
        step.amountEditText.setText("0");
        assertFalse(step.continueButton.isEnabled());
        step.amountEditText.setText("1000");
        assertTrue(step.continueButton.isEnabled());
        step.continueButton.performClick();
        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof LoanRepaymentStep2Fragment)));
    }

    @Test
    public void partialRepaymentContinueAfterTheLoanFailedToLoadDoesNotCrash() throws Exception {
        LoansData.LoanItem loan = new LoansData.LoanItem();
        loan.sch = "140";
        loan.number = "77";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanRepaymentActivity.class)
                .putExtra("EXTRA_LOAN_ITEM", loan).putExtra("EXTRA_IS_PARTIAL", true);
        LoanRepaymentActivity activity = Robolectric.buildActivity(LoanRepaymentActivity.class, intent).setup().get();
        PartialRepaymentStepOneFragment step = (PartialRepaymentStepOneFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment");
        assertTrue("the failure is shown", StandInSession.idleUntil(() -> step.header.errorMessageLayout.getVisibility() == View.VISIBLE));

        step.amountEditText.setText("1000");
        step.continueButton.performClick();
        assertEquals(View.GONE, step.errorText.getVisibility());
    }

    @Test
    public void fullRepaymentShowsTheRemainingLoanAsAnAmount() throws Exception {
        session.answer("getLoansToChange", "{\"status\":\"success\",\"message\":{\"timeStamp\":\"TS1\",\"disclosure\":[],"
                + "\"loan\":{\"sch\":\"140\",\"number\":\"77\",\"trHlv\":\"01.01.24\",\"name\":\"12500\",\"amountKeren\":\"20000\"}}}");
        LoansData.LoanItem loan = new LoansData.LoanItem();
        loan.sch = "140";
        loan.number = "77";
        loan.takenDate = "01.01.24";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanRepaymentActivity.class).putExtra("EXTRA_LOAN_ITEM", loan);
        LoanRepaymentActivity activity = Robolectric.buildActivity(LoanRepaymentActivity.class, intent).setup().get();

        assertTrue("the remaining loan", StandInSession.idleUntil(() -> StandInSession.shows(activity, "12,500.00 NIS")));
    }

    /**
     * Opens the only (exchangeable) loan of the loan-change screen's list on its page in the details
     * pager and taps the action there; returns the screen that the loans screen then starts.
     */
    static Intent chooseOnTheLoanPage(StandInSession session, int action) throws Exception {
        session.answer("getLoans", "{\"status\":\"success\",\"message\":{\"disclosure\":[],\"loans\":[{\"name\":\"Car loan\","
                + "\"sch\":\"140\",\"number\":\"77\",\"finalDate\":\"01/01/2029\",\"restAmount\":\"12500\",\"amountKeren\":\"20000\","
                + "\"takenDate\":\"01.01.24\",\"interest1\":\"P + 1\",\"interest2\":\" 5.5\",\"prevPayment\":\"300\",\"exchangeable\":true}]}}");
        Activity loans = StandInSession.start(new Intent("com.evnenix.nativeapp.action.MODIFY_LOAN"));
        assertTrue("the loan is listed", StandInSession.idleUntil(() -> StandInSession.shows(loans, "Car loan")));
        ((View) StandInSession.find(loans.getWindow().getDecorView(), "Car loan").getParent()).performClick();
        ShadowActivity.IntentForResult details = shadowOf(loans).getNextStartedActivityForResult();
        ZenActivity zen = Robolectric.buildActivity(ZenActivity.class, details.intent).setup().get();
        assertTrue("the loan's page opens", StandInSession.idleUntil(() -> StandInSession.shows(zen, "140-77")));

        StandInSession.find(zen.getWindow().getDecorView(), zen.getString(action)).performClick();
        shadowOf(loans).receiveResult(details.intent, shadowOf(zen).getResultCode(), shadowOf(zen).getResultIntent());
        return shadowOf(loans).getNextStartedActivityForResult().intent;
    }
}
