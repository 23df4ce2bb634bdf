/*
 * When the fragment held by the callback is still added, hides its header progress bar and gives
 * the response's message list to errorLine as right-to-left messages.
 */
package app.checkdeposit;

import com.evnenix.data.DepositChequeData;

public class RtlMessagesRunnable implements Runnable {

    public final DepositChequeData depositData;

    public final CheckDepositFragment.DepositResultCallback listener;

    public RtlMessagesRunnable(CheckDepositFragment.DepositResultCallback listener, DepositChequeData depositData) {

        this.listener = listener;
        this.depositData = depositData;
    }
    @Override
    public void run() {
        if (listener.fragment.isAdded()) {
            listener.fragment.header.setProgressBarVisibility(false);
            listener.fragment.errorLine.setRTLMessages(depositData.getMessagesList());
        }
    }
}
