/*
 * Applies a status-recommendation response to the activity behind a StatusCallback. The progress
 * bar is always hidden. When the response has a message, it stores the data and two of its values
 * on the activity, sets the caption, and opens a new StatusRecommendationFragment. That fragment
 * carries the data as an argument and the activity's registration state as its mode. A
 * register-to-push dialog may follow.
 */
package app.oblania.recommend;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.OblaniaStatusRecommendationData;
import com.evnenix.ui.finnovest.OblaniaMainActivity;

import app.dialog.GeneralRegisterDialogFragment;
import app.oblania.registration.RegisterToPushFragment;
import app.intent.ViewUtils;

public class StatusRecommendationRunnable implements Runnable {
	public final OblaniaMainActivity.StatusCallback owner;
	public final OblaniaStatusRecommendationData data;

	@Override
	public void run() {

		owner.activity.setProgressBarVisibile(false);

		// A response without a message leaves the screen unchanged apart from the hidden progress
		// bar.
		if (data.getMessage() != null) {

			owner.activity.statusRecommendation = data;
			owner.activity.snif = data.getPrSnif();
			owner.activity.mch = data.getPrMch();

			// parseBoolean yields true only for "true", ignoring case, so null or any other value
			// counts as not registered for push.
			final boolean pushRegister = Boolean.parseBoolean(data.getPushRegistration());
			final FibiApplication application = (FibiApplication) owner.activity.getApplication();
			// The flag is set by RegistrationSuccessRunnable after a cancel-registration success
			// for this user code.
			final boolean showOblaniaRegisterToPush = application.getAuthManager().
					getKeyedFlag("SHOW_OBLANIA_REGISTER_TO_PUSH_DIALOG_",
							application.getAuthManager().getUserCode());
			final String token = FibiApplication.instance.getAuthManager().getFcmToken();
			// A null or empty push token counts as invalid.
			final boolean isTokenValid = token != null && !token.isEmpty();


			OblaniaMainActivity.getCaptionView(owner.activity).setText(owner.activity.getString(R.string.oblania_status_header_title));
			final StatusRecommendationFragment recommendationFragment = new StatusRecommendationFragment();
			// Arguments must exist before the parcelable is put, and both happen before the
			// fragment is opened, so its onCreate can read the data.
			ViewUtils.setEmptyArguments(recommendationFragment);
			recommendationFragment.getArguments().putParcelable(StatusRecommendationFragment.STATUS_DATA_EXTRA, data);
			owner.activity.recommendationFragment = recommendationFragment;
			// Mode is assigned before openFragment so that updateView, run from onCreateView, sees
			// the activity's state.
			owner.activity.recommendationFragment.mode = owner.activity.registrationState;
			owner.activity.openFragment(owner.activity.recommendationFragment, false);

			// The dialog opens only when all three hold; for example, with the flag set and a
			// valid token, a response with "true" push registration shows no dialog.
			if (!pushRegister && showOblaniaRegisterToPush && isTokenValid) {
				GeneralRegisterDialogFragment registerToPushDialogFragment = new RegisterToPushFragment();
				registerToPushDialogFragment.listener3 = owner.activity;
				owner.activity.openFragment(registerToPushDialogFragment, true);
			}
		}
	}

	public StatusRecommendationRunnable(final OblaniaMainActivity.StatusCallback owner, final OblaniaStatusRecommendationData data) {
		this.owner = owner;
		this.data = data;
	}
}
