/*
 * Handles a successful registration data load. It always hides the header progress bar. When the
 * data has a non-null messages list, it copies the timestamp and the getShlvIbud value to the
 * activity and then starts saving the registration.
 */
package app.syrerio.registration;

import com.evnenix.data.SyreRioRegistrationData;
import com.evnenix.ui.online_mail.registration.SyreRioRegistrationActivity;

public class RegistrationSuccessRunnable implements Runnable {

    public final SyreRioRegistrationActivity.LoadCallback callback;
    public final SyreRioRegistrationData data;

    public RegistrationSuccessRunnable(SyreRioRegistrationActivity.LoadCallback callback, SyreRioRegistrationData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        SyreRioRegistrationActivity.getFibiHeader(this.callback.activity).setProgressBarVisibility(false);
        if(this.data.getMessagesList() != null) {
            // Timestamp and branch code are set before saveRegistrationFor runs, so both are in
            // place when the save starts.
            SyreRioRegistrationActivity.setTimestamp(this.callback.activity, this.data.getTimestamp());
            SyreRioRegistrationActivity.setBranchCode(this.callback.activity, this.data.getShlvIbud());
            SyreRioRegistrationActivity.saveRegistrationFor(this.callback.activity);
        }

    }
}
