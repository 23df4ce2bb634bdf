/*
 * Handles the initial payment data. With the redirect flag set, it sends the user to the branch
 * loan flow. Otherwise it builds the step-one amount fragment, stores it as the activity's amount
 * view with a new AmountListener, adds it to the container and hides the progress bar.
 */
package app.loan.request;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;
import com.evnenix.data.loans.PaymentsData;
import com.evnenix.ui.loans.loans_request.LoansRequestMainActivity;

/**
 * Opens the branch loan flow when the data asks for it, else shows the first step of
 * the loan request process.
 */
public class ShowLoanResultTask implements Runnable {
	public final LoansRequestMainActivity.InitialCallback listener;
	public final PaymentsData paymentsData;

	public ShowLoanResultTask(LoansRequestMainActivity.InitialCallback listener, PaymentsData paymentsData) {
		this.listener = listener;
		this.paymentsData = paymentsData;
	}

	@Override
	public void run() {
		if (paymentsData.isRedirectCreditLoan()) {
			// On this path no amount view is set and the progress bar is left as it is.
			LoansRequestMainActivity.openLoanFromBranch(listener.activity);
		} else {
			LoanRequestStep1Fragment fragment = new LoanRequestStep1Fragment();
			fragment.requireArguments().putParcelable("RESPONSE_DATA_KEY", paymentsData);
			LoansRequestMainActivity.setAmountView(listener.activity, fragment);
			LoansRequestMainActivity.getAmountView(listener.activity).callback = listener.activity.new AmountListener();
			FragmentTransaction transaction = listener.activity.getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.fragmentLayout, LoansRequestMainActivity.getAmountView(listener.activity));
			// This commit has no back stack entry, so popping ShowLoanDataTask's transaction
			// returns to this step rather than to an empty container.
			transaction.commit();
			LoansRequestMainActivity.setProgressVisible(listener.activity, false);
		}
	}
}
