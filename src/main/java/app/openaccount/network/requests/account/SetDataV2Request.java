package app.openaccount.network.requests.account;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import app.data.open_account.OpenAccountResponse;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataV2Params;

/**
 * Saves the fields set in the version 2 params.
 */
public class SetDataV2Request extends OpenAccountRequest<OpenAccountResponse> {

    public final SetDataV2Callback callback;

    public SetDataV2Request(SetDataV2Callback callback, OpenAccountSetDataV2Params params) {
        super(OpenAccountResponse.class, "setDataV2", params);
        this.callback = callback;
    }

    @Override
    public void deliverData(OpenAccountResponse data) {
        callback.onDataSaved(data);
    }

    @Override
    public void deliverError(BaseOpenAccountResponseData error) {
        callback.onResponse(error);
    }

    public interface SetDataV2Callback {
        void onDataSaved(OpenAccountResponse openAccountResponse);

        void onResponse(BaseOpenAccountResponseData baseOpenAccountResponseData);
    }
}
