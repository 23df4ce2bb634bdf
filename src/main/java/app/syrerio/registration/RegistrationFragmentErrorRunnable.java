/*
 * Shows a failed registration submit in the header of the callback's activity.
 * RegistrationDoneRunnable handles success for the same submit callback.
 */
package app.syrerio.registration;

import app.network.result.NetworkResult;

import com.evnenix.ui.online_mail.registration.SyreRioRegistrationActivity;

public class RegistrationFragmentErrorRunnable implements Runnable {

    public final SyreRioRegistrationActivity.SubmitCallback callback;
    public final NetworkResult error;

    public RegistrationFragmentErrorRunnable(SyreRioRegistrationActivity.SubmitCallback callback, NetworkResult error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        SyreRioRegistrationActivity.getFibiHeader(this.callback.activity).setErrorMessage(this.error);
    }
}
