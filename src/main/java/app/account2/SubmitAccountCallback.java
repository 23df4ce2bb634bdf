/*
 * Delivers set-data replies to setDataResult of OpenAccountDetailsViewModel, which
 * submitAccountData creates before enqueueing. The reply always reaches observers as an
 * OpenAccountResponse.
 */
package app.account2;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

import app.data.open_account.OpenAccountResponse;
import app.openaccount.network.requests.account.OpenAccountSetDataRequest;

public class SubmitAccountCallback implements OpenAccountSetDataRequest.SetDataCallback {

    public final OpenAccountDetailsViewModel viewModel;

    public SubmitAccountCallback(OpenAccountDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onEntityLoaded(OpenAccountResponse openAccountResponse) {
        viewModel.setDataResult.postValue(openAccountResponse);
    }

    @Override
    public void onSuccess(BaseOpenAccountResponseData entity) {
        // Only the error is copied into a new OpenAccountResponse, so any other content of the
        // base reply is not passed on.
        OpenAccountResponse response = new OpenAccountResponse();
        response.setError(entity.getError());
        viewModel.setDataResult.postValue(response);
    }
}
