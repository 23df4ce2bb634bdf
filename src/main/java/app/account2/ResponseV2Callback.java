/*
 * Normalises the second-version account data reply for accountDataV2Result, so observers always
 * receive an OpenAccountResponseV2Data, except that a null reply produces nothing.
 */
package app.account2;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.OpenAccountResponseV2Data;

import app.openaccount.network.requests.account.ResponseV2Request;

public class ResponseV2Callback implements ResponseV2Request.ResponseCallback {

    public final OpenAccountViewModel viewModel;

    public ResponseV2Callback(OpenAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BaseOpenAccountResponseData entity) {
        // instanceof is false for null, so null falls through to the else-if and posts nothing.
        if (entity instanceof OpenAccountResponseV2Data) {
            // A successful reply is published whole.
            viewModel.accountDataV2Result.postValue((OpenAccountResponseV2Data) entity);
        } else if (entity != null) {
            // Any other reply type is wrapped in a new V2 object carrying only its error, so
            // observers check getError rather than the type.
            OpenAccountResponseV2Data data = new OpenAccountResponseV2Data();
            data.setError(entity.getError());
            viewModel.accountDataV2Result.postValue(data);
        }
    }

}
