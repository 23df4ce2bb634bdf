/*
 * Relays both kinds of set-data reply into setDataResult of OpenAccountViewModel, unchanged.
 * postValue lets the request layer call back from any thread, with delivery to observers on the
 * main thread.
 */
package app.account2;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

import app.data.open_account.OpenAccountResponse;
import app.openaccount.network.requests.account.OpenAccountSetDataRequest;

public class AccountDataCallback implements OpenAccountSetDataRequest.SetDataCallback {

    public final OpenAccountViewModel viewModel;

    public AccountDataCallback(OpenAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onEntityLoaded(OpenAccountResponse openAccountResponse) {
        viewModel.setDataResult.postValue(openAccountResponse);
    }

    @Override
    public void onSuccess(BaseOpenAccountResponseData data) {
        // The base reply is posted as it arrived, whether it carries data or only an error, so
        // observers tell the cases apart themselves.
        viewModel.setDataResult.postValue(data);
    }

}
