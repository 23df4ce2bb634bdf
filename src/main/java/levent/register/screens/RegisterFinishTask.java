/*
 * Runnable that pops the current fragment off the registration activity and disables back
 * navigation, through the activity's static helper.
 */
package levent.register.screens;

import com.evnenix.ui.levent.registration.FibiLeventRegisterActivity;

public class RegisterFinishTask implements Runnable {

	public final FibiLeventRegisterActivity activity;

	public RegisterFinishTask(FibiLeventRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		FibiLeventRegisterActivity.popFragmentAndDisableBack(activity);
	}

}
