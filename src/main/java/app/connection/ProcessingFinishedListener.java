package app.connection;

import app.ocr.annotation.SessionCallback;

public class ProcessingFinishedListener implements f.a.c.a_2.a_3 {

    public final SocketClient client;

    public ProcessingFinishedListener(SocketClient client) {
        this.client = client;
    }

    /**
     * Logs the event, then tells the session the engine stopped. The client's listener must be a
     * SessionCallback, or the cast throws.
     */
    @Override
    public void a(Object... args) {
        SocketClient.delegateClientLog(client, args, ClientEvent.PROCESSING_FINISHED);
        SessionCallback listener = (SessionCallback) SocketClient.getListener(client);
        listener.onEngineStopped();
    }
}
