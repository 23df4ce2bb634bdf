package app.liveness.activity;

import android.view.View;

import sydedor.control.activities.SNLivenessActivity;

/**
 * The check passed: the success message and the centre check mark show.
 */
public class SuccessFeedbackAction implements Runnable {
    public final SNLivenessActivity activity;

    public SuccessFeedbackAction(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SNLivenessActivity.fadeView(activity, 1.0f, SNLivenessActivity.getCenterSignView(activity));
        SNLivenessActivity.showMessageOf(activity, SNLivenessActivity.getUiCustomization(activity).getSuccessMessage());
    }
}
