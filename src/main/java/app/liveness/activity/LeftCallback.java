package app.liveness.activity;

import sydedor.control.activities.SNLivenessActivity;

/**
 * Progress of the turn to the left (0 to 1): fills the left circle; when full, the second phase starts.
 */
public class LeftCallback implements SNLivenessActivity.ProgressListener {
    public final SNLivenessActivity activity;

    public LeftCallback(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(float percentage) {
        SNLivenessActivity.getLeftCircle(activity).setPercentage(percentage * 100f);
        SNLivenessActivity.getLeftCircle(activity).invalidate();
        if (percentage >= 1f) {
            SNLivenessActivity.startPhaseTwo(activity);
        }
    }
}
