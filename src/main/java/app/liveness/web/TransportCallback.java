package app.liveness.web;

public class TransportCallback implements f.a.c.a_2.a_3 {
    public final LivenessWebProcessor session;

    public TransportCallback(LivenessWebProcessor session) {
        super();
        this.session = session;
    }

    @Override
    public void a(Object... args) {
        LivenessWebProcessor.logMessage(this.session, args, "transport");
        f.a.c.a_2 transport = (f.a.d.a.K) args[0];
        if(transport != null) {
            // Adds the cookie injection to the transport's requestHeaders event. A null transport
            // gets none.
            transport.b("requestHeaders", new CookieHeaderCallback(this));
        }
    }
}
