package app.core.network.request;

import api.request.BaseRequest;

import app.http.client.params.ParamsHolder;
import app.network.result.NetworkResult;

import com.evnenix.data.OblaniaRegistrationData;
import com.evnenix.data.OblaniaRegistrationRequestParams;

/**
 * One step of registering for, or cancelling, the investment-advice service; the step's params go
 * as the JSON body.
 */
public class FinnovestRegistrationRequest extends BaseRequest<OblaniaRegistrationData> {

    public RegistrationListener listener;

    public FinnovestRegistrationRequest(RegistrationListener listener) {
        super(OblaniaRegistrationData.class, "oblaniaRegistration");
        this.listener = listener;
    }

    public void setParams(OblaniaRegistrationRequestParams registrationParams) {
        paramsHolder = new ParamsHolder(registrationParams);
    }

    @Override
    public void deliverData() {
        if (listener != null)
            listener.onRegistrationSuccess(getData());
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            listener.onRegistrationError(result);
    }

    public interface RegistrationListener {
        void onRegistrationSuccess(OblaniaRegistrationData data);

        void onRegistrationError(NetworkResult networkResult);
    }
}
