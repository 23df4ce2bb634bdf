/*
 * Shows a failed loans request on the repayment fragment's header, run on the UI thread after
 * RepaymentCallback.onError has checked that the fragment is still added.
 */
package app.loan.repayment;

import app.network.result.NetworkResult;

public class RepaymentErrorRunnable implements Runnable {

    public final RepaymentFragment.RepaymentCallback callback;

    public final NetworkResult error;

    public RepaymentErrorRunnable(final RepaymentFragment.RepaymentCallback callback, final NetworkResult error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        RepaymentFragment.getHeader(this.callback.fragment).setErrorMessage(error);
    }
}
