package api.request;

import app.network.result.NetworkResult;

import com.evnenix.data.BranchesData;

/**
 * Loads the bank's branches (with their services and accessibility options) into BranchesData.
 */
public class ApiRequest extends BaseRequest<BranchesData> {

    public ApiCallback callback;

    public ApiRequest(ApiCallback callback) {
        super(BranchesData.class, "getBranches");
        this.callback = callback;
    }

    /**
     * The bank whose branches are loaded.
     */
    public void setAppCode(String appCode) {
        getParams().values.put("bankId", appCode);
    }

    @Override
    public void deliverData() {
        if (callback != null)
            callback.onSuccess(getData());
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (callback != null)
            callback.onError(result);
    }

    /**
     * Its two methods are onSuccess and onError; the callbacks that name them onBranchesLoaded and
     * onBranchesError are reached through them.
     */
    public interface ApiCallback {
        default void onSuccess(BranchesData data) {
            onBranchesLoaded(data);
        }

        default void onError(NetworkResult result) {
            onBranchesError(result);
        }

        default void onBranchesLoaded(BranchesData data) {
        }

        default void onBranchesError(NetworkResult result) {
        }
    }
}
