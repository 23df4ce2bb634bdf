package app.liveness.activity;

import android.view.View;

import sydedor.control.activities.SNLivenessActivity;

/**
 * Feedback when the camera gave no usable frame: its prompt shows and the device vibrates briefly.
 */
public class SixthFeedbackAction implements Runnable {
    public final SNLivenessActivity activity;

    public SixthFeedbackAction(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SNLivenessActivity.showMessageOf(activity, SNLivenessActivity.getUiCustomization(activity).centerFacePrompt);
        SNLivenessActivity.vibrate(activity, 100);
    }
}
