/*
 * On a socket disconnect it only clears the owner's connected flag; unlike the timeout and error
 * listeners it logs nothing and does not abort the session.
 */
package app.liveness.web;

import io.socket.emitter.Emitter;

public class DisconnectListener implements Emitter.Listener {
    public final LivenessWebProcessor owner;

    public DisconnectListener(LivenessWebProcessor owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {
        String tag = LivenessWebProcessor.TAG;
        LivenessWebProcessor.setConnected(owner, false);
    }
}
