/*
 * Posted to the UI thread by LoanFetchCallback.onError when the loan fetch fails. It passes the
 * failed NetworkResult to the fragment header's setErrorMessage.
 */
package app.loan.repayment;

import app.network.result.NetworkResult;

public class ErrorMessageRunnable implements Runnable {

    public final LoanModifyFragment.LoanFetchCallback owner;
    public final NetworkResult error;

    public ErrorMessageRunnable(LoanModifyFragment.LoanFetchCallback owner, NetworkResult error) {

        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {

        LoanModifyFragment.getHeader(owner.fragment).setErrorMessage(error);
    }
}
