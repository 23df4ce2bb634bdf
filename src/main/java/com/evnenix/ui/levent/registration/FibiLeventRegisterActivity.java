/*
 * Runs a multi-step registration inside one activity: an options screen, a terms screen, a
 * second-factor authentication activity, a fresh account-details request and a success screen,
 * plus an overlay for continuing as a guest. Fragments and tasks reach back through the public
 * inner listeners, each exposing the activity, and through the static helpers that call the
 * instance methods. accountDetails is the shared state: it is read from the intent on first
 * launch, kept across recreation under "EXTRA_DATA", used to build requests and the authentication
 * timestamp, and replaced by each successful details response. Because fragment listeners are
 * plain fields, onRestoreInstanceState reattaches one to every tagged fragment that survived
 * recreation.
 */
package com.evnenix.ui.levent.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import app.databinding.BaseActivity;
import app.levent2.LeventAccDetails;
import app.network.result.NetworkResult;
import levent.guest.register.GuestRegisterFragment;
import levent.register.screens.RegisterAuthErrorTask;
import levent.register.screens.RegisterErrorTask;
import levent.register.screens.RegisterFinishTask;
import levent.register.screens.RegisterOptionsFragment;
import levent.register.screens.RegisterProgressTask;
import levent.register.screens.RegisterSuccessFragment;
import levent.register.screens.RegisterValidationErrorTask;
import levent.register.screens.TermsAcceptFragment;
import app.intent.ViewUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.ValidateTransmitTokenData;
import com.evnenix.data.levent.LeventAccDetailsRequestParams;
import com.evnenix.data.levent.LeventAccDetailsResponseData;
import com.evnenix.ui.loans.LegalNotesActivity;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

public class FibiLeventRegisterActivity extends BaseActivity {

	public FibiHeader fibiHeader;
	/**
	 * Parcelable details saved in onSaveInstanceState; both the register request and
	 * startTransmitAuth read from it.
	 */
	public LeventAccDetailsResponseData accountDetails;
	/**
	 * Read only on first launch; it is not saved, so after recreation it keeps Java's default of
	 * false.
	 */
	public boolean GuestButtonFlag;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.levent_activity);
		fibiHeader = (FibiHeader) findViewById(R.id.fibiHeader);
		fibiHeader.setTitle(getString(R.string.levent_main_title));
		fibiHeader.setSubtitle(FibiApplication.instance.getDataRepository().getCurrentAccountId());

		// if savedInstanceState exist get account details
		if (savedInstanceState != null) {
			// Restored details win over the intent extra, which may hold older data than the last
			// details response.
			accountDetails = savedInstanceState.getParcelable("EXTRA_DATA");
		}

		// if not restored
		if (savedInstanceState == null) {
			// get the account details
			accountDetails = getIntent().getParcelableExtra("EXTRA_DATA");
			// Defaults to true when the launching intent does not carry the extra.
			GuestButtonFlag = getIntent().getBooleanExtra("EXTRA_GUEST_BUTTON_FLAG", true);
			// get the tnay saf flag value
			final String flagTnaySaf = accountDetails.getFlagTnaySaf();

			// create the main step
			RegisterOptionsFragment mainFragment = new RegisterOptionsFragment();
			Bundle args = new Bundle();
			// The same argument key carries the type into the guest fragment in
			// showGuestRegisterFragment.
			args.putString("EXTRA_FLAG_TNAY_SAF", flagTnaySaf);
			mainFragment.setArguments(args);
			// The listener and showGuestButton are fields rather than arguments, so they do not
			// survive recreation; onRestoreInstanceState restores only the listener.
			mainFragment.registrationListener = new RegisterStep1Listener();
			mainFragment.showGuestButton = GuestButtonFlag;
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(R.id.fragmentLayout, mainFragment, "REGISTER_FRAGMENT_TAG");
			ft.commit();
			// The result starts as RESULT_CANCELED with guest confirmation false; success changes
			// it to 4, leaving success to 1, and continuing as guest to 3.
			Intent data = new Intent();
			data.putExtra("EXTRA_IS_GUEST_PUSH_CONFIRMED", false);
			setPersistentResult(Activity.RESULT_CANCELED, data);
		}
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Each lookup uses the tag under which that fragment was added, so the tags here and in
		// the show methods must stay in sync.
		RegisterOptionsFragment registerFragment = (RegisterOptionsFragment) getSupportFragmentManager().findFragmentByTag(
				"REGISTER_FRAGMENT_TAG");
		if (registerFragment != null) {
			registerFragment.registrationListener = new RegisterStep1Listener();
		}
		TermsAcceptFragment registerStep2Fragment = (TermsAcceptFragment) getSupportFragmentManager().findFragmentByTag(
				"REGISTER_STEP2_FRAGMENT_TAG");
		if (registerStep2Fragment != null) {
			registerStep2Fragment.termsListener = new RegisterStep2Listener();
		}
		RegisterSuccessFragment success = (RegisterSuccessFragment) getSupportFragmentManager().findFragmentByTag(
				"SUCCESS_REGISTER_FRAGMENT_TAG");
		if (success != null) {
			success.successListener = new RegistrationSuccessListener();
		}
		GuestRegisterFragment guestRegisterFragment = (GuestRegisterFragment) getSupportFragmentManager().findFragmentByTag(
				"GUEST_REGISTER_FRAGMENT_TAG");
		if (guestRegisterFragment != null) {
			guestRegisterFragment.listener = new GuestRegisterListener();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the one startTransmitAuth uses.
		switch (requestCode) {
			case 1: {
				// the transmit flow returns either the validation data or the error under this key
				Parcelable validateResult =
						data != null ? data.<Parcelable> getParcelableExtra("RESULT_VALIDATE_ERROR") : null;
				switch (resultCode) {
					// An OK result without a payload does nothing further.
					case Activity.RESULT_OK: {
						if (validateResult != null) {
							handleTransmitValidation((ValidateTransmitTokenData) validateResult);
						}
						break;
					}
					// Result 2 carries a NetworkResult error when a payload is present; without
					// one, the flow goes to RegisterFinishTask.
					case 2: {
						if (validateResult != null) {
							handleTransmitError((NetworkResult) validateResult);
						} else {
							runOnUIThreadSafe(new RegisterFinishTask(this));
						}
						break;
					}
					// Any other code, such as RESULT_CANCELED, hides the progress bar and undoes
					// the terms step.
					default: {
						fibiHeader.setProgressBarVisibility(false);
						handleTransmitCancelled();
						break;
					}
				}
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// get the fragment with the success action
		Fragment registrationFragmentSuccess =
				getSupportFragmentManager().findFragmentByTag("SUCCESS_REGISTER_FRAGMENT_TAG");
		// check if error message shown or
		// if the fragment register success is visible
		if (fibiHeader.isErrorMessageShown() || (registrationFragmentSuccess != null && registrationFragmentSuccess.isVisible())) {
			finish();
		} else {
			// Otherwise the default handling pops the terms step; if the options screen is visible
			// afterwards, the header's back button is hidden again.
			super.onBackPressed();
			// get the register fragment
			Fragment fragment = getSupportFragmentManager().findFragmentByTag("REGISTER_FRAGMENT_TAG");
			if (fragment != null && fragment.isVisible()) {
				// hide back button
				fibiHeader.setIsBackButton(false);
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// save the account details
		outState.putParcelable("EXTRA_DATA", accountDetails);
	}

	/**
	 * A valid token triggers a new register-type details request; an invalid one posts the
	 * validation error task.
	 */
	public void handleTransmitValidation(ValidateTransmitTokenData validateData) {
		// if the token is valid continue to request for account details
		if (validateData.isTransmitTokenValid()) {
			requestAccountDetails();
		} else {
			// if the token is not valid
			runOnUIThreadSafe(new RegisterValidationErrorTask(this));
		}
	}

	public final void handleTransmitCancelled() {
		// Pops the entry that showStep2Fragment added, which removes the terms fragment and brings
		// back the options fragment.
		getSupportFragmentManager().popBackStack();
		fibiHeader.setIsBackButton(false);
	}

	public void handleTransmitError(NetworkResult validateError) {
		runOnUIThreadSafe(new RegisterAuthErrorTask(this));
	}

	private class RegistrationSuccessListener implements RegisterSuccessFragment.SuccessListener {
		@Override
		public void onBackToMain() {
			// Leaving the success screen replaces result 4 with 1.
			setPersistentResult(1);
			finish();
		}
	}

	/**
	 * Carries only the activity reference that the options fragment receives through
	 * registrationListener.
	 */
	public class RegisterStep1Listener implements RegisterOptionsFragment.RegisterOptionsListener {
		public final FibiLeventRegisterActivity activity = FibiLeventRegisterActivity.this;
	}

	public class RegisterStep2Listener implements TermsAcceptFragment.TermsListener {
		public final FibiLeventRegisterActivity activity = FibiLeventRegisterActivity.this;
	}

	public class GuestRegisterListener implements GuestRegisterFragment.RegistrationListener {
		public final FibiLeventRegisterActivity activity = FibiLeventRegisterActivity.this;

		/**
		 * Removes the guest overlay found by its tag; this does not touch the back stack, since
		 * the overlay was never added to it.
		 */
		public final void dismissDialog() {
			Fragment registrationFragment =  getSupportFragmentManager().findFragmentByTag("GUEST_REGISTER_FRAGMENT_TAG");
			ViewUtils.removeFragment(FibiLeventRegisterActivity.this, registrationFragment);
		}

		public void continueAsGuest() {
			Intent data = new Intent();
			data.putExtra("EXTRA_IS_GUEST_PUSH_CONFIRMED", false);
			// Finishes with result 3, reporting that the guest push was not confirmed.
			setPersistentResult(3, data);
			finish();
		}
	}

	/**
	 * Static helpers for the registration screens and tasks of the levent packages.
	 */
	public static LeventAccDetailsResponseData getAccountDetails(FibiLeventRegisterActivity activity) {
		return activity.accountDetails;
	}

	public static FibiHeader getFibiHeader(FibiLeventRegisterActivity activity) {
		return activity.fibiHeader;
	}

	public static void showGuestRegister(FibiLeventRegisterActivity activity, String type) {
		activity.showGuestRegisterFragment(type);
	}

	public static void navigateToStep2(FibiLeventRegisterActivity activity) {
		activity.showStep2Fragment();
	}

	public static void navigateToLegalNotes(FibiLeventRegisterActivity activity) {
		activity.openLegalNotes();
	}

	public static void startTransmitAuth(FibiLeventRegisterActivity activity) {
		activity.startTransmitAuth();
	}

	public static void loadAccountDetails(FibiLeventRegisterActivity activity) {
		activity.requestAccountDetails();
	}

	/**
	 * Same path as a cancelled authentication: pops the terms step and hides the back button.
	 */
	public static void popFragmentAndDisableBack(FibiLeventRegisterActivity activity) {
		activity.handleTransmitCancelled();
	}

	public static void showRegisterSuccess(FibiLeventRegisterActivity activity) {
		activity.showRegisterSuccess();
	}

	public final void openLegalNotes() {
		Intent legalNotesIntent = new Intent(FibiLeventRegisterActivity.this, LegalNotesActivity.class);
		// The terms URL comes from a format string with "031" as its argument; the notes open
		// without expecting a result.
		legalNotesIntent.putExtra("EXTRA_URL",
				getString(R.string.url_levent_registration_terms_link, "031"));
		legalNotesIntent.putExtra("EXTRA_TITLE", getString(R.string.levent_register_terms_title));
		FibiLeventRegisterActivity.this.startActivity(legalNotesIntent);
	}

	/**
	 * Builds register-type parameters from the current accountDetails; AccountDetailsListener
	 * receives the reply.
	 */
	public final void requestAccountDetails() {
		LeventAccDetails getDetails = new LeventAccDetails(new AccountDetailsListener());
		LeventAccDetailsRequestParams params = new LeventAccDetailsRequestParams();
		getDetails.fillParams(params.register(accountDetails));
		getRequestManager().enqueue(getDetails);
	}

	public class AccountDetailsListener implements LeventAccDetails.LeventAccDetailsCallback {
		public final FibiLeventRegisterActivity activity = FibiLeventRegisterActivity.this;

		@Override
		public void onSuccess(LeventAccDetailsResponseData accountDetails) {
			// The new details are stored before the progress task is posted, so the task and any
			// later request see them.
			FibiLeventRegisterActivity.this.accountDetails = accountDetails;
			runOnUIThreadSafe(new RegisterProgressTask(this));
		}

		@Override
		public void onError(NetworkResult networkError) {
			runOnUIThreadSafe(new RegisterErrorTask(this, networkError));
		}
	}

	public void startTransmitAuth() {
		accountDetails.getAutTimestamp();
		// The authentication result returns to onActivityResult under request code 1, with the
		// timestamp taken from the current details.
		Intent transmitAuthIntent = new Intent(FibiLeventRegisterActivity.this, TransmitSecondAuthenticationActivity.class);
		transmitAuthIntent.putExtra("JORNEY_ID", "Levent");
		transmitAuthIntent.putExtra("TIME_STAMP", accountDetails.getAutTimestamp());
		transmitAuthIntent.putExtra("SCREEN_TYPE", "TransmitAuthFull");
		startActivityForResult(transmitAuthIntent, 1);
	}

	/**
	 * Adding the terms fragment and removing the options fragment happen in one back-stacked
	 * transaction, so a single pop reverses both.
	 */
	public final void showStep2Fragment() {
		TermsAcceptFragment registerStep2Fragment = new TermsAcceptFragment();
		registerStep2Fragment.termsListener = new RegisterStep2Listener();
		Fragment registerFragment = getSupportFragmentManager().findFragmentByTag("REGISTER_FRAGMENT_TAG");
		// The back button is shown only on the terms step; back handling and the cancel path hide
		// it again.
		fibiHeader.setIsBackButton(true);

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(R.id.fragmentLayout, registerStep2Fragment, "REGISTER_STEP2_FRAGMENT_TAG");
		ft.remove(registerFragment);
		ft.addToBackStack((String) null);
		ft.commit();
	}

	public void showRegisterSuccess() {
		// Pops the terms step first, so the success screen is not layered over a back-stack entry
		// that back could reveal.
		getSupportFragmentManager().popBackStack();
		// Result 4 marks a completed registration until the success screen's action replaces it
		// with 1.
		setPersistentResult(4);
		fibiHeader.setIsBackButton(false);
		RegisterSuccessFragment success =
				RegisterSuccessFragment.newInstance(getString(R.string.levent_register_success_message_text),
						getString(R.string.levent_register_success_back_to_main));
		success.successListener = new RegistrationSuccessListener();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(R.id.fragmentLayout, success, "SUCCESS_REGISTER_FRAGMENT_TAG");
		ft.commit();
	}

	public final void showGuestRegisterFragment(String type) {
		GuestRegisterFragment registrationFragment = new GuestRegisterFragment();
		GuestRegisterListener listener = new GuestRegisterListener();
		String title = getString(R.string.levent_register_to_push_content_as_visitor_title);
		Bundle args = new Bundle();
		args.putString("TITLE_KEY", title);
		args.putString("EXTRA_FLAG_TNAY_SAF", type);
		registrationFragment.setArguments(args);
		registrationFragment.listener = listener;

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Added to android.R.id.content over the whole screen rather than into fragmentLayout, and
		// not to the back stack; dismissDialog removes it.
		ft.add(android.R.id.content, registrationFragment, "GUEST_REGISTER_FRAGMENT_TAG");
		ft.commit();
	}
}
