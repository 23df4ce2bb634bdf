/*
 * Runnable posted by ChangeCallback.onError that shows the failed second full-flow request's error
 * in the fragment's header.
 */
package app.loan.repayment;

import app.network.result.NetworkResult;

public class ShowChangeErrorRunnable implements Runnable {
    public final NetworkResult error;
    public final LoanRepaymentStep2Fragment.ChangeCallback owner;

    public ShowChangeErrorRunnable(LoanRepaymentStep2Fragment.ChangeCallback owner, NetworkResult error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        LoanRepaymentStep2Fragment.getHeader(owner.fragment).setErrorMessage(error);
    }
}
