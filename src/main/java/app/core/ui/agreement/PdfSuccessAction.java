package app.core.ui.agreement;

import com.evnenix.ui.sms_agreement.AcceptSMSAgreementActivity;

/**
 * The agreement's PDF came; it is shown for acceptance.
 */
public class PdfSuccessAction implements Runnable {

    public final AcceptSMSAgreementActivity.ActionRequestCallback callback;

    public PdfSuccessAction(AcceptSMSAgreementActivity.ActionRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AcceptSMSAgreementActivity.getFibiHeader(callback.activity).setProgressBarVisibility(false);
        AcceptSMSAgreementActivity.showAgreementFragment(callback.activity);
    }
}
