/*
 * Runnable posted by LoanInfoCallback.onError that shows the first full-flow request's error in
 * the fragment's header, which it reaches through the callback's fragment field.
 */
package app.loan.repayment;

import app.network.result.NetworkResult;

public class ShowLoanInfoErrorRunnable implements Runnable {
    public final NetworkResult error;
    public final LoanRepaymentStep2Fragment.LoanInfoCallback owner;

    public ShowLoanInfoErrorRunnable(LoanRepaymentStep2Fragment.LoanInfoCallback owner, NetworkResult error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        LoanRepaymentStep2Fragment.getHeader(owner.fragment).setErrorMessage(error);
    }
}
