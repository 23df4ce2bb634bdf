package app.liveness.activity;

import android.view.View;

import sydedor.control.activities.SNLivenessActivity;

/**
 * The face left the centre: the arrows pointing back to the centre show.
 */
public class RetryAction implements Runnable {
    public final SNLivenessActivity activity;

    public RetryAction(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new BeginRetryTransition(activity).run();
    }
}
