package app.request.branch;

import androidx.annotation.NonNull;

import api.request.JsonGatewayRequest;
import api.request.ResponseCallback;

import com.evnenix.data.branch_list.FibiGetBranchListData;
import com.evnenix.network.requests.branch_list.FibiGetBranchListRequestParams;

/**
 * All request and delivery behaviour comes from JsonGatewayRequest, and results go to the given
 * ResponseCallback.
 */
public final class BranchListRequest
		extends JsonGatewayRequest<FibiGetBranchListRequestParams, FibiGetBranchListData.Message, FibiGetBranchListData>
{
	public BranchListRequest(@NonNull final ResponseCallback<FibiGetBranchListData> listener)
	{
		super(FibiGetBranchListData.class, listener);
	}
}
