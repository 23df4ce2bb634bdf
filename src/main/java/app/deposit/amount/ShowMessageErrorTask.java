/*
 * Runnable that MakeDepositCallback posts when the error result reports success. On the UI thread
 * it shows the message in the messages layout through showLtrMessage with the ERROR type, then
 * hides the header's progress bar.
 */
package app.deposit.amount;

import app.network.result.NetworkResult;

import com.evnenix.ui.views.MessagesLinearLayout;

public class ShowMessageErrorTask implements Runnable {
    public final DepositDepositingFragment.MakeDepositCallback owner;
    public final NetworkResult error;

    public ShowMessageErrorTask(DepositDepositingFragment.MakeDepositCallback owner, NetworkResult error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        DepositDepositingFragment.getMessagesLayout(this.owner.fragment).showLtrMessage(this.error.message, MessagesLinearLayout.MessageType.ERROR);
        DepositDepositingFragment.getHeader(this.owner.fragment).setProgressBarVisibility(false);
    }
}
