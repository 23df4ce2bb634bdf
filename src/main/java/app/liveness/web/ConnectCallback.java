package app.liveness.web;

public class ConnectCallback implements f.a.c.a_2.a_3 {
    public final LivenessWebProcessor session;

    public ConnectCallback(LivenessWebProcessor session) {
        super();
        this.session = session;
    }

    @Override
    public void a(Object... args) {
        // Sets the connected flag and logs the event. The arguments are not inspected.
        LivenessWebProcessor.setConnected(this.session, true);
        LivenessWebProcessor.logMessage(this.session, args, "connect");
    }
}
