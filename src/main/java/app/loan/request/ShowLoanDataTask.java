/*
 * Creates the step-two fragment with the payment data and stores it as the activity's message view
 * with a fresh MessageListener. It swaps that fragment in over the step-one amount view in one
 * transaction, then hides the progress bar.
 */
package app.loan.request;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;
import com.evnenix.data.loans.PaymentsData;
import com.evnenix.ui.loans.loans_request.LoansRequestMainActivity;

/**
 * Shows step two of the loan request in place of the amount view.
 */
public class ShowLoanDataTask implements Runnable {
	public final LoansRequestMainActivity.GoalCallback listener;
	public final PaymentsData paymentsData;

	public ShowLoanDataTask(LoansRequestMainActivity.GoalCallback listener, PaymentsData paymentsData) {
		this.listener = listener;
		this.paymentsData = paymentsData;
	}

	@Override
	public void run() {
		LoanRequestStep2Fragment fragment = new LoanRequestStep2Fragment();
		fragment.requireArguments().putParcelable("RESPONSE_DATA_KEY", paymentsData);
		LoansRequestMainActivity.setMessageView(listener.activity, fragment);
		LoansRequestMainActivity.getMessageView(listener.activity).callback = listener.activity.new MessageListener();
		FragmentTransaction transaction = listener.activity.getSupportFragmentManager().beginTransaction();
		// The amount view is hidden rather than removed, and the transaction goes on the back
		// stack. A back press therefore reverses both steps: step two is removed and the amount
		// view shows again with its state intact.
		transaction.hide(LoansRequestMainActivity.getAmountView(listener.activity));
		transaction.add(R.id.fragmentLayout, LoansRequestMainActivity.getMessageView(listener.activity));
		transaction.addToBackStack(null);
		transaction.commit();
		LoansRequestMainActivity.setProgressVisible(listener.activity, false);
	}
}
