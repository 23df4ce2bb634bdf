/*
 * Applies a registration response to the activity behind a RegistrationCallback. The progress bar
 * is always hidden. Only when the response has a message does it save the account menus, set a
 * per-user flag in cancel-registration mode, and start the success screen for the activity's
 * pending request.
 */
package app.oblania.recommend;

import android.content.Intent;

import com.evnenix.FibiApplication;
import com.evnenix.data.OblaniaRegistrationData;
import com.evnenix.ui.finnovest.OblaniaMainActivity;
import com.evnenix.ui.oblania.success.OblaniaSuccessActivity;

public class RegistrationSuccessRunnable implements Runnable {
	public final OblaniaMainActivity.RegistrationCallback owner;
	public final OblaniaRegistrationData data;

	@Override
	public void run() {

		owner.activity.setProgressBarVisibile(false);

		// A response without a message stops after the progress bar is hidden.
		if (data.getMessage() != null) {

			FibiApplication.instance.getDataRepository().saveAccountMenus(data.getAccountMenusivug());

			// The flag is keyed by the current user code; StatusRecommendationRunnable reads the
			// same key to decide on showing the register-to-push dialog.
			if (owner.activity.pendingRequest == OblaniaSuccessActivity.OblaniaSuccessMode.OblaniaCancelRegistration) {
				((FibiApplication) owner.activity.getApplication()).getAuthManager().
						putFlag("SHOW_OBLANIA_REGISTER_TO_PUSH_DIALOG_",
								FibiApplication.instance.getAuthManager().getUserCode());
			}

			Intent intent = new Intent(owner.activity, OblaniaSuccessActivity.class);
			intent.putExtra("Oblania_Success_Mode", owner.activity.pendingRequest);
			// The pending mode is passed both as an extra and, through code(), as the request
			// code.
			owner.activity.startActivityForResult(intent, owner.activity.pendingRequest.code());
		}
	}

	public RegistrationSuccessRunnable(final OblaniaMainActivity.RegistrationCallback owner, final OblaniaRegistrationData data) {
		this.owner = owner;
		this.data = data;
	}
}
