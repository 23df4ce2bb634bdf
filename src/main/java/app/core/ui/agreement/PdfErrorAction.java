package app.core.ui.agreement;

import app.network.result.NetworkResult;
import com.evnenix.ui.sms_agreement.AcceptSMSAgreementActivity;

/**
 * The agreement's PDF could not be had; the error is shown in the header.
 */
public class PdfErrorAction implements Runnable {

    public final AcceptSMSAgreementActivity.ActionRequestCallback callback;
    public final NetworkResult error;

    public PdfErrorAction(AcceptSMSAgreementActivity.ActionRequestCallback callback, NetworkResult error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        AcceptSMSAgreementActivity.getFibiHeader(callback.activity).setProgressBarVisibility(false);
        AcceptSMSAgreementActivity.getFibiHeader(callback.activity).setErrorMessage(error);
    }
}
