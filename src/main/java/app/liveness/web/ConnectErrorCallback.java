/*
 * Socket connect-error listener that marks the processor session as disconnected and aborts the
 * liveness activity with the connection-error rationale. The message given to abort depends on the
 * first event argument. An EngineIOException gives its cause's text, or its own text if it has no
 * cause. A String argument is used as it is. Each branch logs the same text under "connect_error"
 * before aborting.
 */
package app.liveness.web;

import io.socket.emitter.Emitter;
import io.socket.engineio.client.EngineIOException;

import app.liveness.activity.LivenessActivityBridge;

import sydedor.control.activities.SNLivenessActivity;

public class ConnectErrorCallback implements Emitter.Listener {
    public final LivenessWebProcessor session;

    public ConnectErrorCallback(LivenessWebProcessor session) {
        super();
        this.session = session;
    }

    @Override
    public void call(Object... args) {
        // Cleared first, so the session is marked disconnected even when args is null or empty and
        // nothing else happens.
        LivenessWebProcessor.setConnected(this.session, false);
        if(args != null) {
            if(args.length > 0) {
                if(args[0] != null) {
                    // Checked before the String case, and each handled branch returns, so a call
                    // issues at most one abort.
                    if((((Object[])args)[0] instanceof EngineIOException)) {
                        EngineIOException error = (EngineIOException) ((Object[])args)[0];
                        // Prefer the wrapped cause's toString(); the exception's own toString() is
                        // used only when getCause() returns null.
                        if(error.getCause() != null) {
                            LivenessWebProcessor.logMessage(this.session, new Object[]{error.getCause().toString()}, "connect_error");
                            ((LivenessActivityBridge) LivenessWebProcessor.getTarget(this.session)).abort(SNLivenessActivity.SNCancellationRationale.SNCancellationRationaleConnectionError, error.getCause().toString());
                        }
                        else {
                            LivenessWebProcessor.logMessage(this.session, new Object[]{error.toString()}, "connect_error");
                            ((LivenessActivityBridge) LivenessWebProcessor.getTarget(this.session)).abort(SNLivenessActivity.SNCancellationRationale.SNCancellationRationaleConnectionError, error.toString());
                        }
                        return;
                    }

                    // A String payload becomes the abort message unchanged.
                    if((((Object[])args)[0] instanceof String)) {
                        LivenessWebProcessor.logMessage(this.session, new Object[]{((Object[])args)[0]}, "connect_error");
                        ((LivenessActivityBridge) LivenessWebProcessor.getTarget(this.session)).abort(SNLivenessActivity.SNCancellationRationale.SNCancellationRationaleConnectionError, ((String)((Object[])args)[0]));
                        return;
                    }

                    // Reached for every non-null payload that is neither a String nor an
                    // EngineIOException. Cancels with a null message.
                    LivenessWebProcessor.logMessage(this.session, new Object[]{((Object[])args)[0]}, "connect_error");
                    ((LivenessActivityBridge) LivenessWebProcessor.getTarget(this.session)).abort(SNLivenessActivity.SNCancellationRationale.SNCancellationRationaleConnectionError, null);
                }
            }
        }
    }
}
