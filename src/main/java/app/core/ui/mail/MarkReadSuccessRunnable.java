package app.core.ui.mail;

import com.evnenix.ui.online_mail.SyreRioMainActivity;

public class MarkReadSuccessRunnable implements Runnable {

    public final SyreRioMainActivity.MarkReadCallback callback;

    public MarkReadSuccessRunnable(SyreRioMainActivity.MarkReadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The list is loaded again a little later, so that it shows the messages as read.
        this.callback.activity.setProgressBarVisibile(false);
        SyreRioMainActivity.scheduleFragmentRefresh(this.callback.activity);
    }
}
