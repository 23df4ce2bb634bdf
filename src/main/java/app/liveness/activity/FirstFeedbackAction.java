package app.liveness.activity;

import android.view.View;

import sydedor.control.activities.SNLivenessActivity;

/**
 * Feedback when the face is not aligned: its prompt shows and the device vibrates briefly.
 */
public class FirstFeedbackAction implements Runnable {
    public final SNLivenessActivity activity;

    public FirstFeedbackAction(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SNLivenessActivity.showMessageOf(activity, SNLivenessActivity.getUiCustomization(activity).faceCenterPrompt);
        SNLivenessActivity.vibrate(activity, 100);
    }
}
