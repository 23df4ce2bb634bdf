/*
 * Ack callback for the failure report sent after a frame-request timeout. It logs the server's
 * reply, resets the retry counter and closes the socket.
 */
package app.connection;

import io.socket.client.Ack;

import ocrcore.common.logging.AppLogger;
import nornemex.ocr.common.SNUtils;

public class FrameTimeoutAckListener implements Ack {

    public final SocketClient owner;


    public FrameTimeoutAckListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {
        String ack = "";

        if (args[0] != null) {
            ack = args[0].toString();
        }

        AppLogger.INSTANCE.debug(SocketClient.TAG, SNUtils.getCallerMethodName(), "Reported failure to server: frameRequest timeout. ack info: " + ack);
        // Reset before closing, so FrameAckListener starts counting "No Ack" replies from zero
        // again.
        owner.retryCount = 0;
        owner.socket.closeSocket();
    }
}
