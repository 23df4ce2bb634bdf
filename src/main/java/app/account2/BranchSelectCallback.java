/*
 * Reports a branch load to OpenAccountViewModel. On success, setBranches stores the branches
 * before true is posted, so observers reacting to true find them set. Any error posts false and
 * leaves the branches untouched.
 */
package app.account2;

import com.evnenix.data.BranchesData;

import api.request.ApiRequest;
import app.network.result.NetworkResult;

public class BranchSelectCallback implements ApiRequest.ApiCallback {

    public final OpenAccountViewModel viewModel;

    public BranchSelectCallback(OpenAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BranchesData data) {
        viewModel.setBranches(data);
        viewModel.branchesResult.postValue(true);
    }

    @Override
    public void onError(NetworkResult result) {
        viewModel.branchesResult.postValue(false);
    }
}
