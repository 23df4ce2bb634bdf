package app.syrerio.registration;

import app.network.ServerError;

import com.evnenix.ui.online_mail.registration.SyreRioRegistrationActivity;

public class RegistrationErrorRunnable implements Runnable {

    public final SyreRioRegistrationActivity.LoadCallback callback;
    public final ServerError error;

    public RegistrationErrorRunnable(SyreRioRegistrationActivity.LoadCallback callback, ServerError error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        // This only sets a header error message; the activity's registration state is not changed.
        SyreRioRegistrationActivity.getHeader(this.callback.activity).setErrorMessage(this.error);
    }
}
