/*
 * On socket connect, marks the client authorized, which ConnectionTimeoutTask checks before
 * aborting. For the card-detector service it also sends an empty client-configuration event.
 */
package app.connection;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

public class ConnectListener implements Emitter.Listener {

    public final SocketClient owner;


    public ConnectListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {
        // send this event the first time when we connect the socket
        SocketClient.setAuthorized(owner, true);
        // A null service or any other service sends no configuration.
        if (SocketClient.getOcrService(owner) != null && (SocketClient.getOcrService(owner) == OcrService.CARD_DETECTOR)) {
            final JSONObject clientConfig = new JSONObject();
            SocketClient.getSocket(owner).emitEvent(ClientEvent.CLIENT_CONFIGURATION, clientConfig);
        }
        // The connect event is logged only after the flag and configuration steps.
        SocketClient.delegateLog(owner, args, "connect");
    }
}
