package app.core.ui.mail;

import com.evnenix.ui.online_mail.SyreRioMainActivity;

public class ScheduleRefreshRunnable implements Runnable {

    public final SyreRioMainActivity activity;

    public ScheduleRefreshRunnable(SyreRioMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Loads the list again with the current filters.
        SyreRioMainActivity.loadMessages(this.activity);
    }
}
