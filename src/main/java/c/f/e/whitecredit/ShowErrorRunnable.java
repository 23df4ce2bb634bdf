/*
 * When run, hands the stored network result to the activity's base layout as its error message, so
 * the failure is shown on whichever thread runs this.
 */
package c.f.e.whitecredit;

import app.network.result.NetworkResult;

import com.evnenix.ui.white_credit_permission.WhiteCreditPermissionActivity;

public class ShowErrorRunnable implements Runnable {

    public final WhiteCreditPermissionActivity activity;

    public final NetworkResult message;

    public ShowErrorRunnable(WhiteCreditPermissionActivity activity, NetworkResult message) {
        this.activity = activity;
        this.message = message;
    }


    @Override
    public void run() {
        WhiteCreditPermissionActivity.getBaseLayout(activity).setErrorMessage(message);
    }
}
