package app.liveness.activity;

import android.view.View;

import sydedor.control.activities.SNLivenessActivity;

/**
 * Feedback when the face is too far from the centre: its prompt shows and the device vibrates briefly.
 */
public class FourthFeedbackAction implements Runnable {
    public final SNLivenessActivity activity;

    public FourthFeedbackAction(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SNLivenessActivity.showMessageOf(activity, SNLivenessActivity.getUiCustomization(activity).centerFaceHint);
        SNLivenessActivity.vibrate(activity, 100);
    }
}
