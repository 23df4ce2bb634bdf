/*
 * Shows a failed details load: makes the error layout visible with the network result's message
 * and hides the progress layout, while the main layout stays hidden as onViewCreated left it.
 */
package app.deposit.ui;

import android.view.View;

import app.network.result.NetworkResult;

public class ErrorMessageRunnable implements Runnable {
    private final ZenDepositFragment.DepositCallback callback;
    private final NetworkResult errorMessage;

    public ErrorMessageRunnable(ZenDepositFragment.DepositCallback callback, NetworkResult errorMessage) {
        this.callback = callback;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        ZenDepositFragment.getErrorMessageLayout(callback.fragment).setVisibility(View.VISIBLE);
        ZenDepositFragment.getErrorMessageText(callback.fragment).setText(errorMessage.message);
        ZenDepositFragment.getZenProgressLayout(callback.fragment).setVisibility(View.GONE);
    }
}
