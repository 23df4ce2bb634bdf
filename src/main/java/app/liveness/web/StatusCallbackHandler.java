package app.liveness.web;

public class StatusCallbackHandler implements f.a.c.a_2.a_3 {
    public final LivenessWebProcessor session;

    public StatusCallbackHandler(LivenessWebProcessor session) {
        super();
        this.session = session;
    }

    @Override
    public void a(Object... args) {
        LivenessWebProcessor.logEvent(this.session, args, LivenessEvent.STATUS);
        // Read before the target check, so an empty or non-Integer payload throws even when there
        // is no target.
        int status = ((Integer)args[0]).intValue();
        if(LivenessWebProcessor.getTarget(this.session) == null) {
            return;
        }

        LivenessWebProcessor.getEmitter(this.session).onStatusCallback(status);
    }
}
