/*
 * Implements ActionRequest.ActionCallback without declaring any method, keeping only the view
 * model reference.
 */
package app.account2;

import app.openaccount.network.requests.action.ActionRequest;

public class EmptyActionCallback implements ActionRequest.ActionCallback {

    public final OpenAccountViewModel viewModel;

    public EmptyActionCallback(OpenAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

}
