/*
 * Runnable for a registration attempt rejected at second authentication. It pops the current
 * fragment and disables back, hides the header progress bar, and then shows an error dialog with
 * the locked-authenticators message over the activity.
 */
package levent.register.screens;

import com.evnenix.R;
import com.evnenix.ui.levent.registration.FibiLeventRegisterActivity;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

public class RegisterAuthErrorTask implements Runnable {

    public final FibiLeventRegisterActivity activity;

    public RegisterAuthErrorTask(FibiLeventRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FibiLeventRegisterActivity.popFragmentAndDisableBack(activity);
        FibiLeventRegisterActivity.getFibiHeader(activity).setProgressBarVisibility(false);

        TransmitSecondAuthenticationActivity.showErrorDialog(activity.getString(R.string.transmit_all_authenticators_locked_second_authentication_error), activity, "");

    }

}
