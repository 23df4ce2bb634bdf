package com.evnenix.ui.loans.loans_request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.views.WheelPickerView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Take an online loan: the amount step, the payments step with the monthly payback, the loan
 * agreement, then the request's result with its rates.
 */
@RunWith(RobolectricTestRunner.class)
public class LoansRequestMainActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void amountLeadsThroughThePaymentsAndTheAgreementToTheResult() throws Exception {
        session.answer("getPayments", "{\"status\":\"success\",\"message\":{\"limitMin\":\"1000\",\"limitMax\":\"50000\","
                + "\"msgId\":\"M1\",\"needAuth\":\"false\",\"loans\":[{\"schumHalvaa\":\"10000\",\"payment\":\"12\","
                + "\"minNumOfPayments\":\"6\",\"maxNumOfPayments\":\"60\",\"monthlyPayback\":\"876.54\","
                + "\"firstPaymentSource\":\"15.01.2027\",\"graceLastDate\":\"15.03.2027\",\"graceMaxDelay\":\"2\","
                + "\"selectedGoal\":\"1\",\"goals\":[{\"id\":\"1\",\"value\":\"Renovation\"}],"
                + "\"loanType\":\"Personal loan\",\"requestDate\":\"15122026\",\"loanDate\":\"15.12.26\",\"endDate\":\"15.12.27\","
                + "\"requestHold\":\"0\",\"ribitTotal\":\"7.5\",\"primeRate\":\"6\",\"interestRate\":\"1.5\","
                + "\"affect\":\"7.9\",\"amalot\":\"0\"}]}}")
                .answer("bridgePDF", "{\"status\":\"success\",\"message\":{\"messages\":[],\"Pdf\":\"\","
                        + "\"ResponseCode\":\"0\",\"ResponseMsgId\":\"A1\"}}");
        LoansRequestMainActivity activity = (LoansRequestMainActivity) StandInSession.start(
                new Intent("com.evnenix.nativeapp.action.LOAN_REQUEST"));
        assertTrue("the amount step opens", StandInSession.idleUntil(
                () -> activity.amountView != null && activity.amountView.isResumed()));
        assertTrue(StandInSession.shows(activity, "50,000"));

        activity.amountView.continueButton.performClick();

        assertTrue("the payments step opens", StandInSession.idleUntil(
                () -> activity.messageView != null && activity.messageView.isResumed()));
        assertTrue(StandInSession.shows(activity, "876.54"));
        assertTrue(StandInSession.shows(activity, "Renovation"));

        // The wheel of the number of payments labels whole numbers: the chosen 12 among them.
        StandInSession.listed(activity, "12");
        List<String> labels = new ArrayList<>();
        WheelPickerView wheel = activity.messageView.wheelPicker;
        for (int i = 0; i < wheel.getChildCount(); i++) {
            TextView label = wheel.getChildAt(i).findViewById(R.id.wheelPickerItemValueTV);
            if (label.getVisibility() == View.VISIBLE) {
                labels.add(label.getText().toString());
            }
        }
        assertTrue(labels.toString(), labels.contains("12"));

        // A typed count of the same length outside 6 - 60 is refused like any other.
        activity.messageView.amountEditText.setText("99");
        assertFalse("an out-of-range count can't go on", activity.messageView.continueButton.isEnabled());
        activity.messageView.amountEditText.setText("12");
        assertTrue(activity.messageView.continueButton.isEnabled());

        activity.messageView.continueButton.performClick();

        assertTrue("the loan agreement opens", StandInSession.idleUntil(
                () -> activity.termsView != null && activity.termsView.isResumed()));
        activity.termsView.binding.actionButton.performClick();

        assertTrue("the result opens", StandInSession.idleUntil(
                () -> activity.amortizationView != null && activity.amortizationView.isResumed()));
        String rates = activity.amortizationView.primeRateText.getText().toString();
        assertTrue("the result shows the total rate: " + rates, rates.contains("7.50"));
        assertTrue("the result shows the prime rate: " + rates, rates.contains("6.00"));
    }

    @Test
    public void amountWheelLetGoAtItsStartSettlesOnTheSmallestAmount() throws Exception {
        // A minimum off the wheel's 1,000 steps: the wheel's first step is 2,000.
        session.answer("getPayments", "{\"status\":\"success\",\"message\":{\"limitMin\":\"1500\",\"limitMax\":\"50000\","
                + "\"msgId\":\"M1\",\"needAuth\":\"false\",\"loans\":[{\"schumHalvaa\":\"10000\",\"payment\":\"12\","
                + "\"minNumOfPayments\":\"6\",\"maxNumOfPayments\":\"60\",\"monthlyPayback\":\"876.54\","
                + "\"selectedGoal\":\"1\",\"goals\":[{\"id\":\"1\",\"value\":\"Renovation\"}]}]}}");
        LoansRequestMainActivity activity = (LoansRequestMainActivity) StandInSession.start(
                new Intent("com.evnenix.nativeapp.action.LOAN_REQUEST"));
        assertTrue("the amount step opens", StandInSession.idleUntil(
                () -> activity.amountView != null && activity.amountView.isResumed()));
        WheelPickerView wheel = activity.amountView.wheelPicker;
        assertTrue(StandInSession.idleUntil(() -> WheelPickerView.getCellWidth(wheel) > 0));

        // The wheel is turned all the way to its start and let go.
        wheel.getLayoutManager().scrollToPositionWithOffset(0, 0);
        assertTrue(StandInSession.idleUntil(() -> wheel.getLayoutManager().findFirstVisibleItemPosition() == 0));
        wheel.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);

        assertEquals(2000, wheel.getSelectedValue());
        assertEquals("2,000.00", activity.amountView.amountEditText.getText().toString());
    }
}
