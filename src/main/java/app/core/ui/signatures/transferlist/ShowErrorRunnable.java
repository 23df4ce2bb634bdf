package app.core.ui.signatures.transferlist;

import app.network.result.NetworkResult;

import com.evnenix.ui.signatures.transfer_list.SignaturesTransferListActivity;

public class ShowErrorRunnable implements Runnable {

    public final SignaturesTransferListActivity activity;
    public final NetworkResult error;

    public ShowErrorRunnable(SignaturesTransferListActivity activity, NetworkResult error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        this.activity.fibiHeader.setProgressBarVisibility(false);
        this.activity.fibiHeader.setErrorMessage(this.error);
    }
}
