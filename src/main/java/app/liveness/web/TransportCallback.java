/*
 * Listener for transport events. It logs each event and registers a CookieHeaderCallback on the
 * new transport's "requestHeaders" event, so request headers pass through the cookie copier.
 */
package app.liveness.web;

import io.socket.emitter.Emitter;
import io.socket.engineio.client.Transport;

public class TransportCallback implements Emitter.Listener {
    public final LivenessWebProcessor session;

    public TransportCallback(LivenessWebProcessor session) {
        super();
        this.session = session;
    }

    @Override
    public void call(Object... args) {
        LivenessWebProcessor.logMessage(this.session, args, "transport");
        // The first argument must be an engine.io Transport; a null one skips registration.
        Emitter transport = (Transport) args[0];
        if(transport != null) {
            transport.on("requestHeaders", new CookieHeaderCallback(this));
        }
    }
}
