/*
 * Shows a failed cancellation data load in the header of the callback's activity, passing the
 * network result as the error message unchanged.
 */
package app.syrerio.cancel;

import app.network.result.NetworkResult;

import com.evnenix.ui.online_mail.cancellation.SyreRioCancelActivity;

public class CancelErrorRunnable implements Runnable {

    public final SyreRioCancelActivity.CancelLoadCallback callback;
    public final NetworkResult error;

    public CancelErrorRunnable(SyreRioCancelActivity.CancelLoadCallback callback, NetworkResult error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        SyreRioCancelActivity.getFibiHeader(this.callback.activity).setErrorMessage(this.error);
    }
}
