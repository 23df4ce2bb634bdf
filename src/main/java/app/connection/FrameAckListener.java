package app.connection;

import app.annotation.HybridOcrSessionCallback;
import nornemex.control.models.SNHybridOCRAbortReason;

public class FrameAckListener implements f.a.b.a_2 {

    public final SocketClient owner;

    public FrameAckListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object... args) {
        // Only a "No Ack" reply, in any letter case, advances the retry count.
        if (args[0] != null) {
            if (args[0].toString().equalsIgnoreCase("No Ack")) {
                SocketClient.nextRetryCount(owner);
            }
        }

        // Aborts once the count exceeds 1. The message counter is decremented on every ack,
        // whether or not it aborts.
        if (SocketClient.getRetryCount(owner) > 1) {
            owner.reportFailure("stopAfterTimeout: frameRequest timeout");

            HybridOcrSessionCallback listener = (HybridOcrSessionCallback) SocketClient.getListener(owner);
            SNHybridOCRAbortReason reason =
                    SNHybridOCRAbortReason.CannotOpenCamera;

            listener.onAbort(reason, null,
                            "frameRequest timeout");
        }

        SocketClient.getMessageIds(owner).decrementAndGet();
    }
}
