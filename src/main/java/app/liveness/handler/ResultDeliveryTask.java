/*
 * Final step of the success path, posted by SaveFaceImageTask. It wraps the JSON in a
 * JsonScanResult, passes it to the AbortDispatcher callback's onSuccess when one is registered,
 * and then finishes the activity.
 */
package app.liveness.handler;

import org.json.JSONObject;

import app.liveness.result.AbortDispatcher;
import app.liveness.result.JsonScanResult;
import app.liveness.activity.LivenessScreenHolder;

import sydedor.core.common.SNAbstractScanResult;
import sydedor.core.common.snscanresults.SNLivenessResultCallback;

public class ResultDeliveryTask implements Runnable {
    public final SaveFaceImageTask parent;
    public final JSONObject result;

    public ResultDeliveryTask(SaveFaceImageTask parent, JSONObject result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run() {
        // The JsonScanResult is built only when a callback is registered; finish() runs either
        // way.
        if (AbortDispatcher.getInstance().hasCallback()) {
            AbortDispatcher abortDispatcher = AbortDispatcher.getInstance();
            JsonScanResult scanResult = new JsonScanResult(this.result);
            SNLivenessResultCallback<SNAbstractScanResult> callback = abortDispatcher.callback;
            if (callback != null) {
                callback.onSuccess(scanResult);
            }
        }
        ((LivenessScreenHolder) LivenessResultHandler.getListenerRef(this.parent.handler).get()).activity.finish();
    }
}
