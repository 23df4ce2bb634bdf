package app.account2;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

import app.openaccount.network.requests.account.FlowRequest;

/**
 * Publishes the reply to a delete on deleteDataResult; an error reply carries the error.
 */
public class EmptyFlowCallback implements FlowRequest.FlowCallback {

    public final OpenAccountViewModel viewModel;

    public EmptyFlowCallback(OpenAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFlowResponse(BaseOpenAccountResponseData data) {
        viewModel.deleteDataResult.postValue(data);
    }
}
