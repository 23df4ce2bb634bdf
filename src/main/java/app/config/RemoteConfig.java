package app.config;

import android.content.Context;

import app.json.SafeJson;
import app.request3.ResultStatus;

import org.json.JSONObject;

/**
 * A wallet server response to a report request. The response answers the request when it holds
 * an object under the request's event name; a non-zero response code at its top marks a server
 * error. The state tells the outcome; the node is the response.
 */
public final class RemoteConfig {
    public static final String RESPONSE_CODE = "responseCode";
    public static final String CODE = "code";
    public final Context context;
    public final int appId;
    public final SafeJson node;
    public final int responseCode;
    public ResultStatus state = ResultStatus.READY;

    public RemoteConfig(Context context, int appId, JSONObject response, String eventName) {
        this.context = context;
        this.appId = appId;
        if (response == null) {
            this.node = null;
            this.responseCode = 0;
            this.state = ResultStatus.EMPTY_RESPONSE;
            return;
        }
        this.node = new SafeJson(response);
        this.responseCode = response.optInt(RESPONSE_CODE, 0);
        if (responseCode != 0) {
            this.state = ResultStatus.ERROR;
        } else if (response.optJSONObject(eventName) == null) {
            this.state = ResultStatus.INVALID_RESPONSE;
        }
    }

    public final ResultStatus getState() {
        return state;
    }

    public final SafeJson getNode() {
        return node;
    }

    public final boolean hasKey(String key) {
        return node != null && node.json.optJSONObject(key) != null;
    }

    // The code of the object under the key, -1 when there is none.
    public final int readCode(String key) {
        if (!hasKey(key)) {
            return -1;
        }
        return node.json.optJSONObject(key).optInt(CODE, -1);
    }

    // The wallet's data the response carries: the response itself, from which the wallet reads
    // its settings, cards and transactions; null when there was no response.
    public final SafeJson getWalletData() {
        return node;
    }
}
