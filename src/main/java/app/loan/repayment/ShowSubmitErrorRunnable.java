/*
 * Runnable posted by SubmitCallback.onError that shows a failed submit's error in the header; the
 * checkbox and stored data are left unchanged, so OK can be tapped again.
 */
package app.loan.repayment;

import app.network.result.NetworkResult;

public class ShowSubmitErrorRunnable implements Runnable {
    public final NetworkResult error;
    public final LoanRepaymentStep2Fragment.SubmitCallback owner;

    public ShowSubmitErrorRunnable(LoanRepaymentStep2Fragment.SubmitCallback owner, NetworkResult error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        LoanRepaymentStep2Fragment.getHeader(owner.fragment).setErrorMessage(error);
    }
}
