/*
 * Captures the activity and the wanted visibility when built, and applies that visibility to the
 * activity's header only when run, so creating and running can happen at different points.
 */
package app.loan.request;

import com.evnenix.ui.loans.loans_request.LoansRequestMainActivity;

/**
 * Shows or hides the progress bar on the loan request activity.
 */
public class ProgressBarTask implements Runnable {
	public final LoansRequestMainActivity activity;
	public final boolean progressBarVisible;

	public ProgressBarTask(LoansRequestMainActivity activity, boolean progressBarVisible) {
		this.activity = activity;
		this.progressBarVisible = progressBarVisible;
	}

	@Override
	public void run() {
		LoansRequestMainActivity.getFibiHeader(activity).setProgressBarVisibility(progressBarVisible);
	}
}
