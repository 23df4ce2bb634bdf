/*
 * Resets the activity through WhiteCreditPermissionActivity.reset, then hides the base-layout
 * progress bar, both in a single run on whatever thread executes it.
 */
package c.f.e.whitecredit;

import com.evnenix.ui.white_credit_permission.WhiteCreditPermissionActivity;

public class ResetAndHideProgressRunnable implements Runnable {

    public final WhiteCreditPermissionActivity activity;

    public ResetAndHideProgressRunnable(WhiteCreditPermissionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        WhiteCreditPermissionActivity.reset(activity);
        WhiteCreditPermissionActivity.getBaseLayout(activity).setProgressBarVisibility(false);
    }
}
