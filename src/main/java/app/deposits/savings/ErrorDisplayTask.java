/*
 * Shows a failed submit's message in the messages layout and hides the header progress bar, on the
 * UI thread.
 */
package app.deposits.savings;

import app.network.result.NetworkResult;
import com.evnenix.ui.views.MessagesLinearLayout;

public class ErrorDisplayTask implements Runnable {
    public final NetworkResult error;
    public final DepositSavingsFragment.SubmitResultCallback owner;


    public ErrorDisplayTask(DepositSavingsFragment.SubmitResultCallback callback, NetworkResult error) {
        owner = callback;
        this.error = error;
    }

    @Override
    public void run() {
        DepositSavingsFragment.getMessagesLayout(owner.fragment).showLtrMessage(error.message, MessagesLinearLayout.MessageType.ERROR);
        // Clearing the tag keeps DateSetListener from removing this request error.
        DepositSavingsFragment.getMessagesLayout(owner.fragment).setTag(null);
        DepositSavingsFragment.getHeader(owner.fragment).setProgressBarVisibility(false);
    }

}
