package app.liveness.activity;

import android.view.View;

import sydedor.control.activities.SNLivenessActivity;

/**
 * The head turned right: the right check mark fades in and the arrow out.
 */
public class PhaseThreeAction implements Runnable {
    public final SNLivenessActivity activity;

    public PhaseThreeAction(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SNLivenessActivity.fadeView(activity, 0.0f, SNLivenessActivity.getRightArrow(activity).getView());
        SNLivenessActivity.fadeView(activity, 1.0f, SNLivenessActivity.getRightSignView(activity));
    }
}
