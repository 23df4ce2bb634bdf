/*
 * On a generic socket error, clears the authorized and connected flags and passes the arguments to
 * the client's socket-error handling under the name "error".
 */
package app.connection;

import io.socket.emitter.Emitter;

public class ErrorListener implements Emitter.Listener {

    public final SocketClient owner;


    public ErrorListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {

        SocketClient.setAuthorized(owner, false);
        SocketClient.setConnected(owner, false);
        SocketClient.delegateSocketError(owner, "error", args);
    }
}
