package app.liveness.activity;

import android.view.View;

import sydedor.control.activities.SNLivenessActivity;

/**
 * The face is back in the centre: the centre prompt shows again.
 */
public class RetryDoneAction implements Runnable {
    public final SNLivenessActivity activity;

    public RetryDoneAction(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SNLivenessActivity.showMessageOf(activity, SNLivenessActivity.getUiCustomization(activity).centerFacePrompt);
    }
}
