package app.core.ui.agreement;

import app.network.result.NetworkResult;
import com.evnenix.ui.sms_agreement.AcceptSMSAgreementActivity;

/**
 * The first request failed; the error is shown in the header.
 */
public class ApplicationValidator implements Runnable {

    public final AcceptSMSAgreementActivity.InitialRequestCallback callback;
    public final NetworkResult error;

    public ApplicationValidator(AcceptSMSAgreementActivity.InitialRequestCallback callback, NetworkResult error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        AcceptSMSAgreementActivity.getFibiHeader(callback.activity).setProgressBarVisibility(false);
        AcceptSMSAgreementActivity.getFibiHeader(callback.activity).setErrorMessage(error);
    }
}
