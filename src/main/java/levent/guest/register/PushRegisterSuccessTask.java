/*
 * Runnable that hides the header progress bar and then shows the success fragment, both on the
 * owner listener's activity.
 */
package levent.guest.register;

import com.evnenix.ui.levent.push_registration.FibiLeventRegisterToPushActivity;

public class PushRegisterSuccessTask implements Runnable {

    public final FibiLeventRegisterToPushActivity.RegisterResultListener owner;

    public PushRegisterSuccessTask(FibiLeventRegisterToPushActivity.RegisterResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Hidden first, so the spinner is off before the success fragment appears.
        FibiLeventRegisterToPushActivity.getFibiHeader(owner.activity)
                .setProgressBarVisibility(false);
        FibiLeventRegisterToPushActivity.showSuccessFragment(owner.activity);
    }

}
