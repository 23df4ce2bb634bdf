/*
 * Sends "getSyreRioAgreement", parses the reply into SyreRioRegistrationData and passes it to
 * onSuccess of a strongly held listener. All NetworkResults go to onError.
 */
package api.request;

import app.network.result.NetworkResult;
import com.evnenix.data.SyreRioRegistrationData;

public class SyreRioAgreementRequest extends BaseRequest<SyreRioRegistrationData> {

    public interface SyreRioAgreementListener {
        void onSuccess(SyreRioRegistrationData data);

        void onError(NetworkResult result);
    }

    public SyreRioAgreementListener listener;


    public SyreRioAgreementRequest(SyreRioAgreementListener listener) {
        // Shares its response type with SyreRioRegistrationRequest but sends a different method
        // header.
        super(SyreRioRegistrationData.class, "getSyreRioAgreement");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult result) {
        // Errors are not handled here. They are passed on to the listener.
        if (listener != null)
            listener.onError(result);
    }

    @Override
    public void deliverData() {
        SyreRioRegistrationData data = getResponse();
        if (listener != null)
            listener.onSuccess(data);

    }
}
