/*
 * Runnable posted by SubmitCallback.onSuccess that leaves the repayment step for the summary. It
 * hides the progress bar, marks the application session active and replaces the main layout with a
 * RepaymentSummaryFragment. The new fragment's arguments carry the submit result, the loan item
 * and the partial flag.
 */
package app.loan.repayment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.intent.ViewUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.loans.ChangeLoanData;

public class SubmitSuccessRunnable implements Runnable {
    public final LoanRepaymentStep2Fragment.SubmitCallback owner;
    public final ChangeLoanData data;

    @Override
    public void run() {
        LoanRepaymentStep2Fragment.getHeader(owner.fragment).setProgressBarVisibility(false);
        FibiApplication.instance.setSessionActive(true);
        FragmentTransaction transaction = owner.fragment.getFragmentManager().beginTransaction();
        Fragment f = new RepaymentSummaryFragment();
        // getArguments is read right after this call, so setEmptyArguments must leave a bundle on
        // f.
        ViewUtils.setEmptyArguments(f);
        f.getArguments().putParcelable(RepaymentSummaryFragment.DATA_KEY, data);
        f.getArguments().putParcelable(RepaymentSummaryFragment.LOAN_ITEM_KEY, LoanRepaymentStep2Fragment.getLoanItem(owner.fragment));
        f.getArguments().putBoolean(RepaymentSummaryFragment.PARTIAL_KEY, LoanRepaymentStep2Fragment.isPartial(owner.fragment));
        // Unlike the help dialog's transaction, this replace is not added to the back stack.
        transaction.replace(R.id.mainLayout, f, "fragment");
        transaction.commit();
    }

    public SubmitSuccessRunnable(LoanRepaymentStep2Fragment.SubmitCallback owner, ChangeLoanData data) {
        this.owner = owner;
        this.data = data;
    }
}
