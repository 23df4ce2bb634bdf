package app.cms.branches;

import api.request.ApiRequest;

/**
 * The branch list request (ApiRequest) under the name the account-opening screens use.
 */
public class BranchesRequest extends ApiRequest {

    public BranchesRequest(ApiCallback callback) {
        super(callback);
    }
}
