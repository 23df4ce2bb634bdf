/*
 * Runs on the UI thread after ReceiptCallback receives a successful reply. It clears the
 * fragment's error state; then, if the host callbacks are set, it passes the received transfer
 * data with the fragment's transferParams to onTransferDataReady and afterwards calls onReset.
 */
package app.transfer.steps;

import com.evnenix.data.transfer_money.TransferMoneyData;

public class TransferSuccessTask implements Runnable {

    // Fields
    public final SendToAccountFragment.ReceiptCallback owner;
    public final TransferMoneyData transferData;

    // C'tor
    public TransferSuccessTask(final SendToAccountFragment.ReceiptCallback owner, TransferMoneyData transferData) {
        this.owner = owner;
        this.transferData = transferData;
    }

    @Override
    public void run() {
        owner.fragment.hideError();

        if (owner.fragment.callbacks != null) {
            owner.fragment.callbacks.onTransferDataReady(transferData, owner.fragment.transferParams);
            owner.fragment.callbacks.onReset();
        }
    }
}
