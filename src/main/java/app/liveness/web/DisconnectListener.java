package app.liveness.web;

public class DisconnectListener implements f.a.c.a_2.a_3 {
    public final LivenessWebProcessor owner;

    public DisconnectListener(LivenessWebProcessor owner) {
        this.owner = owner;
    }

    /**
     * Only clears connected; a disconnect raises no abort.
     */
    @Override
    public void a(Object... args) {
        String tag = LivenessWebProcessor.TAG;
        LivenessWebProcessor.setConnected(owner, false);
    }
}
