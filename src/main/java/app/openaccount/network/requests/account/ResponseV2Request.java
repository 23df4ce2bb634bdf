package app.openaccount.network.requests.account;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.OpenAccountResponseV2Data;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataV2Params;

/**
 * Reads the fields flagged in the version 2 params.
 */
public class ResponseV2Request extends OpenAccountRequest<OpenAccountResponseV2Data> {

    public final ResponseCallback callback;

    public ResponseV2Request(ResponseCallback callback, OpenAccountGetDataV2Params params) {
        super(OpenAccountResponseV2Data.class, "getDataV2", params);
        this.callback = callback;
    }

    @Override
    public void deliverData(OpenAccountResponseV2Data data) {
        callback.onSuccess(data);
    }

    @Override
    public void deliverError(BaseOpenAccountResponseData error) {
        callback.onSuccess(error);
    }

    public interface ResponseCallback {
        void onSuccess(BaseOpenAccountResponseData entity);
    }
}
