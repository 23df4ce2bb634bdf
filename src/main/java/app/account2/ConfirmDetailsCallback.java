/*
 * Turns the confirm reply into a boolean on confirmResult of OpenAccountDetailsViewModel, which
 * confirmDetails creates before enqueueing the request.
 */
package app.account2;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

import app.openaccount.network.requests.account.ConfirmAccountRequest;

public class ConfirmDetailsCallback implements ConfirmAccountRequest.ConfirmCallback {

    public final OpenAccountDetailsViewModel viewModel;

    public ConfirmDetailsCallback(OpenAccountDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BaseOpenAccountResponseData data) {
        // A null reply posts nothing, so observers wait without a value.
        if (data != null) {
            viewModel.confirmResult.postValue(true);
        }
    }

    @Override
    public void onError(BaseOpenAccountResponseData errorData) {
        viewModel.confirmResult.postValue(false);
    }
}
