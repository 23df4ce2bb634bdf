package app.connection;

import org.json.JSONObject;

import nornemex.control.models.SNHybridOCRAbortReason;

// Type of the session listener held by SocketClient: the socket events it passes on.
public interface SessionCallback {
    void onEngineStopped();

    void onDetectionResult(JSONObject response);

    void onAbort(SNHybridOCRAbortReason reason, JSONObject error, String description);
}
