package app.liveness.web;

public class InitLibraryListener implements f.a.c.a_2.a_3 {
    public final LivenessWebProcessor owner;

    public InitLibraryListener(LivenessWebProcessor owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object... objects) {
        LivenessWebProcessor.logEvent(owner, objects, LivenessEvent.ON_INIT_LIBRARY);
        // In dev mode, dev_mode is emitted before doReset; finished is set only after both emits.
        if (LivenessWebProcessor.isDevMode(owner)) {
            LivenessWebProcessor.getSocket(owner).connection.a("dev_mode", new Object[0]);
        }
        LivenessWebProcessor.getSocket(owner).connection.a("doReset", new Object[0]);
        owner.finished = true;
    }
}
