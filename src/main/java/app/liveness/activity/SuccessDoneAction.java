package app.liveness.activity;

import android.view.View;

import sydedor.control.activities.SNLivenessActivity;

/**
 * After the success feedback the overlay fades out.
 */
public class SuccessDoneAction implements Runnable {
    public final SNLivenessActivity activity;

    public SuccessDoneAction(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SNLivenessActivity.fadeAllViewsOf(activity, 0.0f);
    }
}
