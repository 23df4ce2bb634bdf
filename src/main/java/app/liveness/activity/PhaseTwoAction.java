package app.liveness.activity;

import android.view.View;

import sydedor.control.activities.SNLivenessActivity;

/**
 * The head turned left: the left check mark and the arrow to the right fade in.
 */
public class PhaseTwoAction implements Runnable {
    public final SNLivenessActivity activity;

    public PhaseTwoAction(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SNLivenessActivity.fadeView(activity, 0.0f, SNLivenessActivity.getLeftArrow(activity).getView());
        SNLivenessActivity.fadeView(activity, 1.0f, SNLivenessActivity.getLeftSignView(activity));
        SNLivenessActivity.fadeView(activity, 1.0f, SNLivenessActivity.getRightArrow(activity).getView());
        SNLivenessActivity.showMessageOf(activity, SNLivenessActivity.getUiCustomization(activity).tiltRightPrompt);
    }
}
