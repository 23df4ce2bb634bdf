package app.openaccount.network.requests.account;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountDeleteDataV2Params;

/**
 * Deletes the saved data named in the params.
 */
public class FlowRequest extends OpenAccountRequest<BaseOpenAccountResponseData> {

    public final FlowCallback callback;

    public FlowRequest(FlowCallback callback, OpenAccountDeleteDataV2Params params) {
        super(BaseOpenAccountResponseData.class, "deleteDataV2", params);
        this.callback = callback;
    }

    @Override
    public void deliverData(BaseOpenAccountResponseData data) {
        callback.onFlowResponse(data);
    }

    @Override
    public void deliverError(BaseOpenAccountResponseData error) {
        callback.onFlowResponse(error);
    }

    public interface FlowCallback {
        void onFlowResponse(BaseOpenAccountResponseData data);
    }
}
