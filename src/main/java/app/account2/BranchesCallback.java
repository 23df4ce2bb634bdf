/*
 * Reports a branch load to OpenAccountDetailsViewModel, which keeps only client branches in
 * setBranches before true is posted. On error, false is posted and branches is left as it was, so
 * a later loadBranches call requests again.
 */
package app.account2;

import com.evnenix.data.BranchesData;

import api.request.ApiRequest;
import app.network.result.NetworkResult;

public class BranchesCallback implements ApiRequest.ApiCallback {

    public final OpenAccountDetailsViewModel viewModel;

    public BranchesCallback(OpenAccountDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BranchesData data) {
        viewModel.setBranches(data);
        viewModel.branchesLoaded.postValue(true);
    }

    @Override
    public void onError(NetworkResult result) {
        viewModel.branchesLoaded.postValue(false);
    }
}
