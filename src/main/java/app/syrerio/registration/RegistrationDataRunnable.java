/*
 * Handles a successful registration save. It first stores the returned registration data on the
 * callback's activity, then asks the activity to fetch the terms PDF, so the data is already set
 * when the fetch begins.
 */
package app.syrerio.registration;

import com.evnenix.data.SyreRioRegistrationData;
import com.evnenix.ui.online_mail.registration.SyreRioRegistrationActivity;

public class RegistrationDataRunnable implements Runnable {

    public final SyreRioRegistrationActivity.SaveCallback callback;
    public final SyreRioRegistrationData data;

    public RegistrationDataRunnable(SyreRioRegistrationActivity.SaveCallback callback, SyreRioRegistrationData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        SyreRioRegistrationActivity.setRegistrationData(this.callback.activity, this.data);
        SyreRioRegistrationActivity.fetchTermsPdf(this.callback.activity);
    }
}
