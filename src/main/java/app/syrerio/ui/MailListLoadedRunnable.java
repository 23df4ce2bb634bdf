package app.syrerio.ui;

import com.evnenix.data.SyreRioMessagesData;
import com.evnenix.ui.online_mail.SyreRioMainActivity;

public class MailListLoadedRunnable implements Runnable {

    public final SyreRioMainActivity.LoadMessagesCallback callback;
    public final SyreRioMessagesData data;

    public MailListLoadedRunnable(SyreRioMainActivity.LoadMessagesCallback callback, SyreRioMessagesData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        SyreRioMainActivity activity = this.callback.activity;
        activity.setProgressBarVisibile(false);
        SyreRioMainActivity.setMessagesData(activity, this.data);
        // A customer who is not registered to online mail is sent to registration; cancelling it
        // shows the unregister screen.
        if(!this.data.isRegister()) {
            SyreRioMainActivity.setBackgroundLoad(activity, false);
            SyreRioMainActivity.openRegistration(activity);
            return;
        }
        // The first load shows the list, which reads the data from its arguments; later loads
        // update the list already shown.
        if(SyreRioMainActivity.getDetailsFragment(activity) == null) {
            SyreRioMainActivity.setBackgroundLoad(activity, false);
            SyreRioMainActivity.showDetailsFragment(activity);
        } else {
            SyreRioMainActivity.updateDetailsFragment(activity);
        }
    }
}
