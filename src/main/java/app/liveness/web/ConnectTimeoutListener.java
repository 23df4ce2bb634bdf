/*
 * Handles the socket's connect timeout by clearing the owner's connected flag, logging the first
 * argument if there is one, and aborting the owner's target with the connection-error rationale
 * and no extra data; the target must be a LivenessActivityBridge.
 */
package app.liveness.web;

import io.socket.emitter.Emitter;

import app.liveness.activity.LivenessActivityBridge;

import sydedor.control.activities.SNLivenessActivity;

public class ConnectTimeoutListener implements Emitter.Listener {
    public final LivenessWebProcessor owner;

    public ConnectTimeoutListener(LivenessWebProcessor owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {
        owner.connected = false;
        LivenessWebProcessor.logMessage(owner, args, "connect_timeout");

        LivenessActivityBridge target = (LivenessActivityBridge) LivenessWebProcessor.getTarget(owner);
        target.abort(SNLivenessActivity.SNCancellationRationale.SNCancellationRationaleConnectionError, null);
    }
}
