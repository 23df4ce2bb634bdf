package app.liveness.activity;

import android.view.View;

import sydedor.control.activities.SNLivenessActivity;

/**
 * Shows a prompt in the toast line.
 */
public class ShowMessageAction implements Runnable {
    public final SNLivenessActivity activity;
    public final String message;

    public ShowMessageAction(SNLivenessActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        SNLivenessActivity.getToastView(activity).setText(message);
        SNLivenessActivity.getToastView(activity).setVisibility(View.VISIBLE);
        SNLivenessActivity.getToastView(activity).setAlpha(1.0f);
    }
}
