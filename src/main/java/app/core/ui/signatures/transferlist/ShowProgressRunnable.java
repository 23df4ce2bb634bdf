package app.core.ui.signatures.transferlist;

import com.evnenix.ui.signatures.transfer_list.SignaturesTransferListActivity;

public class ShowProgressRunnable implements Runnable {

    public final SignaturesTransferListActivity activity;
    public final boolean isLoading;

    public ShowProgressRunnable(SignaturesTransferListActivity activity, boolean isLoading) {
        this.activity = activity;
        this.isLoading = isLoading;
    }

    @Override
    public void run() {
        this.activity.fibiHeader.setProgressBarVisibility(this.isLoading);
    }
}
