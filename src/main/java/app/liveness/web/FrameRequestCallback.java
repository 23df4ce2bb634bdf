/*
 * Acknowledgement for a frame request that calls decrementRetries on the processor session it was
 * created with. It ignores the acknowledgement arguments.
 */
package app.liveness.web;

import io.socket.client.Ack;

public class FrameRequestCallback implements Ack {
    public final LivenessWebProcessor session;

    public FrameRequestCallback(LivenessWebProcessor session) {
        super();
        this.session = session;
    }

    @Override
    public void call(Object... args) {
        LivenessWebProcessor.decrementRetries(this.session);
    }
}
