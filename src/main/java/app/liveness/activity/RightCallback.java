package app.liveness.activity;

import sydedor.control.activities.SNLivenessActivity;

/**
 * Progress of the turn to the right (0 to 1): fills the right circle; when full, the third and fourth phases start.
 */
public class RightCallback implements SNLivenessActivity.ProgressListener {
    public final SNLivenessActivity activity;

    public RightCallback(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(float percentage) {
        SNLivenessActivity.getRightCircle(activity).setPercentage(percentage * 100f);
        SNLivenessActivity.getRightCircle(activity).invalidate();
        if (percentage >= 1f) {
            SNLivenessActivity.startPhaseThree(activity);
            SNLivenessActivity.startPhaseFour(activity);
        }
    }
}
