package app.openaccount.network.requests.account;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import app.data.open_account.OpenAccountResponse;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;

/**
 * Saves the fields set in the params; a failure reaches onSuccess with the error.
 */
public class OpenAccountSetDataRequest extends OpenAccountRequest<OpenAccountResponse> {

    public final SetDataCallback callback;

    public OpenAccountSetDataRequest(SetDataCallback callback, OpenAccountSetDataParams params) {
        super(OpenAccountResponse.class, "setData", params);
        this.callback = callback;
    }

    @Override
    public void deliverData(OpenAccountResponse data) {
        callback.onEntityLoaded(data);
    }

    @Override
    public void deliverError(BaseOpenAccountResponseData error) {
        callback.onSuccess(error);
    }

    public interface SetDataCallback {
        void onEntityLoaded(OpenAccountResponse openAccountResponse);

        void onSuccess(BaseOpenAccountResponseData data);
    }
}
