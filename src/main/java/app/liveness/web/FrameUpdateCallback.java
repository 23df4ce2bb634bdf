/*
 * Listener for frame-update events that only logs the event arguments through the processor
 * session under ON_FRAME_UPDATE, changing no state.
 */
package app.liveness.web;

import io.socket.emitter.Emitter;

public class FrameUpdateCallback implements Emitter.Listener {
    public final LivenessWebProcessor session;

    public FrameUpdateCallback(LivenessWebProcessor session) {
        super();
        this.session = session;
    }

    @Override
    public void call(Object... args) {
        LivenessWebProcessor.logEvent(this.session, args, LivenessEvent.ON_FRAME_UPDATE);
    }
}
