package app.liveness.activity;

import app.liveness.web.LivenessListener;
import sydedor.control.activities.SNLivenessActivity;

/**
 * The liveness screen as its session and web processor see it.
 */
public class LivenessActivityBridge implements LivenessListener {
    public final SNLivenessActivity activity;

    public LivenessActivityBridge(SNLivenessActivity activity) {
        this.activity = activity;
    }

    /**
     * Ends the screen with the cancellation, on the UI thread, unless it has ended already.
     */
    public void abort(SNLivenessActivity.SNCancellationRationale rationale, String message) {
        if (!activity.resultCallback.isCancelled()) {
            activity.runOnUiThread(new CancellationTask(activity.resultCallback, rationale, message));
        }
    }
}
