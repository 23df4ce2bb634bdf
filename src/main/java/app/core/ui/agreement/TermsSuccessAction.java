package app.core.ui.agreement;

import com.evnenix.ui.sms_agreement.AcceptSMSAgreementActivity;

/**
 * The agreement was accepted; the success screen is shown.
 */
public class TermsSuccessAction implements Runnable {

    public final AcceptSMSAgreementActivity.TermsRequestCallback callback;

    public TermsSuccessAction(AcceptSMSAgreementActivity.TermsRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AcceptSMSAgreementActivity.getFibiHeader(callback.activity).setProgressBarVisibility(false);
        AcceptSMSAgreementActivity.invokeShowSuccessFragment(callback.activity);
    }
}
