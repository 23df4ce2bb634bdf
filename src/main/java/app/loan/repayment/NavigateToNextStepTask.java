/*
 * Runs on the UI thread after a successful change request and replaces step 2 with step 3 in the
 * activity's mainLayout, passing on step 2's loan data.
 */
package app.loan.repayment;

import android.app.Activity;

import androidx.fragment.app.FragmentTransaction;

import app.intent.ViewUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.loans.ChangeLoanData;

public class NavigateToNextStepTask implements Runnable {
    public final LoanModifyStep2Fragment.LoanRequestCallback owner;

    public NavigateToNextStepTask(LoanModifyStep2Fragment.LoanRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        FibiApplication.instance.setSessionActive(true);
        // Pending transactions run first so that the replacement below applies to the current
        // fragment state.
        this.owner.getFragment().getFragmentManager().executePendingTransactions();
        this.owner.getFragment().getActivity().setResult(Activity.RESULT_OK);
        FragmentTransaction transaction = this.owner.getFragment().getFragmentManager().beginTransaction();
        // Step 3 gets the data step 2 was created with, not the response object from onSuccess.
        ChangeLoanData loanData = LoanModifyStep2Fragment.getLoanData(this.owner.getFragment());
        LoanModifyStep3Fragment fragment = new LoanModifyStep3Fragment();
        // The put below needs non-null arguments, and this call is relied on to provide them.
        ViewUtils.setEmptyArguments(fragment);
        fragment.getArguments().putParcelable(LoanModifyStep3Fragment.dataKey, loanData);
        transaction.replace(R.id.mainLayout, fragment, "fragment");
        transaction.commit();
    }
}
