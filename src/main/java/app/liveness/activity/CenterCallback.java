package app.liveness.activity;

import sydedor.control.activities.SNLivenessActivity;

/**
 * Progress of holding the face in the centre (0 to 1): fills the centre circle; when full, the first phase starts.
 */
public class CenterCallback implements SNLivenessActivity.ProgressListener {
    public final SNLivenessActivity activity;

    public CenterCallback(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(float percentage) {
        SNLivenessActivity.getCenterCircle(activity).setPercentage(percentage * 100f);
        SNLivenessActivity.getCenterCircle(activity).invalidate();
        if (percentage >= 1f) {
            SNLivenessActivity.startPhaseOne(activity);
        }
    }
}
