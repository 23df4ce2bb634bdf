package app.syrerio.ui;

import app.network.result.NetworkResult;

import com.evnenix.ui.online_mail.SyreRioMessageActivity;

public class MessageErrorRunnable implements Runnable {

    public final SyreRioMessageActivity.MarkReadCallback callback;
    public final NetworkResult error;

    public MessageErrorRunnable(SyreRioMessageActivity.MarkReadCallback callback, NetworkResult error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        SyreRioMessageActivity.getFibiHeader(this.callback.outer).setProgressBarVisibility(false);
        SyreRioMessageActivity.getFibiHeader(this.callback.outer).setErrorMessage(this.error);
    }
}
