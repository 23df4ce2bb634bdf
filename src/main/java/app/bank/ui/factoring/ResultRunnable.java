package app.bank.ui.factoring;

import app.network.result.NetworkResult;

import com.evnenix.ui.factoring.FactoringActivity;

/**
 * Shows a failed factoring request in the activity's header, in place of its progress bar.
 */
public class ResultRunnable implements Runnable {

    public final FactoringActivity.ResponseHandler handler;
    public final NetworkResult result;

    public ResultRunnable(FactoringActivity.ResponseHandler handler, NetworkResult result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() {
        handler.activity.fibiHeader.setProgressBarVisibility(false);
        handler.activity.fibiHeader.setErrorMessage(result);
    }
}
