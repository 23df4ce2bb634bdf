/*
 * Shows a server message from the amount request as an error on the main screen and stops the
 * header progress bar, on the UI thread. It is posted only for results marked successful that
 * carry a displayable message.
 */
package app.deposits.withdrawal2;

import app.network.result.NetworkResult;

import com.evnenix.ui.views.MessagesLinearLayout;

public class ShowMainErrorRunnable implements Runnable {
    public final WithdrawMainFragment.AmountRequestCallback callback;
    public final NetworkResult error;

    public ShowMainErrorRunnable(WithdrawMainFragment.AmountRequestCallback callback, NetworkResult error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run()
    {
        callback.fragment.header.setProgressBarVisibility(false);
        callback.fragment.messagesLayout.showLtrMessage(error.message, MessagesLinearLayout.MessageType.ERROR);
    }
}
