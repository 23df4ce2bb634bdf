/*
 * Posted to the UI thread by LoanDataCallback.onError and hands the failed loan-details result to
 * the step-one header's error display.
 */
package app.loan.repayment;

import app.network.result.NetworkResult;

public class UpdateErrorRunnable implements Runnable {
    public final PartialRepaymentStepOneFragment.LoanDataCallback callback;
    public final NetworkResult result;

    public UpdateErrorRunnable(PartialRepaymentStepOneFragment.LoanDataCallback callback, NetworkResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run(){
        callback.fragment.getHeader().setErrorMessage(result);
    }
}
