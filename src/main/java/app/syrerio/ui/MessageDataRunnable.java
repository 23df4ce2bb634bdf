package app.syrerio.ui;

import com.evnenix.data.SyreRioMessageData;
import com.evnenix.ui.online_mail.SyreRioMessageActivity;

public class MessageDataRunnable implements Runnable {

    public final SyreRioMessageActivity.LoadMessageCallback callback;
    public final SyreRioMessageData data;

    public MessageDataRunnable(SyreRioMessageActivity.LoadMessageCallback callback, SyreRioMessageData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        SyreRioMessageActivity.getFibiHeader(this.callback.outer).setProgressBarVisibility(false);
        SyreRioMessageActivity.showMessageFragment(this.callback.outer, this.data);
    }
}
