/*
 * Sends "validateTransmitSecondaryToken" and answers a
 * TransmitSecondAuthenticationActivity.ValidateCallback held as the listener. It calls
 * onTokenValidated with the data on success and onError with the NetworkResult on failure, both
 * directly on the calling thread.
 */
package api.request;

import app.network.result.NetworkResult;

import com.evnenix.data.ValidateTransmitTokenData;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

public class ValidateTransmitSecondaryTokenRequest extends BaseRequest<ValidateTransmitTokenData> {

    public ValidateTransmitSecondaryTokenListener listener;

    public ValidateTransmitSecondaryTokenRequest(ValidateTransmitSecondaryTokenListener listener) {
        super(ValidateTransmitTokenData.class, "validateTransmitSecondaryToken");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult errorResult) {
        if (listener != null)
            ((TransmitSecondAuthenticationActivity.ValidateCallback) listener).onError(errorResult);
    }

    @Override
    public void deliverData() {
        if (listener != null) {
            ValidateTransmitTokenData data = getData();
            ((TransmitSecondAuthenticationActivity.ValidateCallback) listener).onTokenValidated(data);
        }
    }

    /**
     * Empty marker; any implementer other than
     * TransmitSecondAuthenticationActivity.ValidateCallback makes both deliver methods throw
     * ClassCastException.
     */
    public interface ValidateTransmitSecondaryTokenListener {
    }
}
