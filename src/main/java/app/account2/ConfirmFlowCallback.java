/*
 * Turns the confirm reply into a boolean on checkStatusResult of OpenAccountViewModel, with any
 * error content dropped.
 */
package app.account2;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

import app.openaccount.network.requests.account.ConfirmAccountRequest;

public class ConfirmFlowCallback implements ConfirmAccountRequest.ConfirmCallback {

    public final OpenAccountViewModel viewModel;

    public ConfirmFlowCallback(OpenAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BaseOpenAccountResponseData data) {
        // A null success reply posts nothing to checkStatusResult.
        if (data != null) {
            viewModel.checkStatusResult.postValue(true);
        }
    }

    @Override
    public void onError(BaseOpenAccountResponseData errorData) {
        viewModel.checkStatusResult.postValue(false);
    }
}
