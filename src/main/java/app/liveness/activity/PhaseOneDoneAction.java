package app.liveness.activity;

import sydedor.control.activities.SNLivenessActivity;

/**
 * End of the first phase: the centre check mark fades out; on failure the centre prompt shows
 * again.
 */
public class PhaseOneDoneAction implements Runnable {
    public final SNLivenessActivity activity;
    public final boolean success;

    public PhaseOneDoneAction(SNLivenessActivity activity, boolean success) {
        this.activity = activity;
        this.success = success;
    }

    @Override
    public void run() {
        SNLivenessActivity.fadeView(activity, 0.0f, SNLivenessActivity.getCenterSignView(activity));
        if (!success) {
            SNLivenessActivity.showMessageOf(activity, SNLivenessActivity.getUiCustomization(activity).centerFacePrompt);
        }
    }
}
