package app.core.ui.mail;

import app.network.result.NetworkResult;

import com.evnenix.ui.online_mail.SyreRioMainActivity;

public class MarkReadErrorRunnable implements Runnable {

    public final SyreRioMainActivity.MarkReadCallback callback;
    public final NetworkResult error;

    public MarkReadErrorRunnable(SyreRioMainActivity.MarkReadCallback callback, NetworkResult error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        this.callback.activity.setProgressBarVisibile(false);
        this.callback.activity.setErrorMessage(this.error);
    }
}
