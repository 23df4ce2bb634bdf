/*
 * Runnable that puts a cancel-data error into the header of the cancel activity held by a
 * CancelDataCallback. run reads the activity from the owner when it executes, so it uses whatever
 * activity the callback holds at that moment.
 */
package app.obvaro.ui;

import app.network.result.NetworkResult;

import com.evnenix.ui.future_transfers.EvnoTraCancelActivity;

/**
 * Shows the cancel data error on the header
 */

public class CancelTransferErrorRunnable implements Runnable {

    public final EvnoTraCancelActivity.CancelDataCallback owner;
    public final NetworkResult errorMessage;

    public CancelTransferErrorRunnable(EvnoTraCancelActivity.CancelDataCallback owner, NetworkResult errorMessage) {
        this.owner = owner;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        EvnoTraCancelActivity.getFibiHeader(owner.activity).setErrorMessage(errorMessage);
    }

}
