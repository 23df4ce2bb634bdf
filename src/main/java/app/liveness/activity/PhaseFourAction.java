package app.liveness.activity;

import android.view.View;

import sydedor.control.activities.SNLivenessActivity;

/**
 * All turns are done: the overlay fades out and the processing message shows while the server decides.
 */
public class PhaseFourAction implements Runnable {
    public final SNLivenessActivity activity;

    public PhaseFourAction(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SNLivenessActivity.fadeAllViewsOf(activity, 0.0f);
        SNLivenessActivity.getLoaderBar(activity).setVisibility(View.VISIBLE);
        SNLivenessActivity.showMessageOf(activity, SNLivenessActivity.getUiCustomization(activity).getProcessingMessage());
    }
}
