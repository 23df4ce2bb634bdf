/*
 * Turns a socket error event into a session abort: it clears the owner's connected flag, logs the
 * error text under connect_error, and aborts the owner's target, which must be a
 * LivenessActivityBridge, with the connection-error rationale. The message passed to abort depends
 * on the type of the first argument, so the branches differ only in which text they log and
 * forward.
 */
package app.liveness.web;

import io.socket.emitter.Emitter;
import io.socket.engineio.client.EngineIOException;

import app.liveness.activity.LivenessActivityBridge;

import sydedor.control.activities.SNLivenessActivity;

public class ErrorListener implements Emitter.Listener {
    public final LivenessWebProcessor owner;

    public ErrorListener(LivenessWebProcessor owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {
        owner.connected = false;
        // With no arguments or a null first argument, only the connected flag is cleared; nothing
        // is logged and no abort is sent.
        if (args != null && args.length > 0 && args[0] != null) {
            if (args[0] instanceof EngineIOException) {
                EngineIOException e = (EngineIOException) args[0];
                // A wrapped cause takes priority, so the message is the cause's toString rather
                // than the outer exception's.
                if (e.getCause() != null) {
                    LivenessWebProcessor.logMessage(owner, new Object[]{e.getCause().toString()}, "connect_error");
                    LivenessActivityBridge target = (LivenessActivityBridge) LivenessWebProcessor.getTarget(owner);
                    SNLivenessActivity.SNCancellationRationale rationale = SNLivenessActivity.SNCancellationRationale.SNCancellationRationaleConnectionError;
                    String message = e.getCause().toString();
                    target.abort(rationale, message);
                } else {
                    LivenessWebProcessor.logMessage(owner, new Object[]{e.toString()}, "connect_error");
                    LivenessActivityBridge target = (LivenessActivityBridge) LivenessWebProcessor.getTarget(owner);
                    SNLivenessActivity.SNCancellationRationale rationale = SNLivenessActivity.SNCancellationRationale.SNCancellationRationaleConnectionError;
                    String message = e.toString();
                    target.abort(rationale, message);
                }
            }

            // This check is chained to the one above, so an EngineIOException argument
            // is handled only once.
            else if (args[0] instanceof String) {
                // A plain string argument is forwarded unchanged as the abort message.
                LivenessWebProcessor.logMessage(owner,new Object[]{args[0]}, "connect_error");
                LivenessActivityBridge target = (LivenessActivityBridge) LivenessWebProcessor.getTarget(owner);
                SNLivenessActivity.SNCancellationRationale rationale = SNLivenessActivity.SNCancellationRationale.SNCancellationRationaleConnectionError;
                String message = (String) args[0];
                target.abort(rationale, message);
            } else {
                // Any other argument type is logged, but abort gets a null message.
                LivenessWebProcessor.logMessage(owner,new Object[]{args[0]}, "connect_error");
                LivenessActivityBridge target = (LivenessActivityBridge) LivenessWebProcessor.getTarget(owner);
                SNLivenessActivity.SNCancellationRationale rationale = SNLivenessActivity.SNCancellationRationale.SNCancellationRationaleConnectionError;
                target.abort(rationale, null);
            }
        }
    }
}
