package app.liveness.web;

/**
 * Acknowledgement for FRAME_RECORD sends. It does nothing with the reply.
 */
public class NoopCallback implements f.a.b.a_2 {
    public NoopCallback(LivenessWebProcessor session) {
        super();
    }

    @Override
    public void a(Object... args) {
    }
}
