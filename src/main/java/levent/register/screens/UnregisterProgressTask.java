/*
 * Runnable that hides the header progress bar and then shows the unregister success screen, both
 * on the owner listener's activity.
 */
package levent.register.screens;

import com.evnenix.ui.levent.registration.FibiLeventUnregisterActivity;

public class UnregisterProgressTask implements Runnable {

    public final FibiLeventUnregisterActivity.UnregisterDataListener owner;

    public UnregisterProgressTask(FibiLeventUnregisterActivity.UnregisterDataListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        FibiLeventUnregisterActivity.getFibiHeader(owner.activity).setProgressBarVisibility(false);

        FibiLeventUnregisterActivity.showUnregisterSuccess(owner.activity);
    }

}
