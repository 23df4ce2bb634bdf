/*
 * Applies a failed details refresh on the UI thread. It stops the header progress bar and shows
 * the message through showError, which disables OK and covers the details, then clears busy so
 * taps are accepted again.
 */
package app.deposits.withdrawal2;

import app.network.result.NetworkResult;

public class DetailsErrorRunnable implements Runnable {
    public final WithdrawalDetailsFragment.RefreshCallback callback;
    public final NetworkResult error;

    public DetailsErrorRunnable(WithdrawalDetailsFragment.RefreshCallback callback, NetworkResult error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.fragment.header.setProgressBarVisibility(false);
        WithdrawalDetailsFragment.showError(callback.fragment, error.message);
        callback.fragment.busy = false;
    }
}
