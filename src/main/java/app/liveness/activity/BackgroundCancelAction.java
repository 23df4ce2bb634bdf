package app.liveness.activity;

import io.socket.client.Ack;

import sydedor.control.activities.SNLivenessActivity;

/**
 * Answer to the failure report sent when the app went to the background: ends the screen with
 * that rationale.
 */
public class BackgroundCancelAction implements Ack {
    public final SNLivenessActivity activity;
    public final SNLivenessActivity.SNCancellationRationale rationale;

    public BackgroundCancelAction(SNLivenessActivity activity, SNLivenessActivity.SNCancellationRationale rationale) {
        this.activity = activity;
        this.rationale = rationale;
    }

    @Override
    public void call(Object... args) {
        if (!activity.resultCallback.isCancelled()) {
            activity.runOnUiThread(new CancellationTask(activity.resultCallback, rationale, null));
        }
    }
}
