/*
 * Handles the card-detection socket event. It logs the arguments, then passes a JSONObject payload
 * to the session listener's onDetectionResult. If the argument list is empty, the session is
 * aborted with SystemError.
 */
package app.connection;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

import app.annotation.SessionCallback;
import ocrcore.common.logging.AppLogger;
import nornemex.control.models.SNHybridOCRAbortReason;

public class CardDetectionListener implements Emitter.Listener {

    public final SocketClient owner;

    public CardDetectionListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {

        SocketClient.delegateClientLog(owner, args, ClientEvent.CARD_DETECTION);

        try {

            JSONObject resp = null;

            // Only the first argument is read. On an empty array, args[0] throws
            // IndexOutOfBoundsException, which is caught below.
            if (args[0] instanceof JSONObject) {
                resp = (JSONObject) args[0];
                SessionCallback callback = (SessionCallback) SocketClient.getListener(owner);
                callback.onDetectionResult(resp);

            } else {
                // A null or non-JSON first argument is dropped with no callback and no abort.
                return;
            }

        } catch (IndexOutOfBoundsException e) {

            AppLogger.INSTANCE.exception(SocketClient.TAG, ClientEvent.FINAL_FRAME_RESPONSE.getStringRepresentation(), e);

            SessionCallback listener = (SessionCallback) SocketClient.getListener(owner);
            SNHybridOCRAbortReason reason =
                    SNHybridOCRAbortReason.SystemError;

            // The exception text becomes the abort description. No error JSON is passed.
            listener.onAbort(reason, null, e.toString());

        }
    }
}
