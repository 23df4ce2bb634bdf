/*
 * On a connect_error socket event, clears the client's authorized and connected flags and passes
 * the event arguments to the client's socket-error handling.
 */
package app.connection;

import io.socket.emitter.Emitter;

public class ConnectErrorListener implements Emitter.Listener {

    public final SocketClient owner;


    public ConnectErrorListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {

        SocketClient.setAuthorized(owner, false);
        SocketClient.setConnected(owner, false);
        SocketClient.delegateSocketError(owner, "connect_error", args);
    }
}
