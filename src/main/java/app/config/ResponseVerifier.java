package app.config;

import android.content.Context;

import app.json.SafeJson;
import app.request3.ResultStatus;

import org.json.JSONObject;

/**
 * Checks that a wallet server response answers the request it was sent for: it must hold an
 * object under the request's event name. The status tells the outcome; the payload is the
 * response once it passed.
 */
public final class ResponseVerifier {
    public final Context context;
    public final int appId;
    public final SessionState status = new SessionState();
    public SafeJson payload;

    public ResponseVerifier(Context context, int appId, JSONObject response, String eventName) {
        this.context = context;
        this.appId = appId;
        if (response == null) {
            status.setStatus(ResultStatus.EMPTY_RESPONSE);
            return;
        }
        if (response.optJSONObject(eventName) == null) {
            status.setStatus(ResultStatus.INVALID_RESPONSE);
            status.setErrorMessage("No " + eventName + " in the response");
            return;
        }
        payload = new SafeJson(response);
    }

    public final SessionState getStatus() {
        return status;
    }

    public final SafeJson getPayload() {
        return payload;
    }
}
