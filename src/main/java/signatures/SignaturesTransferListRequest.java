/*
 * Wraps signaturesListTransfer, whose response is SignaturesTransferListResponseData, for a
 * SignaturesTransferListListener. setParams wraps a SignaturesTransferListParams object in a
 * ParamsHolder that becomes the request's parameters, and getRequestParams returns that holder.
 * The delivery overrides send the parsed data to onSuccess or the NetworkResult to onError when a
 * listener is set.
 */
package signatures;

import app.http.client.params.ParamsHolder;
import app.http.client.params.RequestParams;
import api.request.BaseRequest;
import app.network.result.NetworkResult;

import com.evnenix.data.signatures.SignaturesTransferListParams;
import com.evnenix.data.signatures.SignaturesTransferListResponseData;

public class SignaturesTransferListRequest extends BaseRequest<SignaturesTransferListResponseData> {

    public interface SignaturesTransferListListener {
        void onSuccess(SignaturesTransferListResponseData responseData);

        void onError(NetworkResult errorResult);
    }

    public SignaturesTransferListListener listener;

    public SignaturesTransferListRequest(SignaturesTransferListListener listener) {
        super(SignaturesTransferListResponseData.class,
                "signaturesListTransfer");

        this.listener = listener;
    }

    /**
     * Each call swaps in a new ParamsHolder, so only the most recent params object is kept.
     */
    public void setParams(SignaturesTransferListParams params) {
        this.requestParams = new ParamsHolder(params);
    }

    @Override
    public RequestParams getRequestParams() {
        return requestParams;
    }

    @Override
    public void deliverResult(NetworkResult errorResult) {
        if (listener != null) listener.onError(errorResult);
    }

    @Override
    public void deliverData() {
        SignaturesTransferListResponseData data = getResponseData();

        if (listener != null) listener.onSuccess(data);
    }
}
