package app.core.ui.mail;

import com.evnenix.ui.online_mail.SyreRioMainActivity;

public class MarkSingleReadSuccessRunnable implements Runnable {

    public final SyreRioMainActivity.MarkSingleReadCallback callback;

    public MarkSingleReadSuccessRunnable(SyreRioMainActivity.MarkSingleReadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The list is loaded again a little later, so that it shows the messages as read.
        this.callback.activity.setProgressBarVisibile(false);
        SyreRioMainActivity.scheduleFragmentRefresh(this.callback.activity);
    }
}
