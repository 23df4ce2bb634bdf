/*
 * Acknowledgement callback for a sent frame. It counts "No Ack" replies as retries, aborts once
 * more than one has built up, and decrements the client's count of outstanding messages on every
 * call.
 */
package app.connection;

import io.socket.client.Ack;

import app.annotation.SessionCallback;
import nornemex.control.models.SNHybridOCRAbortReason;

public class FrameAckListener implements Ack {

    public final SocketClient owner;

    public FrameAckListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {
        // Matched ignoring case. An empty args array throws here, before any counting.
        if (args[0] != null) {
            if (args[0].toString().equalsIgnoreCase("No Ack")) {
                SocketClient.incrementRetryCount(owner);
            }
        }

        // The count is not reset here, so once it passes 1 each later ack aborts again. For
        // example, counts 2, 3 and so on each abort.
        if (SocketClient.getRetryCount(owner) > 1) {
            owner.reportFailure("stopAfterTimeout: frameRequest timeout");

            SessionCallback listener = (SessionCallback) SocketClient.getListener(owner);
            SNHybridOCRAbortReason reason =
                    SNHybridOCRAbortReason.CannotOpenCamera;

            listener.onAbort(reason, null,
                            "frameRequest timeout");
        }

        // Runs after any abort, so the outstanding-message count drops by one for every ack
        // received.
        SocketClient.getMessageIds(owner).decrementAndGet();
    }
}
