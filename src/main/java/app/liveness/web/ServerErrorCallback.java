/*
 * Listener for server-error events that logs them and then aborts the liveness activity with the
 * server-error rationale.
 */
package app.liveness.web;

import io.socket.emitter.Emitter;

import app.liveness.activity.LivenessActivityBridge;

import sydedor.control.activities.SNLivenessActivity;

public class ServerErrorCallback implements Emitter.Listener {
    public final LivenessWebProcessor session;

    public ServerErrorCallback(LivenessWebProcessor session) {
        super();
        this.session = session;
    }

    @Override
    public void call(Object... args) {
        String message = null;
        LivenessWebProcessor.logEvent(this.session, args, LivenessEvent.SERVER_ERROR);
        // Only the first argument is used. Its toString() becomes the message, and a null first
        // argument gives a null message.
        if(args[0] != null) {
            message = ((Object[])args)[0].toString();
        }

        ((LivenessActivityBridge) LivenessWebProcessor.getTarget(this.session)).abort(SNLivenessActivity.SNCancellationRationale.SNCancellationRationaleServerError, message);
    }
}
