package app.openaccount.network.requests.account;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;

/**
 * Reads the fields flagged in the params from the saved application.
 */
public class AccountDataRequest extends OpenAccountRequest<OpenAccountResponseData> {

    public final OpenAccountResponseCallback callback;

    public AccountDataRequest(OpenAccountResponseCallback callback, OpenAccountGetDataParams params) {
        super(OpenAccountResponseData.class, "getData", params);
        this.callback = callback;
    }

    @Override
    public void deliverData(OpenAccountResponseData data) {
        callback.onSuccess(data);
    }

    @Override
    public void deliverError(BaseOpenAccountResponseData error) {
        callback.onFailure(error);
    }

    public interface OpenAccountResponseCallback {
        void onSuccess(OpenAccountResponseData data);

        void onFailure(BaseOpenAccountResponseData errorData);
    }
}
