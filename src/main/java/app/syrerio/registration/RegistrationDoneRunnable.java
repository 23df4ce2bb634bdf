/*
 * Handles a successful registration submit. In order, it hides the header progress bar, stores the
 * returned data on the callback's activity, opens a RegistrationDoneFragment with empty arguments,
 * and marks the activity as agreed. No messages-list check guards these steps, so they run for any
 * returned data.
 */
package app.syrerio.registration;

import app.intent.ViewUtils;

import com.evnenix.data.SyreRioRegistrationData;
import com.evnenix.ui.online_mail.registration.SyreRioRegistrationActivity;

public class RegistrationDoneRunnable implements Runnable {

    public final SyreRioRegistrationActivity.SubmitCallback callback;
    public final SyreRioRegistrationData data;

    public RegistrationDoneRunnable(SyreRioRegistrationActivity.SubmitCallback callback, SyreRioRegistrationData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        SyreRioRegistrationActivity.getFibiHeader(this.callback.activity).setProgressBarVisibility(false);
        SyreRioRegistrationActivity.setRegistrationData(this.callback.activity, this.data);
        RegistrationDoneFragment doneFragment = new RegistrationDoneFragment();
        ViewUtils.setEmptyArguments(doneFragment);
        this.callback.activity.openFragment(doneFragment, false);
        SyreRioRegistrationActivity.setAgreed(this.callback.activity, true);
    }
}
