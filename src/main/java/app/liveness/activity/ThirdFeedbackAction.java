package app.liveness.activity;

import android.view.View;

import sydedor.control.activities.SNLivenessActivity;

/**
 * Feedback when the face is too large (too close): its prompt shows and the device vibrates briefly.
 */
public class ThirdFeedbackAction implements Runnable {
    public final SNLivenessActivity activity;

    public ThirdFeedbackAction(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SNLivenessActivity.showMessageOf(activity, SNLivenessActivity.getUiCustomization(activity).tooClosePrompt);
        SNLivenessActivity.vibrate(activity, 100);
    }
}
