package app.syrerio.registration;

import app.network.ServerError;

import com.evnenix.ui.online_mail.registration.SyreRioRegistrationActivity;

public class RegistrationFragmentErrorRunnable implements Runnable {

    public final SyreRioRegistrationActivity.SubmitCallback callback;
    public final ServerError error;

    public RegistrationFragmentErrorRunnable(SyreRioRegistrationActivity.SubmitCallback callback, ServerError error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        // Submit errors appear on the header while the progress state is left as it is.
        SyreRioRegistrationActivity.getHeader(this.callback.activity).setErrorMessage(this.error);
    }
}
