/*
 * Handles the processing-finished event: logs the first argument under that event's name, then
 * tells the client's SessionCallback that the engine stopped, so the client's listener must
 * already be set.
 */
package app.connection;

import io.socket.emitter.Emitter;

import app.annotation.SessionCallback;

public class ProcessingFinishedListener implements Emitter.Listener {

    public final SocketClient client;

    public ProcessingFinishedListener(SocketClient client) {
        this.client = client;
    }

    @Override
    public void call(Object... args) {
        SocketClient.delegateClientLog(client, args, ClientEvent.PROCESSING_FINISHED);
        SessionCallback listener = (SessionCallback) SocketClient.getListener(client);
        listener.onEngineStopped();
    }
}
