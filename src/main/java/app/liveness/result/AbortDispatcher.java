/*
 * Hands abort notifications to one shared callback: getInstance lazily creates a single dispatcher
 * on its first call, callers store a callback in its public field, and notifyAbort forwards the
 * rationale, extras and message to that callback.
 */
package app.liveness.result;

import org.json.JSONObject;

import sydedor.control.activities.SNLivenessActivity;
import sydedor.core.common.SNAbstractScanResult;
import sydedor.core.common.snscanresults.SNLivenessResultCallback;

public class AbortDispatcher implements AbortListener {

    public static AbortDispatcher instance;

    public SNLivenessResultCallback<SNAbstractScanResult> callback;

    public static AbortDispatcher getInstance() {
        if (instance == null) {
            instance = new AbortDispatcher();
        }
        return instance;
    }

    public void notifyAbort(
            SNLivenessActivity.SNCancellationRationale rationale, JSONObject extras, String message) {
        // With no callback assigned the abort is dropped without notice; hasCallback lets callers
        // check first.
        if (callback != null) {
            callback.onAbort(rationale, extras, message);
        }
    }

    public boolean hasCallback() {
        return callback != null;
    }
}
