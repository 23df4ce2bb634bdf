/*
 * Stops the details header progress bar on the UI thread when a submit response does not lead to
 * the result screen.
 */
package app.deposits.withdrawal2;

public class HideDetailsProgressRunnable implements Runnable {
    public final WithdrawalDetailsFragment.SubmitCallback owner;

    public HideDetailsProgressRunnable(WithdrawalDetailsFragment.SubmitCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.header.setProgressBarVisibility(false);
    }
}
