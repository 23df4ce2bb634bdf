/*
 * Runs multiSignaturesTransfer, whose response is SignaturesApproveMultiDraftsResponseData, and
 * reports it to a MultiSignaturesTransferListener. Parsed data goes to onSuccess and a
 * NetworkResult goes to onError, and both outcomes are dropped when no listener is set.
 */
package signatures;

import app.http.client.params.RequestParams;
import api.request.BaseRequest;
import app.network.result.NetworkResult;

import com.evnenix.data.signatures.SignaturesApproveMultiDraftsResponseData;

public class MultiSignaturesTransferRequest extends BaseRequest<SignaturesApproveMultiDraftsResponseData> {

    public interface MultiSignaturesTransferListener {
        void onSuccess(SignaturesApproveMultiDraftsResponseData responseData);

        void onError(NetworkResult errorResult);
    }

    public MultiSignaturesTransferListener listener;

    @Override
    public RequestParams getRequestParams() {
        return requestParams;
    }

    public MultiSignaturesTransferRequest(MultiSignaturesTransferListener listener) {
        super(SignaturesApproveMultiDraftsResponseData.class, "multiSignaturesTransfer");

        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult errorResult) {
        if (listener != null) listener.onError(errorResult);
    }

    @Override
    public void deliverData() {
        // Read before the null check, so the response is fetched even when no listener is set.
        SignaturesApproveMultiDraftsResponseData data = getResponseData();

        if (listener != null) listener.onSuccess(data);
    }
}
