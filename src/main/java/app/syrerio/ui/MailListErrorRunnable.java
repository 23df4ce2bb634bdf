package app.syrerio.ui;

import app.core.ui.mail.MailListFragment;
import app.network.result.NetworkResult;

import com.evnenix.ui.online_mail.SyreRioMainActivity;

public class MailListErrorRunnable implements Runnable {

    public final SyreRioMainActivity.LoadMessagesCallback callback;
    public final NetworkResult error;

    public MailListErrorRunnable(SyreRioMainActivity.LoadMessagesCallback callback, NetworkResult error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        SyreRioMainActivity activity = this.callback.activity;
        activity.setProgressBarVisibile(false);
        SyreRioMainActivity.setBackgroundLoad(activity, false);
        // A failed "more" load lets the list ask again.
        MailListFragment fragment = SyreRioMainActivity.getDetailsFragment(activity);
        if(fragment != null) {
            fragment.isLoadingMore = false;
            fragment.isRefreshRequested = false;
        }
        activity.setErrorMessage(this.error);
    }
}
