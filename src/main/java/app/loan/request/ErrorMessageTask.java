/*
 * Keeps the activity and the network result in final fields, and only when run hands the result to
 * the activity's header to display.
 */
package app.loan.request;

import app.network.result.NetworkResult;

import com.evnenix.ui.loans.loans_request.LoansRequestMainActivity;

/**
 * Places an error message on the loan request activity.
 */
public class ErrorMessageTask implements Runnable {
	public final LoansRequestMainActivity activity;
	public final NetworkResult error;

	public ErrorMessageTask(LoansRequestMainActivity activity, NetworkResult error) {
		this.activity = activity;
		this.error = error;
	}

	@Override
	public void run() {
		LoansRequestMainActivity.getFibiHeader(activity).setErrorMessage(error);
	}
}
