package com.evnenix.ui.loans.loans_repayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.loan.repayment.LoanModifyFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.data.loans.LoansData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Change loan terms (from the loan's page: the loan's terms as the bank holds them, to change). */
@RunWith(RobolectricTestRunner.class)
public class LoanModifyActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void showsTheLoanToChange() throws Exception {
        session.answer("getLoansToChange", "{\"status\":\"success\",\"message\":{\"nextChargeDate\":\"10.01.27\","
                + "\"timeStamp\":\"TS1\",\"shlvIbud\":\"I\",\"disclosure\":[],\"loan\":{\"sch\":\"140\",\"number\":\"77\","
                + "\"hlvNo\":\"77\",\"trHlv\":\"01.01.24\",\"loanName\":\"Car loan\",\"name\":\"12,500\","
                + "\"amountKeren\":\"20000\",\"finalDate\":\"01.01.29\",\"takenDate\":\"01.01.24\"}}}");
        Intent next = LoanRepaymentActivityTest.chooseOnTheLoanPage(session, R.string.loan_modify_title);
        assertEquals(LoanModifyActivity.class.getName(), next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(LoanModifyActivity.class, next).setup().get();

        assertTrue("the loan is shown", StandInSession.idleUntil(() -> StandInSession.shows(activity, "140-77")));
        assertTrue(StandInSession.shows(activity, "Car loan"));
    }

    @Test
    public void paymentOutsideTheAllowedRangeIsRefused() throws Exception {
        session.answer("getLoansToChange", "{\"status\":\"success\",\"message\":{\"nextChargeDate\":\"10.01.27\","
                + "\"partialPayAmount\":\"5,000\",\"timeStamp\":\"TS1\",\"shlvIbud\":\"I\",\"disclosure\":[],\"loan\":{\"sch\":\"140\","
                + "\"number\":\"77\",\"hlvNo\":\"77\",\"trHlv\":\"01.01.24\",\"loanName\":\"Car loan\",\"name\":\"12,500\","
                + "\"amountKeren\":\"20000\",\"finalDate\":\"01.01.29\",\"takenDate\":\"01.01.24\"}}}");
        LoansData.LoanItem loan = new LoansData.LoanItem();
        loan.sch = "140";
        loan.number = "77";
        loan.takenDate = "01.01.24";
        loan.interest1 = "P + 1";
        loan.interest2 = " 5.5";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanModifyActivity.class).putExtra("EXTRA_LOAN_ITEM", loan);
        LoanModifyActivity activity = Robolectric.buildActivity(LoanModifyActivity.class, intent).setup().get();
        LoanModifyFragment step = (LoanModifyFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment");
        assertTrue(StandInSession.idleUntil(() -> step.nextDateNote != null));
        step.leftOptionCheckBox.performClick();

        step.amountEditText.setText("50");
        step.continueButton.performClick();
        assertTrue(StandInSession.shows(activity, activity.getString(R.string.amount_is_not_enough)));
        step.amountEditText.setText("5000");
        step.continueButton.performClick();
        assertTrue(StandInSession.shows(activity, activity.getString(R.string.amount_is_to_much)));
    }

    @Test
    public void continueAfterTheLoanFailedToLoadDoesNotCrash() throws Exception {
        LoansData.LoanItem loan = new LoansData.LoanItem();
        loan.sch = "140";
        loan.number = "77";
        loan.takenDate = "01.01.24";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanModifyActivity.class).putExtra("EXTRA_LOAN_ITEM", loan);
        LoanModifyActivity activity = Robolectric.buildActivity(LoanModifyActivity.class, intent).setup().get();
        LoanModifyFragment step = (LoanModifyFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment");
        assertTrue("the failure is shown", StandInSession.idleUntil(() -> step.header.errorMessageLayout.getVisibility() == View.VISIBLE));

        step.rightOptionCheckBox.performClick();
        step.amountEditText.setText("1000");
        step.continueButton.performClick();
        assertEquals(View.GONE, step.errorView.getVisibility());
    }
}
