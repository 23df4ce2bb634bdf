/*
 * Socket connect listener that marks the processor session as connected, then logs the event
 * arguments under the "connect" label.
 */
package app.liveness.web;

import io.socket.emitter.Emitter;

public class ConnectCallback implements Emitter.Listener {
    public final LivenessWebProcessor session;

    public ConnectCallback(LivenessWebProcessor session) {
        super();
        this.session = session;
    }

    @Override
    public void call(Object... args) {
        LivenessWebProcessor.setConnected(this.session, true);
        LivenessWebProcessor.logMessage(this.session, args, "connect");
    }
}
