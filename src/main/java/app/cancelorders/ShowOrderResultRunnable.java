package app.cancelorders;

import android.app.Activity;

import com.evnenix.data.BaseResponseData;
import com.evnenix.data.OrderItem;
import com.evnenix.ui.detail_cancel_orders.CancelOrderActivity;

/**
 * A cancellation the server accepted: the progress bar stops, the screen shows the server's
 * messages and the activity returns RESULT_OK so the order list reloads.
 */
public class ShowOrderResultRunnable implements Runnable {

    public final CancelOrderActivity activity;
    public final BaseResponseData resultData;
    public final OrderItem orderItem;

    public ShowOrderResultRunnable(CancelOrderActivity activity, BaseResponseData resultData, OrderItem orderItem) {
        this.activity = activity;
        this.resultData = resultData;
        this.orderItem = orderItem;
    }

    @Override
    public void run() {
        activity.fibiHeader.setProgressBarVisibility(false);
        activity.confirmed = true;
        activity.setResult(Activity.RESULT_OK);
        CancelOrderFragment fragment = (CancelOrderFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment");
        if (fragment != null) {
            fragment.showResult(resultData);
        }
    }
}
