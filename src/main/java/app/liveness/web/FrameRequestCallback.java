package app.liveness.web;

/**
 * Acknowledgement for a FRAME_REQUEST send. Its arguments are ignored.
 */
public class FrameRequestCallback implements f.a.b.a_2 {
    public final LivenessWebProcessor session;

    public FrameRequestCallback(LivenessWebProcessor session) {
        super();
        this.session = session;
    }

    @Override
    public void a(Object... args) {
        LivenessWebProcessor.decrementRetries(this.session);
    }
}
