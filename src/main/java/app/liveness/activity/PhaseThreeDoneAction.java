package app.liveness.activity;

import sydedor.control.activities.SNLivenessActivity;

/**
 * End of the third phase: the right check mark fades out; on failure the centre prompt shows
 * again.
 */
public class PhaseThreeDoneAction implements Runnable {
    public final SNLivenessActivity activity;
    public final boolean success;

    public PhaseThreeDoneAction(SNLivenessActivity activity, boolean success) {
        this.activity = activity;
        this.success = success;
    }

    @Override
    public void run() {
        SNLivenessActivity.fadeView(activity, 0.0f, SNLivenessActivity.getRightSignView(activity));
        if (!success) {
            SNLivenessActivity.showMessageOf(activity, SNLivenessActivity.getUiCustomization(activity).centerFacePrompt);
        }
    }
}
