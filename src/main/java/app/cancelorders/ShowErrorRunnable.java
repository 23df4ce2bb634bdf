package app.cancelorders;

import app.network.result.NetworkResult;

import com.evnenix.ui.detail_cancel_orders.CancelOrderActivity;

/**
 * A failed cancellation: the header stops its progress bar and shows the error, and the cancel
 * button may be pressed again.
 */
public class ShowErrorRunnable implements Runnable {

    public final CancelOrderActivity activity;
    public final NetworkResult error;

    public ShowErrorRunnable(CancelOrderActivity activity, NetworkResult error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        activity.fibiHeader.setProgressBarVisibility(false);
        activity.fibiHeader.setErrorMessage(error);
        CancelOrderFragment fragment = (CancelOrderFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment");
        if (fragment != null) {
            fragment.enableRetry();
        }
    }
}
