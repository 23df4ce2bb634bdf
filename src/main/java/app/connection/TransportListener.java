package app.connection;

import f.a.d.a.K;

public class TransportListener implements f.a.c.a_2.a_3 {

    public final SocketClient owner;

    public TransportListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object... args) {
        SocketClient.delegateLog(owner, args, "transport");
        K socketTransport = (K) args[0];
        // A new RequestHeadersListener is added each time this event fires. A null transport is
        // ignored.
        if (socketTransport != null) {
            // Get the socket transport
            // add requestHeaders listener, it is invoked before every request
            socketTransport.b("requestHeaders", new RequestHeadersListener(this));

        }
    }
}
