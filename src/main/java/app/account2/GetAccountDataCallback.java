/*
 * Delivers the account data reply to accountDataResult of OpenAccountDetailsViewModel, which
 * getAccountData creates before enqueueing the request.
 */
package app.account2;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.OpenAccountResponseData;

import app.openaccount.network.requests.account.AccountDataRequest;

public class GetAccountDataCallback implements AccountDataRequest.OpenAccountResponseCallback {

    public final OpenAccountDetailsViewModel viewModel;

    public GetAccountDataCallback(OpenAccountDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(OpenAccountResponseData data) {
        // A null success reply posts nothing.
        if (data != null) {
            viewModel.accountDataResult.postValue(data);
        }
    }

    @Override
    public void onFailure(BaseOpenAccountResponseData errorData) {
        // Failure posts null and drops the error. This differs from null params in getAccountData,
        // which yields an empty OpenAccountResponseData instead.
        viewModel.accountDataResult.postValue((OpenAccountResponseData) null);
    }
}
