/*
 * Checks a network result, and only a successful one whose payment data carries the redirect flag
 * sends the user to the branch loan flow.
 */
package app.loan.request;

import app.network.result.NetworkResult;

import com.evnenix.data.loans.PaymentsData;
import com.evnenix.ui.loans.loans_request.LoansRequestMainActivity;

/**
 * Opens the branch loan flow when the result asks for it, else shows the result's error.
 */
public class ShowLoanFailureTask implements Runnable {
	public final LoansRequestMainActivity.InitialCallback listener;
	public final NetworkResult result;

	public ShowLoanFailureTask(LoansRequestMainActivity.InitialCallback listener, NetworkResult result) {
		this.listener = listener;
		this.result = result;
	}

	@Override
	public void run() {
		boolean redirected = false;
		if (result.isSuccess()) {
			PaymentsData paymentsData = (PaymentsData) result.response;
			if (paymentsData.isRedirectCreditLoan()) {
				LoansRequestMainActivity.openLoanFromBranch(listener.activity);
				redirected = true;
			}
		}
		// Every other case reaches the error display, including a successful result without the
		// redirect flag. Success alone therefore does not suppress the error.
		if (!redirected) {
			LoansRequestMainActivity.showError(listener.activity, result);
		}
	}
}
