package app.connection;

public class ConnectErrorListener implements f.a.c.a_2.a_3 {

    public final SocketClient owner;


    public ConnectErrorListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object... args) {

        // Clears both flags without aborting, so a pending ConnectionTimeoutTask will then abort.
        SocketClient.setAuthorized(owner, false);
        SocketClient.setConnected(owner, false);
        SocketClient.delegateError(owner, "connect_error", args);
    }
}
