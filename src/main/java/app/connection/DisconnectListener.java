/*
 * On disconnect, logs the event and clears the client's authorized and connected flags, but does
 * not abort the session.
 */
package app.connection;

import io.socket.emitter.Emitter;

public class DisconnectListener implements Emitter.Listener {

    public final SocketClient owner;


    public DisconnectListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {

        SocketClient.delegateLog(owner, args, "disconnect");
        SocketClient.setAuthorized(owner, false);
        SocketClient.setConnected(owner, false);
    }
}
