package app.cancelorders;

import com.evnenix.ui.detail_cancel_orders.CancelOrderActivity;

/**
 * Shows or hides the cancel screen's header progress bar on the UI thread.
 */
public class SetLoadingRunnable implements Runnable {

    public final CancelOrderActivity activity;
    public final boolean isLoading;

    public SetLoadingRunnable(CancelOrderActivity activity, boolean isLoading) {
        this.activity = activity;
        this.isLoading = isLoading;
    }

    @Override
    public void run() {
        activity.fibiHeader.setProgressBarVisibility(isLoading);
    }
}
