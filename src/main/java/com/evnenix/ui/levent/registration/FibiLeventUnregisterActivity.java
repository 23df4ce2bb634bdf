/*
 * Unregisters the account on first creation and then shows a success screen. Account details from
 * the intent are turned into unregister-type request parameters, and UnregisterDataListener passes
 * the outcome to a progress or error task through runOnUIThreadSafe. The result is preset to
 * RESULT_CANCELED, becomes 3 when the success screen appears, and 1 when its back action finishes
 * the activity. accountDetails is saved in the instance state, so a recreated activity that
 * restored them does not send the request again; onRestoreInstanceState only reattaches the
 * success fragment's listener.
 */
package com.evnenix.ui.levent.registration;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import app.databinding.BaseActivity;
import app.levent2.LeventAccDetails;
import app.network.result.NetworkResult;
import levent.register.screens.RegisterSuccessFragment;
import levent.register.screens.UnregisterErrorTask;
import levent.register.screens.UnregisterProgressTask;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.levent.LeventAccDetailsRequestParams;
import com.evnenix.data.levent.LeventAccDetailsResponseData;
import com.evnenix.ui.views.fibi_header.FibiHeader;

/**
 * Activity for performing levent unregister operation and displaying success view
 */
public class FibiLeventUnregisterActivity extends BaseActivity {

	public FibiHeader fibiHeader;
	/**
	 * Kept across recreation under "EXTRA_DATA"; its presence is what stops the request from being
	 * resent.
	 */
	public LeventAccDetailsResponseData accountDetails;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.levent_activity);
		fibiHeader = (FibiHeader) findViewById(R.id.fibiHeader);
		fibiHeader.setTitle(getString(R.string.levent_main_title));
		fibiHeader.setSubtitle(FibiApplication.instance.getDataRepository().getCurrentAccountId());

		// if savedInstanceState exist get account details
		if (savedInstanceState != null) {
			accountDetails = savedInstanceState.getParcelable("EXTRA_DATA");
		}

		// if not restored
		if (accountDetails == null) {
			// get the account details
			accountDetails = getIntent().getParcelableExtra("EXTRA_DATA");

			fibiHeader.setProgressBarVisibility(true);
			// start unregister process
			LeventAccDetails getDetails = new LeventAccDetails(new UnregisterDataListener());
			LeventAccDetailsRequestParams params = new LeventAccDetailsRequestParams();
			getDetails.fillParams(params.unregister(accountDetails));
			getRequestManager().enqueue(getDetails);
			// Leaving before success therefore reports RESULT_CANCELED.
			setPersistentResult(Activity.RESULT_CANCELED);
		}
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		RegisterSuccessFragment success = (RegisterSuccessFragment) getSupportFragmentManager().findFragmentByTag(
				"SUCCESS_UNREGISTER_FRAGMENT_TAG");
		if (success != null) {
			success.successListener = new UnregisterSuccessListener();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// save the account details
		outState.putParcelable("EXTRA_DATA", accountDetails);
	}

	/**
	 * Static helpers for the unregister tasks.
	 */
	public static FibiHeader getFibiHeader(FibiLeventUnregisterActivity activity) {
		return activity.fibiHeader;
	}

	public static void showUnregisterSuccess(FibiLeventUnregisterActivity activity) {
		activity.showUnregisterSuccess();
	}

	public void showUnregisterSuccess() {
		// Result 3 marks a completed unregister until the success screen's action replaces it with
		// 1.
		setPersistentResult(3);
		RegisterSuccessFragment success =
				RegisterSuccessFragment.newInstance(getString(R.string.levent_unregister_success_message_text),
						getString(R.string.levent_unregister_success_back_to_main));
		success.successListener = new UnregisterSuccessListener();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(R.id.fragmentLayout, success, "SUCCESS_UNREGISTER_FRAGMENT_TAG");
		ft.commit();
	}

	private class UnregisterSuccessListener implements RegisterSuccessFragment.SuccessListener {
		@Override
		public void onBackToMain() {
			setPersistentResult(1);
			finish();
		}
	}

	public class UnregisterDataListener implements LeventAccDetails.LeventAccDetailsCallback {
		/**
		 * Exposes the activity so the posted tasks can reach it.
		 */
		public final FibiLeventUnregisterActivity activity = FibiLeventUnregisterActivity.this;

		@Override
		public void onSuccess(LeventAccDetailsResponseData details) {
			// The returned details are not stored; accountDetails keeps the data the request was
			// built from.
			runOnUIThreadSafe(new UnregisterProgressTask(this));
		}

		@Override
		public void onError(NetworkResult networkError) {
			runOnUIThreadSafe(new UnregisterErrorTask(this, networkError));
		}
	}
}
