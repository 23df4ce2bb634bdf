package app.core.ui.agreement;

import app.network.result.NetworkResult;
import com.evnenix.ui.sms_agreement.AcceptSMSAgreementActivity;

/**
 * Accepting the agreement failed; the error is shown in the header.
 */
public class TermsErrorAction implements Runnable {

    public final AcceptSMSAgreementActivity.TermsRequestCallback callback;
    public final NetworkResult error;

    public TermsErrorAction(AcceptSMSAgreementActivity.TermsRequestCallback callback, NetworkResult error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        AcceptSMSAgreementActivity.getFibiHeader(callback.activity).setProgressBarVisibility(false);
        AcceptSMSAgreementActivity.getFibiHeader(callback.activity).setErrorMessage(error);
    }
}
