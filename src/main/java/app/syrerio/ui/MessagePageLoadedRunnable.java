package app.syrerio.ui;

import com.evnenix.ui.online_mail.SyreRioMessageActivity;

public class MessagePageLoadedRunnable implements Runnable {

    public final SyreRioMessageActivity.MarkReadCallback callback;

    public MessagePageLoadedRunnable(SyreRioMessageActivity.MarkReadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The message stays shown; only the request's progress ends.
        SyreRioMessageActivity.getFibiHeader(this.callback.outer).setProgressBarVisibility(false);
    }
}
