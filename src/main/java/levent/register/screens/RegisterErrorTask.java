/*
 * Runnable that shows a registration network error in the header of the owner listener's activity.
 * It does nothing else, so progress and back navigation are left as they are.
 */
package levent.register.screens;

import app.network.result.NetworkResult;

import com.evnenix.ui.levent.registration.FibiLeventRegisterActivity;

public class RegisterErrorTask implements Runnable {

    public final FibiLeventRegisterActivity.AccountDetailsListener owner;
    public final NetworkResult errorMessage;

    public RegisterErrorTask(FibiLeventRegisterActivity.AccountDetailsListener owner,
                             NetworkResult errorMessage) {
        this.owner = owner;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        FibiLeventRegisterActivity.getFibiHeader(owner.activity).setErrorMessage(errorMessage);
    }

}
