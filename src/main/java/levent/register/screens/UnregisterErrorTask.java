/*
 * Runnable that reports a failed unregistration. It sets the activity's persistent result to 2 and
 * then shows the network error in the header, both through the owner listener's activity.
 */
package levent.register.screens;

import app.network.result.NetworkResult;

import com.evnenix.ui.levent.registration.FibiLeventUnregisterActivity;

public class UnregisterErrorTask implements Runnable {

    public final FibiLeventUnregisterActivity.UnregisterDataListener owner;
    public final NetworkResult errorMessage;

    public UnregisterErrorTask(FibiLeventUnregisterActivity.UnregisterDataListener owner,
                               NetworkResult errorMessage) {
        this.owner = owner;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        owner.activity.setPersistentResult(2);

        FibiLeventUnregisterActivity.getFibiHeader(owner.activity).setErrorMessage(errorMessage);
    }

}
