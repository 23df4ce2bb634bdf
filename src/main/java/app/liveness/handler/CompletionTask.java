/*
 * Runs on the UI thread after notifyLivenessCompleted. Unless the holder reports cancellation, it
 * stops capture, reports onCompleted to the AbortDispatcher callback if one is registered, and
 * finishes the activity.
 */
package app.liveness.handler;

import app.liveness.result.AbortDispatcher;
import app.liveness.activity.LivenessScreenHolder;

import sydedor.core.common.SNAbstractScanResult;
import sydedor.core.common.snscanresults.SNLivenessResultCallback;

public class CompletionTask implements Runnable {
    public final app.liveness.handler.LivenessResultHandler handler;

    public CompletionTask(app.liveness.handler.LivenessResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // A cancelled screen gets nothing further here: no stopCapture, no callback and no finish.
        if (((LivenessScreenHolder) LivenessResultHandler.getListenerRef(this.handler).get()).isCancelled()) {
            return;
        }
        ((LivenessScreenHolder) LivenessResultHandler.getListenerRef(this.handler).get()).stopCapture();
        // The activity is finished whether or not a callback exists; the callback only adds the
        // notification.
        if (AbortDispatcher.getInstance().hasCallback()) {
            SNLivenessResultCallback<SNAbstractScanResult> callback = AbortDispatcher.getInstance().callback;
            if (callback != null) {
                callback.onCompleted();
            }
        }
        ((LivenessScreenHolder) LivenessResultHandler.getListenerRef(this.handler).get()).activity.finish();
    }
}
