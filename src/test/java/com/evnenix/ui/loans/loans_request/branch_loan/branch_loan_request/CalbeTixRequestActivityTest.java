package com.evnenix.ui.loans.loans_request.branch_loan.branch_loan_request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import app.loan.branch.request.CalbeTixStep2Fragment;
import app.loan.branch.request.CalbeTixStep3Fragment;
import app.loan.branch.request.LoanStep1Fragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.loans.loans_request.branch_loan.BranchLoansStatusesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Apply for a loan through the branch: amount and payments, the request's summary, then its last step. */
@RunWith(RobolectricTestRunner.class)
public class CalbeTixRequestActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void requestLeadsToItsSummary() throws Exception {
        session.answer("createCreditLoan", "{\"status\":\"success\",\"message\":{\"minPeriodLength\":\"6\","
                + "\"maxPeriodLength\":\"84\",\"requestedPeriodLength\":\"24\",\"requestedAmount\":\"20000\","
                + "\"minRequestedAmount\":\"5000\",\"selectedGoal\":\"2\",\"selectedPrefix\":\"050\","
                + "\"prefixes\":[\"050\",\"052\"],\"goals\":[{\"id\":\"1\",\"value\":\"Car\"},{\"id\":\"2\",\"value\":\"Studies\"}],"
                + "\"telephone\":\"\",\"timestamp\":\"T1\",\"statusCode\":\"1\",\"loanCode\":\"7\",\"isPhoneEditable\":true}}");
        CalbeTixRequestActivity activity = (CalbeTixRequestActivity) StandInSession.start(
                new Intent("com.evnenix.nativeapp.action.LOAN_FROM_BRANCH"));
        LoanStep1Fragment[] step1 = new LoanStep1Fragment[1];
        assertTrue("the request form opens", StandInSession.idleUntil(() -> (step1[0] = (LoanStep1Fragment)
                activity.getSupportFragmentManager().findFragmentByTag(CalbeTixRequestActivity.requestFragmentTag)) != null
                && step1[0].loanData != null));
        assertTrue(StandInSession.shows(activity, "Studies"));

        step1[0].loanAmountField.setText("20000");
        step1[0].paymentsField.setText("24");
        step1[0].continueButton.performClick();

        assertTrue("the summary opens", StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(CalbeTixRequestActivity.loanFragmentTag) instanceof CalbeTixStep2Fragment
                && StandInSession.shows(activity, "20,000")));

        CalbeTixStep2Fragment step2 = (CalbeTixStep2Fragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CalbeTixRequestActivity.loanFragmentTag);
        step2.termsCheckbox.setChecked(true);
        step2.bottomButtons.rightButton.performClick();

        CalbeTixStep3Fragment[] step3 = new CalbeTixStep3Fragment[1];
        assertTrue("the request is sent and its last step opens", StandInSession.idleUntil(() -> (step3[0] = (CalbeTixStep3Fragment)
                activity.getSupportFragmentManager().findFragmentByTag(CalbeTixRequestActivity.agreementFragmentTag)) != null
                && step3[0].getView() != null));
        assertEquals(activity.getString(R.string.loan_from_branch_step3_loans_from_branch_linked_text), step3[0].linkedText.getText().toString());
        assertEquals(activity.getString(R.string.loan_from_branch_step3_terms_linked_text), step3[0].termsText.getText().toString());
        // The link to the requests' statuses opens them.
        ClickableSpan[] links = ((Spanned) step3[0].linkedText.getText()).getSpans(0, step3[0].linkedText.getText().length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(step3[0].linkedText);
        assertEquals(BranchLoansStatusesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreGoalsThanPrefixesStillOpenTheFormOnTheChosenPrefix() throws Exception {
        session.answer("createCreditLoan", "{\"status\":\"success\",\"message\":{\"minPeriodLength\":\"6\","
                + "\"maxPeriodLength\":\"84\",\"requestedPeriodLength\":\"24\",\"requestedAmount\":\"20000\","
                + "\"minRequestedAmount\":\"5000\",\"selectedGoal\":\"2\",\"selectedPrefix\":\"052\",\"prefixes\":[\"050\",\"052\"],"
                + "\"goals\":[{\"id\":\"1\",\"value\":\"Car\"},{\"id\":\"2\",\"value\":\"Studies\"},{\"id\":\"3\",\"value\":\"Home\"}],"
                + "\"telephone\":\"\",\"timestamp\":\"T1\",\"statusCode\":\"1\",\"loanCode\":\"7\",\"isPhoneEditable\":true}}");
        CalbeTixRequestActivity activity = (CalbeTixRequestActivity) StandInSession.start(
                new Intent("com.evnenix.nativeapp.action.LOAN_FROM_BRANCH"));
        LoanStep1Fragment[] step1 = new LoanStep1Fragment[1];
        assertTrue("the request form opens", StandInSession.idleUntil(() -> (step1[0] = (LoanStep1Fragment)
                activity.getSupportFragmentManager().findFragmentByTag(CalbeTixRequestActivity.requestFragmentTag)) != null
                && step1[0].loanData != null && StandInSession.shows(activity, "Studies")));
        assertEquals("052", step1[0].phonePrefixSpinner.getSelectedItem());
    }
}
