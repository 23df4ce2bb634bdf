/*
 * Looks up the terms view the activity holds and passes the result's message to that fragment's
 * error view.
 */
package app.loan.request;

import app.network.result.NetworkResult;

import com.evnenix.ui.loans.loans_request.LoansRequestMainActivity;

/**
 * Shows the result's message on the PDF agreement view.
 */
public class ShowLoanErrorTask implements Runnable {
	public final LoansRequestMainActivity.ThirdScreenCallback listener;
	public final NetworkResult result;

	public ShowLoanErrorTask(LoansRequestMainActivity.ThirdScreenCallback listener, NetworkResult result) {
		this.listener = listener;
		this.result = result;
	}

	@Override
	public void run() {
		PdfAgreementFragment termsView = LoansRequestMainActivity.getTermsView(listener.activity);
		String message = result.message;
		// The binding must already exist, so this works only after the agreement fragment placed
		// by ShowLoanFormTask has created its view.
		termsView.binding.errorView.showError(message);
	}
}
