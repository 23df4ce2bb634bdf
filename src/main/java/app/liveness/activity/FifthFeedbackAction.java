package app.liveness.activity;

import android.view.View;

import sydedor.control.activities.SNLivenessActivity;

/**
 * Feedback when more than one face is seen: its prompt shows and the device vibrates briefly.
 */
public class FifthFeedbackAction implements Runnable {
    public final SNLivenessActivity activity;

    public FifthFeedbackAction(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SNLivenessActivity.showMessageOf(activity, SNLivenessActivity.getUiCustomization(activity).noBackgroundFacesPrompt);
        SNLivenessActivity.vibrate(activity, 100);
    }
}
