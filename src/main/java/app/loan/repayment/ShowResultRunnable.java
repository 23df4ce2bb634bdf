/*
 * Posted to the UI thread by ModifyLoanCallback.onError and shows the result on the step-one
 * fragment: if the result reports success, its message appears in the inline error text and the
 * progress bar is hidden; otherwise the header shows the error.
 */
package app.loan.repayment;

import android.view.View;

import app.network.result.NetworkResult;

public class ShowResultRunnable implements Runnable {
    public final PartialRepaymentStepOneFragment.ModifyLoanCallback owner;
    public final NetworkResult result;

    public ShowResultRunnable(PartialRepaymentStepOneFragment.ModifyLoanCallback owner, NetworkResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run(){
        if (result.isSuccess()) {
            owner.fragment.getErrorText().setText(result.message);
            owner.fragment.getErrorText().setVisibility(View.VISIBLE);
            owner.fragment.getHeader().setProgressBarVisibility(false);
        } else {
            owner.fragment.getHeader().setErrorMessage(result);
        }
    }
}
