/*
 * Shows a failed cancellation submit in the header of the callback's activity. It differs from
 * CancelErrorRunnable only in taking the submit callback instead of the load callback.
 */
package app.syrerio.cancel;

import app.network.result.NetworkResult;

import com.evnenix.ui.online_mail.cancellation.SyreRioCancelActivity;

public class CancelFragmentErrorRunnable implements Runnable {

    public final SyreRioCancelActivity.CancelSubmitCallback callback;
    public final NetworkResult error;

    public CancelFragmentErrorRunnable(SyreRioCancelActivity.CancelSubmitCallback callback, NetworkResult error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        SyreRioCancelActivity.getFibiHeader(this.callback.activity).setErrorMessage(this.error);
    }
}
