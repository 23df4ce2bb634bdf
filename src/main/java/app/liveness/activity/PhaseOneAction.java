package app.liveness.activity;

import android.view.View;

import sydedor.control.activities.SNLivenessActivity;

/**
 * The face is centred: the centre check mark and the arrow to the left fade in.
 */
public class PhaseOneAction implements Runnable {
    public final SNLivenessActivity activity;

    public PhaseOneAction(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SNLivenessActivity.fadeView(activity, 1.0f, SNLivenessActivity.getCenterSignView(activity));
        SNLivenessActivity.fadeView(activity, 1.0f, SNLivenessActivity.getLeftArrow(activity).getView());
        SNLivenessActivity.showMessageOf(activity, SNLivenessActivity.getUiCustomization(activity).tiltLeftPrompt);
    }
}
