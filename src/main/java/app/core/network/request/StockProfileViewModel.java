package app.core.network.request;

import api.request.BaseRequest;
import api.request.ResponseCallback;

import com.evnenix.data.FibiWiseAccDetailsData;

/**
 * Asks for the FIBI Wise details of the current account (push registration, service level, SMS
 * settings, screen text) with the FibiWiseAccDetailsParams set in its paramsHolder. The answer goes
 * to the callback; errors go to the request's ResponseListener.
 */
public class StockProfileViewModel extends BaseRequest<FibiWiseAccDetailsData> {

    public ResponseCallback<FibiWiseAccDetailsData> callback;

    public StockProfileViewModel(ResponseCallback<FibiWiseAccDetailsData> callback) {
        super(FibiWiseAccDetailsData.class, "fibiWiseAccDetails");
        this.callback = callback;
    }

    @Override
    public void deliverData() {
        if (callback != null)
            callback.onResponse(getData());
    }
}
