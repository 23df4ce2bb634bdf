/*
 * Receives the reply to the ConfirmAccountRequest that confirmAccount enqueues; confirmAccount
 * creates confirmResult just before, so it is never null here.
 */
package app.account2;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

import app.openaccount.network.requests.account.ConfirmAccountRequest;

/**
 * Turns the confirm reply into a boolean on confirmResult of OpenAccountSubmitViewModel.
 */
public class ConfirmAccountCallback implements ConfirmAccountRequest.ConfirmCallback {

    public final OpenAccountSubmitViewModel viewModel;

    public ConfirmAccountCallback(OpenAccountSubmitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BaseOpenAccountResponseData data) {
        // A null success reply posts nothing, so the observer receives no value at all.
        if (data != null) {
            viewModel.confirmResult.postValue(true);
        }
    }

    @Override
    public void onError(BaseOpenAccountResponseData errorData) {
        // The error content is dropped; observers learn only false.
        viewModel.confirmResult.postValue(false);
    }
}
