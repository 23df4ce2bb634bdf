/*
 * Shows a failed registration save in the header of the callback's activity.
 * RegistrationDataRunnable handles success for the same save callback.
 */
package app.syrerio.registration;

import app.network.result.NetworkResult;

import com.evnenix.ui.online_mail.registration.SyreRioRegistrationActivity;

public class RegistrationActivityErrorRunnable implements Runnable {

    public final SyreRioRegistrationActivity.SaveCallback callback;
    public final NetworkResult error;

    public RegistrationActivityErrorRunnable(SyreRioRegistrationActivity.SaveCallback callback, NetworkResult error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        SyreRioRegistrationActivity.getFibiHeader(this.callback.activity).setErrorMessage(this.error);
    }
}
