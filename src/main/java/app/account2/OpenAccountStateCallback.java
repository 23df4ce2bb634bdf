package app.account2;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

import com.ralvilix.data.open_account.OpenAccountStateData;

import app.openaccount.network.requests.account.StateRequest;

/**
 * Stores the loaded state on OpenAccountViewModel.
 */
public class OpenAccountStateCallback implements StateRequest.StateCallback {

    public final OpenAccountViewModel viewModel;

    public OpenAccountStateCallback(OpenAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStateLoaded(OpenAccountStateData data) {
        if (data != null) {
            // scanStep is computed first so it is current when statusResult observers fire. A null
            // state changes nothing.
            viewModel.scanStep = viewModel.getAccountStep(data);
            viewModel.statusResult.postValue(data);

            viewModel.preferences.handleAccountState(data);
        }
    }

    /** A refused or failed reply goes to the screen as it is, which then picks its error path. */
    @Override
    public void onStateFailed(BaseOpenAccountResponseData error) {
        viewModel.statusResult.postValue(error);
    }
}
