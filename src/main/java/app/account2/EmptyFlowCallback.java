package app.account2;

import app.openaccount.network.requests.account.FlowRequest;

/**
 * Implements FlowCallback with no handlers and keeps the view model reference.
 */
public class EmptyFlowCallback implements FlowRequest.FlowCallback {

    public final OpenAccountViewModel viewModel;

    public EmptyFlowCallback(OpenAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

}
