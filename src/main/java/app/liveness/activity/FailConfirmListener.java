package app.liveness.activity;

import android.view.View;

import sydedor.control.activities.SNLivenessActivity;

/**
 * The confirm button of the failure dialog: ends the screen as failed.
 */
public class FailConfirmListener implements View.OnClickListener {
    public final SNLivenessActivity activity;

    public FailConfirmListener(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultCallback.onCancel(SNLivenessActivity.SNCancellationRationale.SNCancellationRationaleLivenessFailed, null);
    }
}
