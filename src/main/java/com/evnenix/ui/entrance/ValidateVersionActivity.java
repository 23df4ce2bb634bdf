/*
 * Entry screen that checks the app version before login. onCreate clears several stored approval
 * flags when the stored version string differs from the hard-coded one, then enqueues a
 * ValidateVersionRequest whose RequestCallback either shows a ForceDownloadPopupFragment or goes
 * straight to openLogin. The popup's approve callback continues to login, and its close callback
 * finishes the activity.
 */
package com.evnenix.ui.entrance;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import app.databinding.BaseActivity;
import api.request.ValidateVersionRequest;
import app.session.PreferencesStore;
import app.ui.base.popup.ForceDownloadPopupFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.ui.online_mail.SyreRioMainActivity;

public class ValidateVersionActivity extends BaseActivity {
	public boolean outdatedVersionApproved;
	public PreferencesStore settings;

	public class CallbackHandler implements ForceDownloadPopupFragment.ApproveCallback {
		public final ValidateVersionActivity activity = ValidateVersionActivity.this;

		@Override
		public void popupApproved(boolean didUserCheckDontShowAgain) {
			// Login follows whether or not the don't-show-again box was checked; that value is not
			// stored here.
			openLogin();
		}

	}

	public class VersionListener implements ForceDownloadPopupFragment.CloseCallback {
		public final ValidateVersionActivity activity = ValidateVersionActivity.this;

		@Override
		public void handleClose(int closeCallbackId) {
			finish();
		}
	}

	public class RequestCallback implements ValidateVersionRequest.ValidateVersionListener {
		public final ValidateVersionActivity activity = ValidateVersionActivity.this;

		@Override
		public void onVersionValidated(boolean outdatedAvailable) {
			// The popup appears only when the request reports an outdated version and the user has
			// not approved it before; otherwise login opens at once.
			if (outdatedAvailable) {
				if (!outdatedVersionApproved) {
					ForceDownloadPopupFragment dialog = new ForceDownloadPopupFragment();
					Bundle args = new Bundle();
					args.putInt(ForceDownloadPopupFragment.ARGUMENT_TITLE_INDEX, 1);
					args.putInt(ForceDownloadPopupFragment.ARGUMENT_TITLE_MESSAGE_INDEX, 2);
					args.putInt(ForceDownloadPopupFragment.ARGUMENT_APPROVE_BUTTON_TEXT_INDEX, 3);
					args.putBoolean(ForceDownloadPopupFragment.ARGUMENT_SHOW_CHECK_DONT_SHOW_AGAIN, true);
					args.putString(ForceDownloadPopupFragment.ARGUMENT_PLAY_STORE_URL, "https://play.google.com/store/apps/details?id=com.evnenix&hl=he");
					dialog.setArguments(args);

					dialog.setApproveCallback(new ValidateVersionActivity.CallbackHandler());
					dialog.setCloseCallback(new ValidateVersionActivity.VersionListener());

					// Added with a state-loss commit because the network callback may arrive after
					// the activity has saved its state.
					getSupportFragmentManager().beginTransaction().add(dialog, dialog.getClass().getName()).commitAllowingStateLoss();
				} else {
					openLogin();
				}
			} else {
				openLogin();
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.validate_version_activity);
		settings = ((FibiApplication) getApplication()).getAuthManager();
		// Approval is read from the default shared preferences of the store's context, before the
		// version check below may clear it.
		outdatedVersionApproved = PreferenceManager.getDefaultSharedPreferences(settings.context).getBoolean("didUserApproveOutdatedVersion", false);
		String appVersion = PreferenceManager.getDefaultSharedPreferences(settings.context).getString("appVersion", "");
		// On first run (no stored version) or after an update, the three flags are cleared, a
		// refresh is requested and the new version is saved, so the outdated popup can show again.
		if (appVersion.isEmpty() || !(appVersion.equals("6.0.23"))) {
			settings.setFlag("didUserApproveLicense", false);
			settings.setFlag("didUserApproveOutdatedVersion", false);
			settings.setFlag("didUserCheckDontShowDepositChequeInstructions", false);
			((FibiApplication) getApplication()).setNeedsRefresh(true);
			outdatedVersionApproved = false;
			settings.setString("appVersion", "6.0.23");
		}
		submitRequest();
		SyreRioMainActivity.deleteOldDirectories((Context) this);
	}

	/**
	 * Static accessors let code outside the class read the settings and approval state or resend
	 * the request.
	 */
	public static PreferencesStore getSettings(ValidateVersionActivity activity) {
		return activity.settings;
	}

	public static boolean isOutdatedVersionApproved(ValidateVersionActivity activity) {
		return activity.outdatedVersionApproved;
	}

	public static void reloadData(ValidateVersionActivity activity) {
		activity.submitRequest();
	}

	public void openLogin() {
		// Push data, when present, takes priority; otherwise a VIEW intent's data URI is forwarded
		// as a string under EXTRA_OPEN_BANKING_URL.
		Parcelable pushData = getIntent().getParcelableExtra("EXTRA_PUSH_DATA");
		Intent i = new Intent(ValidateVersionActivity.this, LoginActivity.class);
		if (pushData != null)
			i.putExtra("EXTRA_PUSH_DATA", pushData);

		else {
			Intent intent = getIntent();
			String action = intent.getAction();
			Uri data = intent.getData();
			if (Intent.ACTION_VIEW.equals(action) && data != null) {
				i.putExtra("EXTRA_OPEN_BANKING_URL", data.toString());
			}
		}

		i.putExtra("EXTRA_RUN_SPLASH_ANIMATION", true);
		startActivity(i);
		// Finishing removes this screen, so back from login does not return here; the zero
		// transition avoids an animation between the two.
		finish();
		overridePendingTransition(0, 0);
	}

	public final void submitRequest() {
		ValidateVersionRequest request = new ValidateVersionRequest(new RequestCallback());
		getRequestManager().enqueue(request);
	}

	@Override
	public void onBackPressed() {
		finish();
	}
}
