/*
 * Signals a passed validation as true on accountDataResult of OpenAccountViewModel.
 */
package app.account2;

import com.ralvilix.data.open_account.OpenAccountResponseData;

import app.openaccount.network.requests.account.ValidationRequest;

public class ValidationCallback implements ValidationRequest.ValidationCallback {

    public final OpenAccountViewModel viewModel;

    public ValidationCallback(OpenAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(OpenAccountResponseData data) {
        // A null reply posts nothing. No failure method is declared here, so false is never
        // posted.
        if (data != null) {
            viewModel.accountDataResult.postValue(true);
        }
    }

}
