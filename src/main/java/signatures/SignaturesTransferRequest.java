/*
 * Wraps signaturesTransfer, whose response is SignaturesTransferData, for a
 * SignaturesTransferListener. setParams wraps a SignaturesActionOnTransferRequestParams object in
 * a ParamsHolder and stores it as the request's parameters. getRequestParams returns that stored
 * object, and the overrides forward the response or NetworkResult to the listener if one is set.
 */
package signatures;

import app.http.client.params.ParamsHolder;
import app.http.client.params.RequestParams;
import api.request.BaseRequest;
import app.network.result.NetworkResult;

import com.evnenix.data.signatures.SignaturesActionOnTransferRequestParams;
import com.evnenix.data.signatures.SignaturesTransferData;

public class SignaturesTransferRequest extends BaseRequest<SignaturesTransferData> {

    public interface SignaturesTransferListener {
        void onSuccess(SignaturesTransferData response);

        void onError(NetworkResult networkResult);
    }

    public SignaturesTransferListener listener;

    public SignaturesTransferRequest(SignaturesTransferListener listener) {
        super(SignaturesTransferData.class, "signaturesTransfer");

        this.listener = listener;
    }

    /**
     * Replaces any earlier params holder, so only the last call's params remain.
     */
    public void setParams(SignaturesActionOnTransferRequestParams params) {
        this.requestParams = new ParamsHolder(params);
    }

    @Override
    public RequestParams getRequestParams() {
        return requestParams;
    }

    @Override
    public void deliverResult(NetworkResult resultCode) {
        if (listener != null) listener.onError(resultCode);
    }

    @Override
    public void deliverData() {
        if (listener != null) listener.onSuccess(getResponseData());
    }
}
