package app.openaccount.network.requests.account;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

/**
 * Confirms the details of the application (also used to check its status).
 */
public class ConfirmAccountRequest extends OpenAccountRequest<BaseOpenAccountResponseData> {

    public final ConfirmCallback callback;

    public ConfirmAccountRequest(ConfirmCallback callback) {
        super(BaseOpenAccountResponseData.class, "confirm", null);
        this.callback = callback;
    }

    @Override
    public void deliverData(BaseOpenAccountResponseData data) {
        callback.onSuccess(data);
    }

    @Override
    public void deliverError(BaseOpenAccountResponseData error) {
        callback.onError(error);
    }

    public interface ConfirmCallback {
        void onSuccess(BaseOpenAccountResponseData data);

        void onError(BaseOpenAccountResponseData errorData);
    }
}
