package app.liveness.activity;

import sydedor.control.activities.SNLivenessActivity;

/**
 * Progress of turning back to the centre (0 to 1): empties the centre circle.
 */
public class ReverseCallback implements SNLivenessActivity.ProgressListener {
    public final SNLivenessActivity activity;

    public ReverseCallback(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(float percentage) {
        SNLivenessActivity.getCenterCircle(activity).setPercentage(100f - percentage * 100f);
        SNLivenessActivity.getCenterCircle(activity).invalidate();
    }
}
