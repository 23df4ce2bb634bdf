package app.liveness.web;

/**
 * Only logs ON_FRAME_UPDATE events with their arguments. It changes no state.
 */
public class FrameUpdateCallback implements f.a.c.a_2.a_3 {
    public final LivenessWebProcessor session;

    public FrameUpdateCallback(LivenessWebProcessor session) {
        super();
        this.session = session;
    }

    @Override
    public void a(Object... args) {
        LivenessWebProcessor.logEvent(this.session, args, LivenessEvent.ON_FRAME_UPDATE);
    }
}
