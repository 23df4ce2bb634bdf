/*
 * Runnable that hides the header progress bar and then shows the registration success screen on
 * the owner listener's activity.
 */
package levent.register.screens;

import com.evnenix.ui.levent.registration.FibiLeventRegisterActivity;

public class RegisterProgressTask implements Runnable {

    public final FibiLeventRegisterActivity.AccountDetailsListener owner;

    public RegisterProgressTask(FibiLeventRegisterActivity.AccountDetailsListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        FibiLeventRegisterActivity.getFibiHeader(owner.activity).setProgressBarVisibility(false);

        FibiLeventRegisterActivity.showRegisterSuccess(owner.activity);
    }

}
