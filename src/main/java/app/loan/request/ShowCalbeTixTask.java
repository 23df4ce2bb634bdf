/*
 * Builds the step-two fragment for the branch path and fills its arguments with the payment data,
 * a branch flag, and the goal and goal id taken from the activity's intent. It stores the fragment
 * as the activity's message view with a new MessageListener, adds it to the container, then hides
 * the progress bar.
 */
package app.loan.request;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;
import com.evnenix.data.loans.PaymentsData;
import com.evnenix.ui.loans.loans_request.LoansRequestMainActivity;

/**
 * Shows step two of a branch loan request, with the goal taken from the activity's intent.
 */
public class ShowCalbeTixTask implements Runnable {
	public final LoansRequestMainActivity.AmortizationCallback listener;
	public final PaymentsData paymentsData;

	public ShowCalbeTixTask(LoansRequestMainActivity.AmortizationCallback listener, PaymentsData paymentsData) {
		this.listener = listener;
		this.paymentsData = paymentsData;
	}

	@Override
	public void run() {
		// If either extra is absent from the intent, null is stored under the same key in the
		// arguments.
		String goal = listener.activity.getIntent().getStringExtra("EXTRA_BRANCH_LOAN_GOAL");
		String goalId = listener.activity.getIntent().getStringExtra("EXTRA_BRANCH_LOAN_GOAL_ID");
		LoanRequestStep2Fragment fragment = new LoanRequestStep2Fragment();
		fragment.requireArguments().putParcelable("RESPONSE_DATA_KEY", paymentsData);
		Bundle arguments = fragment.requireArguments();
		arguments.putBoolean("EXTRA_IS_BRANCH_LOAN", true);
		arguments.putString("EXTRA_BRANCH_LOAN_GOAL", goal);
		arguments.putString("EXTRA_BRANCH_LOAN_GOAL_ID", goalId);
		LoansRequestMainActivity.setMessageView(listener.activity, fragment);
		LoansRequestMainActivity.getMessageView(listener.activity).callback = listener.activity.new MessageListener();
		// The transaction only adds the fragment and is not put on the back stack, so a back press
		// does not reverse it.
		FragmentTransaction transaction = listener.activity.getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.fragmentLayout, LoansRequestMainActivity.getMessageView(listener.activity));
		transaction.commit();
		LoansRequestMainActivity.setProgressVisible(listener.activity, false);
	}
}
