/*
 * Applies a successful details refresh on the UI thread: redraws from the withdrawal data the
 * callback already stored, clears the error state, stops progress and clears busy.
 */
package app.deposits.withdrawal2;

public class RefreshDetailsRunnable implements Runnable {
    public final WithdrawalDetailsFragment.RefreshCallback callback;

    public RefreshDetailsRunnable(WithdrawalDetailsFragment.RefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.fillDetails();
        WithdrawalDetailsFragment.hideError(callback.fragment);
        callback.fragment.header.setProgressBarVisibility(false);
        callback.fragment.busy = false;
    }
}
