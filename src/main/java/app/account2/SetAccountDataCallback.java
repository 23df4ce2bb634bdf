/*
 * Used by submitData, which creates dataResult before enqueueing, so the field is set when either
 * method runs.
 */
package app.account2;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

import app.data.open_account.OpenAccountResponse;
import app.openaccount.network.requests.account.OpenAccountSetDataRequest;

/**
 * Forwards set-data replies of either kind into dataResult of OpenAccountSubmitViewModel.
 */
public class SetAccountDataCallback implements OpenAccountSetDataRequest.SetDataCallback {

    public final OpenAccountSubmitViewModel viewModel;

    public SetAccountDataCallback(OpenAccountSubmitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onEntityLoaded(OpenAccountResponse openAccountResponse) {
        viewModel.dataResult.postValue(openAccountResponse);
    }

    @Override
    public void onSuccess(BaseOpenAccountResponseData data) {
        // The base reply is posted unchanged, error included, and observers inspect it themselves.
        viewModel.dataResult.postValue(data);
    }
}
