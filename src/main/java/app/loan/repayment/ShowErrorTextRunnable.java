/*
 * Posted to the UI thread by SubmitResultCallback.onError when a repayment submit fails. It puts
 * the result's message into the fragment's error text, makes that text visible, and hides the
 * header progress bar that the submit turned on.
 */
package app.loan.repayment;

import android.view.View;

import app.network.result.NetworkResult;

public class ShowErrorTextRunnable implements Runnable {

    public final LoanModifyFragment.SubmitResultCallback callback;
    public final NetworkResult result;

    public ShowErrorTextRunnable(LoanModifyFragment.SubmitResultCallback callback, NetworkResult result) {

        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {

        LoanModifyFragment.getErrorView(callback.fragment).setText(result.message);
        LoanModifyFragment.getErrorView(callback.fragment).setVisibility(View.VISIBLE);
        LoanModifyFragment.getHeader(callback.fragment).setProgressBarVisibility(false);
    }
}
