/*
 * Shows a failed terms PDF fetch in the header of the callback's activity. TermsPdfRunnable
 * handles success for the same callback.
 */
package app.syrerio.registration;

import app.network.result.NetworkResult;

import com.evnenix.ui.online_mail.registration.SyreRioRegistrationActivity;

public class TermsErrorRunnable implements Runnable {

    public final SyreRioRegistrationActivity.TermsPdfCallback callback;
    public final NetworkResult error;

    public TermsErrorRunnable(SyreRioRegistrationActivity.TermsPdfCallback callback, NetworkResult error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        SyreRioRegistrationActivity.getFibiHeader(this.callback.activity).setErrorMessage(this.error);
    }
}
