/*
 * UI-thread task posted by LoanRequestCallback.onSuccess when it does not navigate; it turns on
 * step 2's header progress bar.
 */
package app.loan.repayment;

public class ShowProgressTask implements Runnable {
    public final LoanModifyStep2Fragment.LoanRequestCallback owner;

    public ShowProgressTask(LoanModifyStep2Fragment.LoanRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LoanModifyStep2Fragment.getHeader(this.owner.getFragment()).setProgressBarVisibility(true);
    }
}
