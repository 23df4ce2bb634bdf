package app.account2;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

import app.openaccount.network.requests.account.IgnoreRequest;

/**
 * Ignores the reply: nothing on the view model changes.
 */
public class IgnoreResponseCallback implements IgnoreRequest.IgnoreCallback {

    public final OpenAccountViewModel viewModel;

    public IgnoreResponseCallback(OpenAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BaseOpenAccountResponseData data) {
    }

}
