/*
 * Wraps signaturesExtendValidityTransfer, whose response is SignaturesExtendValidityResponseData,
 * for a SignaturesExtendValidityListener. Callers supply the request parameters as a
 * SignaturesExtendValidityParams object through setParams. The overrides pass the parsed data or
 * the NetworkResult to the listener when it is non-null.
 */
package signatures;

import app.http.client.params.ParamsHolder;
import api.request.BaseRequest;
import app.network.result.NetworkResult;

import com.evnenix.data.signatures.SignaturesExtendValidityParams;
import com.evnenix.data.signatures.SignaturesExtendValidityResponseData;

public class SignaturesExtendValidityRequest extends BaseRequest<SignaturesExtendValidityResponseData> {

    public interface SignaturesExtendValidityListener {
        void onSuccess(SignaturesExtendValidityResponseData data);

        void onError(NetworkResult errorResult);
    }

    public SignaturesExtendValidityListener listener;

    public SignaturesExtendValidityRequest(SignaturesExtendValidityListener listener) {
        super(SignaturesExtendValidityResponseData.class,
                "signaturesExtendValidityTransfer");

        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult errorResult) {
        if (listener != null) listener.onError(errorResult);
    }

    @Override
    public void deliverData() {
        SignaturesExtendValidityResponseData data = getResponseData();

        if (listener != null) listener.onSuccess(data);
    }

    /**
     * Replaces requestParams with a new ParamsHolder around params and discards any earlier
     * holder, so after repeated calls only the last params object remains.
     */
    public void setParams(SignaturesExtendValidityParams params) {
        this.requestParams = new ParamsHolder(params);
    }
}
