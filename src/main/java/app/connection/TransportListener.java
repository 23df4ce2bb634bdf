package app.connection;

import io.socket.emitter.Emitter;

import io.socket.engineio.client.Transport;

public class TransportListener implements Emitter.Listener {

    public final SocketClient owner;

    public TransportListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {
        SocketClient.delegateLog(owner, args, "transport");
        Transport socketTransport = (Transport) args[0];
        // A new RequestHeadersListener is added each time this event fires. A null transport is
        // ignored.
        if (socketTransport != null) {
            // Get the socket transport
            // add requestHeaders listener, it is invoked before every request
            socketTransport.on("requestHeaders", new RequestHeadersListener(this));

        }
    }
}
