package app.syrerio.cancel;

import app.network.ServerError;

import com.evnenix.ui.online_mail.cancellation.SyreRioCancelActivity;

public class CancelFragmentErrorRunnable implements Runnable {

    public final SyreRioCancelActivity.CancelSubmitCallback callback;
    public final ServerError error;

    public CancelFragmentErrorRunnable(SyreRioCancelActivity.CancelSubmitCallback callback, ServerError error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        // Submit failures are shown on the activity header; the cancelled flag is left untouched.
        SyreRioCancelActivity.getHeader(this.callback.activity).setErrorMessage(this.error);
    }
}
