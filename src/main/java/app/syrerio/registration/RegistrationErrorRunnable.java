/*
 * Shows a failed registration data load in the header of the callback's activity.
 * RegistrationSuccessRunnable handles success for the same load callback.
 */
package app.syrerio.registration;

import app.network.result.NetworkResult;

import com.evnenix.ui.online_mail.registration.SyreRioRegistrationActivity;

public class RegistrationErrorRunnable implements Runnable {

    public final SyreRioRegistrationActivity.LoadCallback callback;
    public final NetworkResult error;

    public RegistrationErrorRunnable(SyreRioRegistrationActivity.LoadCallback callback, NetworkResult error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        SyreRioRegistrationActivity.getFibiHeader(this.callback.activity).setErrorMessage(this.error);
    }
}
