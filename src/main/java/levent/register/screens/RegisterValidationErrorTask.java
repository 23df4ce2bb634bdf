/*
 * Runnable that reports a second-authentication validation failure. It sets the header's
 * back-button state to false, then shows the validation error message in the header, wrapped in a
 * NetworkResult.
 */
package levent.register.screens;

import app.network.result.NetworkResult;

import com.evnenix.R;
import com.evnenix.ui.levent.registration.FibiLeventRegisterActivity;

public class RegisterValidationErrorTask implements Runnable {

    public final FibiLeventRegisterActivity activity;

    public RegisterValidationErrorTask(FibiLeventRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FibiLeventRegisterActivity.getFibiHeader(activity).setIsBackButton(false);
        FibiLeventRegisterActivity.getFibiHeader(activity).setErrorMessage(new NetworkResult(activity.getString(R.string.transmit_second_authentication_validation_error)));
    }

}
