package app.liveness.activity;

import android.view.View;

import sydedor.control.activities.SNLivenessActivity;

/**
 * The back button: cancels the liveness check.
 */
public class BackButtonListener implements View.OnClickListener {
    public final SNLivenessActivity activity;

    public BackButtonListener(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelLiveness();
    }
}
