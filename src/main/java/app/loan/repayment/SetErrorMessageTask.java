/*
 * UI-thread task created by LoanRequestCallback.onError; it passes the failed request's
 * NetworkResult to step 2's header through setErrorMessage.
 */
package app.loan.repayment;

import app.network.result.NetworkResult;

public class SetErrorMessageTask implements Runnable {
    public final LoanModifyStep2Fragment.LoanRequestCallback owner;
    public final NetworkResult error;

    public SetErrorMessageTask(LoanModifyStep2Fragment.LoanRequestCallback owner, NetworkResult error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        LoanModifyStep2Fragment.getHeader(this.owner.getFragment()).setErrorMessage(this.error);
    }
}
