/*
 * Builds the result fragment with the payment data and registers it as the activity's amortization
 * view. A single AmortizationOpenListener serves as both its listener and its callback. One
 * transaction removes the step-one, step-two and agreement fragments and adds the result in their
 * place.
 */
package app.loan.request;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;
import com.evnenix.data.loans.PaymentsData;
import com.evnenix.ui.loans.loans_request.LoansRequestMainActivity;

/**
 * Displays the loan request result view.
 */
public class ShowLoanSelectionTask implements Runnable {
	public final LoansRequestMainActivity.ThirdScreenCallback listener;
	public final PaymentsData paymentsData;

	public ShowLoanSelectionTask(LoansRequestMainActivity.ThirdScreenCallback listener, PaymentsData paymentsData) {
		this.listener = listener;
		this.paymentsData = paymentsData;
	}

	@Override
	public void run() {
		LoanRequestResultFragment fragment = new LoanRequestResultFragment();
		// Unlike the other step tasks, this one creates and sets the arguments bundle itself
		// instead of filling the one from requireArguments.
		Bundle bundle = new Bundle();
		bundle.putParcelable("RESPONSE_DATA_KEY", paymentsData);
		fragment.setArguments(bundle);
		LoansRequestMainActivity.setAmortizationView(listener.activity, fragment);
		LoanRequestResultFragment resultFragment = LoansRequestMainActivity.getAmortizationView(listener.activity);
		LoansRequestMainActivity.AmortizationOpenListener openListener = listener.activity.new AmortizationOpenListener();
		resultFragment.listener = openListener;
		resultFragment.callback = openListener;
		FragmentTransaction transaction = listener.activity.getSupportFragmentManager().beginTransaction();
		// The amount view is removed only when one is stored, because the branch path through
		// ShowCalbeTixTask reaches step two without setting one.
		if( (LoansRequestMainActivity.getAmountView(listener.activity)) != null)
		transaction.remove(LoansRequestMainActivity.getAmountView(listener.activity));
		transaction.remove(LoansRequestMainActivity.getMessageView(listener.activity));
		transaction.remove(LoansRequestMainActivity.getTermsView(listener.activity));
		// No back stack entry is added, so a back press does not undo this swap. The progress bar
		// is hidden after the commit, as in the other step tasks.
		transaction.add(R.id.fragmentLayout, LoansRequestMainActivity.getAmortizationView(listener.activity));
		transaction.commit();
		LoansRequestMainActivity.setProgressVisible(listener.activity, false);
	}
}
