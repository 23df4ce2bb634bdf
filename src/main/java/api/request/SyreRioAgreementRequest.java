package api.request;

import app.network.result.NetworkResult;
import app.bank.ui.mailregistration.SyreRioRegistrationController;
import com.evnenix.data.SyreRioRegistrationData;

public class SyreRioAgreementRequest extends BaseRequest<SyreRioRegistrationData> {

    /**
     * This interface has no methods. A non-null listener must be an
     * SyreRioRegistrationController.RegistrationDataCallback, or the casts below throw.
     */
    public interface SyreRioAgreementListener {
    }

    public SyreRioAgreementListener listener;


    public SyreRioAgreementRequest(SyreRioAgreementListener listener) {
        super(SyreRioRegistrationData.class, "getSyreRioAgreement");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult result) {
        // Errors are not handled here. They are passed on to the request held by the callback's
        // outer controller.
        if (listener != null)
            ((SyreRioRegistrationController.RegistrationDataCallback) listener).outer.request.deliverResult(result);
    }

    @Override
    public void deliverData() {
        SyreRioRegistrationData data = getResponse();
        if (listener != null)
            ((SyreRioRegistrationController.RegistrationDataCallback) listener).onSuccess(data);

    }
}
