package com.evnenix.ui.loans.loans_request.branch_loan.branch_loan_request;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.loan.branch.request.CalbeTixStep2Fragment;
import app.loan.branch.request.LoanStep1Fragment;

import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Apply for a loan through the branch (amount and payments, then the request's summary). */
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
    }
}
