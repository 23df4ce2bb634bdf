/*
 * Listener for status events. It logs each event and forwards the first argument, as an int, to
 * the session emitter's onStatusCallback when the session has a target.
 */
package app.liveness.web;

import io.socket.emitter.Emitter;

public class StatusCallbackHandler implements Emitter.Listener {
    public final LivenessWebProcessor session;

    public StatusCallbackHandler(LivenessWebProcessor session) {
        super();
        this.session = session;
    }

    @Override
    public void call(Object... args) {
        LivenessWebProcessor.logEvent(this.session, args, LivenessEvent.STATUS);
        // Unboxed before the target check, so an Integer first argument is needed even when no
        // callback follows.
        int status = ((Integer)args[0]).intValue();
        if(LivenessWebProcessor.getTarget(this.session) == null) {
            return;
        }

        LivenessWebProcessor.getEmitter(this.session).onStatusCallback(status);
    }
}
