/*
 * Handles the final-frame response, which ends a scan. A JSONObject payload is stored in the
 * session manager's results map and the manager then completes the scan. A non-JSON payload or an
 * empty argument list instead aborts the session with ServerError and no description. The session
 * listener, and through it the manager, is reached via the SocketClient.
 */
package app.connection;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

import java.util.Map;

import app.annotation.SessionCallback;
import app.annotation.HybridOcrSessionManager;
import ocrcore.common.logging.AppLogger;
import nornemex.control.models.SNHybridOCRAbortReason;

public class FinalFrameListener implements Emitter.Listener {

    public final SocketClient owner;

    public FinalFrameListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {
        SocketClient.delegateClientLog(owner, args, ClientEvent.FINAL_FRAME_RESPONSE);


        try {

            JSONObject resp = null;

            // A null first argument fails instanceof and takes the abort branch.
            if (args[0] instanceof JSONObject) {
                resp = (JSONObject) args[0];

                SessionCallback callback = (SessionCallback) SocketClient.getListener(owner);
                Map<String, Object> resultsMap = HybridOcrSessionManager.getResults(callback.manager);
                // The JSON is stored under this key before completeScan is called.
                resultsMap.put("SN_RESULT_KEY_HYBRID_OCR_MANAGER_JSON_RESULTS", resp);
                HybridOcrSessionManager.completeScan(callback.manager);

            } else {

                // The warning is only logged, and its text is not sent to the listener.
                AppLogger.INSTANCE.warn(SocketClient.TAG, ClientEvent.FINAL_FRAME_RESPONSE.getStringRepresentation(), "Server response is not an instance of JSONObject. The source of this error is the Examplecorp's android native code");

                SessionCallback listener = (SessionCallback) SocketClient.getListener(owner);
                SNHybridOCRAbortReason reason =
                        SNHybridOCRAbortReason.ServerError;

                listener.onAbort(reason, null, null);
            }



        } catch (IndexOutOfBoundsException e) {

            // On an empty argument list the exception is logged, then the session is aborted
            // exactly as for a non-JSON payload.
            AppLogger.INSTANCE.exception(SocketClient.TAG, ClientEvent.FINAL_FRAME_RESPONSE.getStringRepresentation(), e);
            SessionCallback listener = (SessionCallback) SocketClient.getListener(owner);
            SNHybridOCRAbortReason reason =
                    SNHybridOCRAbortReason.ServerError;

            listener.onAbort(reason, null, null);
        }
    }
}
