/*
 * Pushes new payment data into the step-two fragment already shown instead of creating a new one,
 * then hides the progress bar.
 */
package app.loan.request;

import com.evnenix.data.loans.PaymentsData;
import com.evnenix.ui.loans.loans_request.LoansRequestMainActivity;

/**
 * Passes new payment data to the step-two view.
 */
public class ShowLoanRefreshTask implements Runnable {
	public final LoansRequestMainActivity.AmountSubmitCallback listener;
	public final PaymentsData paymentsData;

	public ShowLoanRefreshTask(LoansRequestMainActivity.AmountSubmitCallback listener, PaymentsData paymentsData) {
		this.listener = listener;
		this.paymentsData = paymentsData;
	}

	@Override
	public void run() {
		// Expects a message view to be stored already, as ShowLoanDataTask and ShowCalbeTixTask do
		// when they place step two.
		LoansRequestMainActivity.getMessageView(listener.activity).bindPayments(paymentsData);
		LoansRequestMainActivity.setProgressVisible(listener.activity, false);
	}
}
