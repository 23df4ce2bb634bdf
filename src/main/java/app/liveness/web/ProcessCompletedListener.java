/*
 * Handles the server's process-completed event: after logging, it takes the session callback from
 * the target bridge's activity and calls notifyLivenessCompleted on it. The event arguments are
 * only logged. The target must be a LivenessActivityBridge and the session callback a
 * LivenessResultHandler, or the casts throw.
 */
package app.liveness.web;

import io.socket.emitter.Emitter;

import app.liveness.activity.LivenessActivityBridge;
import app.liveness.handler.LivenessResultHandler;
import app.liveness.handler.LivenessResultSink;

import sydedor.control.activities.SNLivenessActivity;

public class ProcessCompletedListener implements Emitter.Listener {
    public final LivenessWebProcessor owner;

    public ProcessCompletedListener(LivenessWebProcessor owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... objects) {
        LivenessWebProcessor.logEvent(owner, objects, LivenessEvent.PROCESS_COMPLETED);
        LivenessActivityBridge target = (LivenessActivityBridge) LivenessWebProcessor.getTarget(owner);
        LivenessResultSink sessionCallback =
                SNLivenessActivity.getSessionCallback(target.activity);
        LivenessResultHandler callback = (LivenessResultHandler) sessionCallback;
        callback.notifyLivenessCompleted();
    }
}
