/*
 * Stops the main screen's header progress bar on the UI thread when the amount response does not
 * open the details screen.
 */
package app.deposits.withdrawal2;

public class HideMainProgressRunnable implements Runnable {
    public final WithdrawMainFragment.AmountRequestCallback callback;

    public HideMainProgressRunnable(WithdrawMainFragment.AmountRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.header.setProgressBarVisibility(false);
    }
}
