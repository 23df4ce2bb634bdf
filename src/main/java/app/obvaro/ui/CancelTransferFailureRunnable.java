/*
 * Runnable that passes a NetworkResult error to the header of the activity held by a
 * CancelResultCallback. It does at the result stage what CancelTransferErrorRunnable does for a
 * CancelDataCallback.
 */
package app.obvaro.ui;

import app.network.result.NetworkResult;

import com.evnenix.ui.future_transfers.EvnoTraCancelActivity;

/**
 * Shows the cancel result error on the header
 */

public class CancelTransferFailureRunnable implements Runnable {

    public final EvnoTraCancelActivity.CancelResultCallback owner;
    public final NetworkResult errorMessage;

    public CancelTransferFailureRunnable(EvnoTraCancelActivity.CancelResultCallback owner, NetworkResult errorMessage) {
        this.owner = owner;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        EvnoTraCancelActivity.getFibiHeader(owner.activity).setErrorMessage(errorMessage);
    }

}
