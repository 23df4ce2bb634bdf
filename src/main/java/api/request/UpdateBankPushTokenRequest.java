/*
 * Sends "updateBankPushToken" and reports to a TokenUpdateCallback held as the listener through
 * onResult, with the data on success and null on error.
 */
package api.request;

import app.network.result.NetworkResult;
import app.navigation.TokenUpdateCallback;

import com.evnenix.data.UpdateBankPushTokenData;

public class UpdateBankPushTokenRequest extends BaseRequest<UpdateBankPushTokenData> {

    public UpdateBankPushTokenListener listener;

    public UpdateBankPushTokenRequest(UpdateBankPushTokenListener listener) {
        super(UpdateBankPushTokenData.class, "updateBankPushToken");
        this.listener = listener;
    }

    @Override
    public void deliverData() {
        if (listener != null) {
            UpdateBankPushTokenData data = getData();
            ((TokenUpdateCallback) listener).onResult(data);
        }
    }

    @Override
    public void deliverResult(NetworkResult errorResult) {
        // An error is reported as onResult(null), so the callback tells failure from success only
        // by the null and never sees the NetworkResult.
        if (listener != null)
            ((TokenUpdateCallback) listener).onResult(null);
    }

    public interface UpdateBankPushTokenListener {
    }

}
