/*
 * Sends a push-notification registration request when the activity is first created, and shows a
 * success screen once it succeeds. Credentials come from the repository's branch and account
 * numbers, the device's secure Android ID, the app code and the current user's account ID. The
 * stored FCM token is read from the default shared preferences. RegisterResultListener passes the
 * outcome to a success or error task through runOnUIThreadSafe. The activity result is preset to
 * RESULT_CANCELED and becomes 2 once the success screen is shown.
 */
package com.evnenix.ui.levent.push_registration;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.fragment.app.FragmentTransaction;
import app.databinding.BaseActivity;
import api.request.AccountCredentials;
import api.request.InMomentRegistersRequest;
import common.app.network.request.PushRegistrationRequest;
import app.network.result.NetworkResult;
import levent.guest.register.PushRegisterErrorTask;
import levent.guest.register.PushRegisterSuccessTask;
import levent.register.screens.RegisterSuccessFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.data.InMomentRegistersData;
import com.evnenix.ui.views.fibi_header.FibiHeader;

public class FibiLeventRegisterToPushActivity extends BaseActivity {

	/**
	 * Public and also returned by getFibiHeader; onCreate turns its progress bar on before the
	 * request is enqueued.
	 */
	public FibiHeader fibiHeader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.levent_activity);
		fibiHeader = (FibiHeader) findViewById(R.id.fibiHeader);
		fibiHeader.setTitle(getString(R.string.levent_main_title));
		fibiHeader.setSubtitle(FibiApplication.instance.getDataRepository().getCurrentAccountId());

		// if not restored
		if (savedInstanceState == null) {
			fibiHeader.setProgressBarVisibility(true);
			// start push registration
			FibiApplication app = (FibiApplication) getApplication();
			FibiDataRepository dataRepo = app.getDataRepository();
			String branch = dataRepo.getCurrentBranchNumber();
			String account = dataRepo.getCurrentAccountNumber();
			String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
			String appCode = app.getAppCode();
			String userCode = app.getNetworkManager().getCurrentUser().accountId;
			AccountCredentials credentials = new AccountCredentials(branch, account, deviceId, appCode, userCode);
			// Shared Preferences
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
			// Get Token
			String fcmToken = pref.getString("fcmToken", "");
			PushRegistrationRequest guestPushRegRequest = new PushRegistrationRequest("0", fcmToken, new RegisterResultListener());
			guestPushRegRequest.fillParams(credentials, "45-true");
			getRequestManager().enqueue(guestPushRegRequest);
			// Leaving before success therefore reports RESULT_CANCELED; showRegisterSuccess
			// overwrites it with 2.
			setPersistentResult(Activity.RESULT_CANCELED);
		}
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The fragment manager recreates the success fragment without its listener field, so the
		// listener is reattached under the same tag that showRegisterSuccess uses.
		RegisterSuccessFragment success = (RegisterSuccessFragment) getSupportFragmentManager().findFragmentByTag(
				"SUCCESS_REGISTER_FRAGMENT_TAG");
		if (success != null) {
			success.successListener = new SuccessBackListener();
		}
	}

	/**
	 * Static helpers for the push registration tasks.
	 */
	public static FibiHeader getFibiHeader(FibiLeventRegisterToPushActivity activity) {
		return activity.fibiHeader;
	}

	public static void showSuccessFragment(FibiLeventRegisterToPushActivity activity) {
		activity.showRegisterSuccess();
	}

	public void showRegisterSuccess() {
		setPersistentResult(2);
		RegisterSuccessFragment success =
				RegisterSuccessFragment.newInstance(getString(R.string.levent_register_to_push_success_message_text),
						getString(R.string.levent_unregister_success_back_to_main));
		success.successListener = new SuccessBackListener();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(R.id.fragmentLayout, success, "SUCCESS_REGISTER_FRAGMENT_TAG");
		ft.commit();
	}

	private class SuccessBackListener implements RegisterSuccessFragment.SuccessListener {
		@Override
		public void onBackToMain() {
			setResult(1);
			finish();
		}
	}

	/**
	 * Exposes the outer activity through its activity field; neither callback reads the response,
	 * and each only posts a task built from this listener.
	 */
	public class RegisterResultListener implements InMomentRegistersRequest.Listener {
		public final FibiLeventRegisterToPushActivity activity = FibiLeventRegisterToPushActivity.this;

		@Override
		public void onSuccess(InMomentRegistersData pushRegResponse) {
			runOnUIThreadSafe(new PushRegisterSuccessTask(this));
		}

		@Override
		public void onError(NetworkResult error) {
			runOnUIThreadSafe(new PushRegisterErrorTask(this, error));
		}
	}

}
