/*
 * Requests "leventAccDetailes" and reports the parsed LeventAccDetailsResponseData or the error to
 * an optional callback. The constructor sets no parameters, so fillParams must be called before
 * the request is sent. Otherwise none of the six values are in the map.
 */
package app.levent2;

import api.request.BaseRequest;
import app.network.result.NetworkResult;

import app.http.client.params.RequestParams;

import com.evnenix.data.levent.LeventAccDetailsRequestParams;
import com.evnenix.data.levent.LeventAccDetailsResponseData;

public class LeventAccDetails extends BaseRequest<LeventAccDetailsResponseData> {
    /**
     * Null makes both deliver methods no-ops.
     */
    public LeventAccDetailsCallback callback;

    public interface LeventAccDetailsCallback {
        void onSuccess(LeventAccDetailsResponseData data);
        void onError(NetworkResult error);
    }

    public LeventAccDetails(LeventAccDetailsCallback callback) {
        super(LeventAccDetailsResponseData.class, "leventAccDetailes");
        this.callback = callback;
    }

    @Override
    public void deliverResult(NetworkResult error) {
        if (callback != null) {
            callback.onError(error);
        }
    }

    @Override
    public void deliverData() {
        if (callback != null) {
            callback.onSuccess((LeventAccDetailsResponseData) getResponseData());
        }
    }

    /**
     * Must run before sending; a null params throws NullPointerException at the first getter,
     * before any key is written.
     */
    public void fillParams(LeventAccDetailsRequestParams params) {
        RequestParams requestParams = getRequestParams();
        requestParams.values.put("IN-SHLVIBUD", params.getShlvibud());
        requestParams.values.put("IN-TIME-STAMP", params.getTimestamp());
        requestParams.values.put("TOKEN-PUSH", params.getPushToken());
        requestParams.values.put("FCM-TOKEN", params.getFcmToken());
        requestParams.values.put("OS", params.getOS());
        requestParams.values.put("UUID", params.getUUID());
    }
}
