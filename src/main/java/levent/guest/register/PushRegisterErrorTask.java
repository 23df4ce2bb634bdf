/*
 * Runnable that reports a failed push registration. It sets the activity's persistent result to 3
 * and then shows the given network error in the activity's header. Both steps go through the owner
 * listener's activity, so owner must be non-null.
 */
package levent.guest.register;

import app.network.result.NetworkResult;

import com.evnenix.ui.levent.push_registration.FibiLeventRegisterToPushActivity;

public class PushRegisterErrorTask implements Runnable {

    public final FibiLeventRegisterToPushActivity.RegisterResultListener owner;
    public final NetworkResult errorMessage;

    public PushRegisterErrorTask(FibiLeventRegisterToPushActivity.RegisterResultListener owner,
                                 NetworkResult errorMessage) {
        this.owner = owner;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        owner.activity.setPersistentResult(3);
        FibiLeventRegisterToPushActivity.getFibiHeader(owner.activity)
                .setErrorMessage(errorMessage);
    }

}
