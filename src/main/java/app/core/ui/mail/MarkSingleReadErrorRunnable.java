package app.core.ui.mail;

import app.network.result.NetworkResult;

import com.evnenix.ui.online_mail.SyreRioMainActivity;

public class MarkSingleReadErrorRunnable implements Runnable {

    public final SyreRioMainActivity.MarkSingleReadCallback callback;
    public final NetworkResult error;

    public MarkSingleReadErrorRunnable(SyreRioMainActivity.MarkSingleReadCallback callback, NetworkResult error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        this.callback.activity.setProgressBarVisibile(false);
        this.callback.activity.setErrorMessage(this.error);
    }
}
