package app.liveness.activity;

import android.view.View;

import sydedor.control.activities.SNLivenessActivity;

/**
 * Feedback when the face is too small (too far): its prompt shows and the device vibrates briefly.
 */
public class SecondFeedbackAction implements Runnable {
    public final SNLivenessActivity activity;

    public SecondFeedbackAction(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SNLivenessActivity.showMessageOf(activity, SNLivenessActivity.getUiCustomization(activity).tooFarPrompt);
        SNLivenessActivity.vibrate(activity, 100);
    }
}
