package app.connection;

import org.json.JSONObject;

import app.annotation.HybridOcrSessionCallback;
import app.logging.AppLogger;
import nornemex.control.models.SNHybridOCRAbortReason;

public class CardDetectionListener implements f.a.c.a_2.a_3 {

    public final SocketClient owner;

    public CardDetectionListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object... args) {

        SocketClient.delegateClientLog(owner, args, ClientEvent.CARD_DETECTION);

        try {

            JSONObject resp = null;

            // A first argument that is not JSON is ignored without aborting.
            if (args[0] instanceof JSONObject) {
                resp = (JSONObject) args[0];
                HybridOcrSessionCallback callback = (HybridOcrSessionCallback) SocketClient.getListener(owner);
                callback.onCardDetected(resp);

            } else {
                return;
            }

        } catch (IndexOutOfBoundsException e) {

            // Empty args abort with SystemError and the exception text. The log is tagged with
            // FINAL_FRAME_RESPONSE.
            AppLogger.INSTANCE.exception(SocketClient.TAG, ClientEvent.FINAL_FRAME_RESPONSE.getStringRepresentation(), e);

            HybridOcrSessionCallback listener = (HybridOcrSessionCallback) SocketClient.getListener(owner);
            SNHybridOCRAbortReason reason =
                    SNHybridOCRAbortReason.SystemError;

            listener.onAbort(reason, null, e.toString());

        }
    }
}
