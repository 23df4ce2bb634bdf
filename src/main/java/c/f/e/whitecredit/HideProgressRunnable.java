/*
 * Hides the activity's base-layout progress bar when run. Wrapping this in a Runnable lets callers
 * schedule it instead of running it on the spot.
 */
package c.f.e.whitecredit;

import com.evnenix.ui.white_credit_permission.WhiteCreditPermissionActivity;

public class HideProgressRunnable implements Runnable {

    public final WhiteCreditPermissionActivity activity;

    public HideProgressRunnable(WhiteCreditPermissionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        WhiteCreditPermissionActivity.getBaseLayout(activity).setProgressBarVisibility(false);
    }
}
