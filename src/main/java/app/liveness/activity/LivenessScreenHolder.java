package app.liveness.activity;

import android.content.Intent;

import app.liveness.handler.LivenessListener;
import app.liveness.result.AbortDispatcher;
import livenesssdk.core.common.Logger;
import sydedor.control.activities.SNLivenessActivity;
import sydedor.core.common.SNAbstractSessionManager;
import sydedor.core.common.SNUtils;

/**
 * The liveness screen as its result handler sees it: stops the capture and ends the screen with
 * a cancellation, once.
 */
public class LivenessScreenHolder implements LivenessListener {
    public final SNLivenessActivity activity;
    public boolean cancelled;

    public LivenessScreenHolder(SNLivenessActivity activity) {
        this.activity = activity;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Frees the session's camera and socket; a failure is logged.
     */
    public void stopCapture() {
        if (activity.livenessManager != null) {
            try {
                activity.livenessManager.free();
            } catch (Exception e) {
                Logger.INSTANCE.logError(SNLivenessActivity.TAG, SNUtils.getCallerMethodName(), e);
            }
        }
    }

    /**
     * Ends the screen with the cancellation's rationale as its result and tells the host's abort
     * callback; later calls do nothing.
     */
    public void onCancel(SNLivenessActivity.SNCancellationRationale rationale, String message) {
        if (cancelled) {
            return;
        }
        cancelled = true;
        stopCapture();
        Intent data = new Intent();
        data.putExtra(SNLivenessActivity.kSNLIVENESS_CANCELLATION_RATIONALE, rationale);
        if (message != null) {
            data.putExtra(SNLivenessActivity.kSNLIVENESS_OPTIONAL_ERROR_DESCRIPTION, message);
        }
        activity.setResult(SNAbstractSessionManager.SN_RESULT_SCAN_ABORTED, data);
        if (AbortDispatcher.getInstance().hasCallback()) {
            AbortDispatcher.getInstance().notifyAbort(rationale, null, message);
        }
        activity.finish();
    }
}
