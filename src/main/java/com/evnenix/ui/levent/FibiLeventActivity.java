/*
 * Runs a screen that first loads the account's details by network request, then lets the account
 * register, unregister or register to push notifications through child activities and dialog
 * fragments. The loaded details live in accDetails and are saved across recreation, so the request
 * is not repeated; they also feed the child intents and the follow-up SSO request. Network
 * callbacks post their work through runOnUIThreadSafe, which drops it once the activity is
 * finishing. A session timeout arrives from onResume or from a broadcast, and the resumed flag
 * decides whether a logout dialog is shown here or the timeout is broadcast onward.
 */
package com.evnenix.ui.levent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import app.databinding.BaseFibiActivity;
import app.session.AnalyticsTracker;
import app.navigation.NativeAction;
import app.network.FibiNetworkManager;
import api.request.BaseRequest;
import app.levent2.LeventAccDetails;
import app.levent2.SsoLevent;
import app.network.result.NetworkResult;
import app.dialog.GeneralRegisterDialogFragment;
import app.dialog.SimpleDialogFragment;
import c.f.e.levent.LeventAccountStatusHandler;
import c.f.e.levent.LeventErrorNotifier;
import levent.guest.register.PushTermsFragment;
import levent.register.screens.UnregisterDialogFragment;
import app.levent.LeventNavigationListener;
import app.levent.NavigationHelper;
import app.levent.ScreenType;

import app.intent.ViewUtils;
import app.http.client.params.RequestParams;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.levent.LeventAccDetailsResponseData;
import com.evnenix.data.levent.SSOLeventResponseData;
import com.evnenix.ui.entrance.LoginActivity;
import com.evnenix.ui.help_screens.HelpScreensActivity;
import com.evnenix.ui.levent.push_registration.FibiLeventRegisterToPushActivity;
import com.evnenix.ui.levent.registration.FibiLeventRegisterActivity;
import com.evnenix.ui.levent.registration.FibiLeventUnregisterActivity;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.webview.FibiWebViewActivity;

public class FibiLeventActivity extends BaseFibiActivity {

	/**
	 * Bundle key under which accDetails is saved. A recreated activity that finds it skips the
	 * account-details request.
	 */
	private static final String EXTRA_CHECK_REGISTRATION_DATA = "EXTRA_CHECK_REGISTRATION_DATA";
	/**
	 * Only whether this extra is present matters later: when it is non-null, startRegisterActivity
	 * sends EXTRA_GUEST_BUTTON_FLAG as false.
	 */
	private static final String EXTRA_SEARCH_FLAG = "EXTRA_SEARCH_FLAG";

	/**
	 * Request codes for the child activities. onActivityResult maps each code and result to
	 * restarting, finishing or re-showing the main screen.
	 */
	private static final int REQUEST_REGISTER = 1;
	private static final int REQUEST_UNREGISTER = 2;
	/**
	 * Push registration started from the terms dialog: any result other than 1 finishes the
	 * activity. Code 4 is used instead when starting from the register result, and its result 1
	 * re-shows the screen rather than restarting.
	 */
	private static final int REQUEST_REGISTER_TO_PUSH_FROM_DIALOG = 3;
	private static final int REQUEST_REGISTER_TO_PUSH = 4;

	public FibiHeader fibiHeader;
	public LeventAccDetailsResponseData accDetails;
	/**
	 * Created and registered once per instance in onStart, and unregistered in onDestroy.
	 */
	public TimeoutReceiver timeoutReceiver;
	/**
	 * True between onResume and onPause. showTimeoutDialog reads it to decide whether a dialog can
	 * be shown now.
	 */
	public boolean resumed;
	public String searchFlag;

	public LeventListener leventListener;

	/**
	 * Copies eight fields of accDetails into the parameters of an SSO request and enqueues it,
	 * after showing the header progress bar. accDetails must already be set, either by the details
	 * callback or by restored state, or the getters throw. This method is called when
	 * LeventListener reports that the search alert opened.
	 */
	public static void sendAccDetailsRequest(FibiLeventActivity activity)
	{
		activity.fibiHeader.setProgressBarVisibility(true);
		LeventAccDetailsResponseData accDetails = activity.accDetails;
		BaseRequest<SSOLeventResponseData> r = new SsoLevent(activity.new AccDetailsRequestCallback());
		RequestParams params = r.getParams();
		String sivug20675 = accDetails.getSivug20675();
		params.values.put("SIVUG-20675", sivug20675);
		String sivug20673 = accDetails.getSivug20673();
		params.values.put("SIVUG-20673", sivug20673);
		String ramatSherut = accDetails.getRamatSherut();
		params.values.put("RAMAT-SHERUT", ramatSherut);
		String sivug20592 = accDetails.getSivug20592();
		params.values.put("SIVUG-20592", sivug20592);
		String kodEzrachUs = accDetails.getKodUS();
		params.values.put("KOD-EZRACH-US", kodEzrachUs);
		String ovedBank = accDetails.getOvedBank();
		params.values.put("OVED-BANK", ovedBank);
		String flgRishum = accDetails.getFlagRishum();
		params.values.put("FLG-RISHUM", flgRishum);
		String levent_acc_tel = accDetails.getTelNumber();
		params.values.put("LEVENT-ACC-TEL", levent_acc_tel);
		activity.getRequestManager().enqueue(r);
	}

	// Static entry points used by the levent callbacks
	public static LeventAccDetailsResponseData setAccDetails(FibiLeventActivity activity, LeventAccDetailsResponseData accDetails)
	{
		activity.accDetails = accDetails;
		return accDetails;
	}

	public static String getSearchFlag(FibiLeventActivity activity)
	{
		return activity.searchFlag;
	}

	public static void startPushRegistration(FibiLeventActivity activity, int requestCode)
	{
		activity.startPushRegistration(requestCode);
	}

	public static LeventListener getLeventListener(FibiLeventActivity activity)
	{
		return activity.leventListener;
	}

	public static void showMainFragment(FibiLeventActivity activity)
	{
		activity.showMainFragment();
	}

	public static void startUnregisterActivity(FibiLeventActivity activity)
	{
		activity.startUnregisterActivity();
	}

	public static void showUnregisterDialog(FibiLeventActivity activity)
	{
		activity.showUnregisterDialog();
	}

	public static void showUnregisterWithStrategiesDialog(FibiLeventActivity activity)
	{
		activity.showUnregisterWithStrategiesDialog();
	}

	public static FibiHeader getFibiHeader(FibiLeventActivity activity)
	{
		return activity.fibiHeader;
	}

	public static void startRegisterActivity(FibiLeventActivity activity)
	{
		activity.startRegisterActivity();
	}

	public static void showRegisterToPushDialog(FibiLeventActivity activity)
	{
		activity.showRegisterToPushDialog();
	}

	@Override
	public FibiNetworkManager getRequestManager() {
		// Both requests in this activity are enqueued on the application's session.
		return FibiApplication.instance.getSession();
	}

	@Override
	public void showTimeoutDialog() {
		// Nothing happens without login data. When the activity is resumed, it locks portrait (1
		// is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT), clears the timed-out flag so onResume does
		// not show the dialog again, and shows a non-cancelable dialog whose only button logs out.
		if (FibiApplication.instance.getDataRepository().getLoginData() != null) {
			if (resumed) {

				this.setRequestedOrientation(1);
				FibiApplication.instance.setTimedOut(false);
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
				AlertDialog dialog = dialogBuilder.create();
				String text = this.getString(R.string.auto_network_disconnect);
				dialog.setMessage(text);
				text = this.getString(R.string.general_ok);
				// -3 is DialogInterface.BUTTON_NEUTRAL, the dialog's single button.
				dialog.setButton(-3, text, this.new LogoutClickListener());
				dialog.setCancelable(false);
				dialog.show();
			} else {
				// When the activity is not resumed, the timeout is passed on as a broadcast
				// instead. The timed-out flag is left set, so a later onResume calls this again if
				// the flag is still true. This action differs from the one TimeoutReceiver listens
				// for.
				Intent intent = new Intent("fibi.intent.action.FIBITIMEOUT_ACTION");
				sendBroadcast(intent);
			}
		}
	}

	public final void showRegisterToPushDialog()
	{
		// The listener is set by hand, so onRestoreInstanceState finds this dialog by its tag and
		// sets it again after recreation.
		GeneralRegisterDialogFragment dialog = new PushTermsFragment();
		dialog.listener3 = this.new RegisterToPushListener();

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(R.id.activityMainLayout, dialog, "REGISTER_TO_PUSH_DIALOG_FRAGMENT_TAG");
		// Putting the dialog on the back stack lets Back or RegisterToPushListener.onConfirm
		// remove it.
		ft.addToBackStack((String)null);
		ft.commit();
	}

	public final void showUnregisterDialog()
	{
		// A capture of the current screen is handed to the dialog as the "bitmap" argument,
		// presumably for its backdrop.
		String bitmap = ViewUtils.captureToString(this);

		UnregisterDialogFragment dialog = new UnregisterDialogFragment();

		Bundle args = new Bundle();
		args.putString("title", getString(R.string.levent_unregister_dialog_title));
		args.putString("buttonText", getString(R.string.levent_unregister_dialog_unregister_button));
		args.putString("button2Text", getString(R.string.levent_unregister_dialog_back_button));
		args.putString("bitmap", bitmap);
		dialog.setArguments(args);
		dialog.listener11 = this.new UnregisterListener();

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(R.id.activityMainLayout, dialog, "UNREGISTER_DIALOG_FRAGMENT_TAG");
		ft.addToBackStack((String)null);
		ft.commit();
	}

	public final void showUnregisterWithStrategiesDialog()
	{
		String bitmap = ViewUtils.captureToString(this);

		// This dialog gets no listener from this activity; its single button is given the BACK
		// action.
		SimpleDialogFragment dialog = SimpleDialogFragment.newInstance(
				bitmap,
				getString(R.string.levent_unregister_dialog_title),
				getString(R.string.levent_unregister_with_strategies_running_message),
				getString(R.string.back),
				SimpleDialogFragment.ButtonAction.BACK);

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(R.id.activityMainLayout, dialog, "UNREGISTER_WITH_STRATEGIES_DIALOG_FRAGMENT_TAG");
		ft.addToBackStack((String)null);
		ft.commit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.levent_activity);
		Intent intent = getIntent();
		// Null unless the launcher passed the extra; it is only tested for null later.
		searchFlag = intent.getStringExtra(EXTRA_SEARCH_FLAG);

		fibiHeader = findViewById(R.id.fibiHeader);
		fibiHeader.setTitle(getString(R.string.levent_main_title));
		String name = FibiApplication.instance.getDataRepository().getAccountName();
		fibiHeader.setSubtitle(name);
		fibiHeader.setRightButtonImage(R.drawable.question_mark_icon);
		fibiHeader.setRightButtonClickListener(this.new HelpClickListener());
		fibiHeader.showRightContainer();

		// Created before the request is sent and before the restore branch, so both the callbacks
		// and NavigationHelper see the same listener.
		leventListener = this.new LeventListener();

		if (savedInstanceState != null) {
			// The key is absent on first creation, so accDetails stays null there and the request
			// below is sent.
			accDetails = savedInstanceState.getParcelable(EXTRA_CHECK_REGISTRATION_DATA);
		}
		if (accDetails == null)
		{
			fibiHeader.setProgressBarVisibility(true);
			BaseRequest<LeventAccDetailsResponseData> r = new LeventAccDetails(this.new AccDetailsCallback());
			String uuid = ViewUtils.getUuid(FibiApplication.instance);
			RequestParams params = r.getParams();
			params.values.put("IN-SHLVIBUD", "");
			params.values.put("IN-TIME-STAMP", "");
			params.values.put("TOKEN-PUSH", "0");
			params.values.put("FCM-TOKEN", "0");
			params.values.put("OS", "1");
			params.values.put("UUID", uuid);
			getRequestManager().enqueue(r);
		}
		else
		{
			// With restored details, no request is sent and the navigation helper is only pointed
			// at this instance's listener.
			NavigationHelper.getInstance().listener = leventListener;
		}

		AnalyticsTracker.getInstance().sendPageView("SmarTrade", getString(R.string.levent_main_title));
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		// The fragment manager restores the dialog fragments but not their listener fields, so
		// each one found by its tag gets a new listener bound to this instance.
		super.onRestoreInstanceState(savedInstanceState);
		UnregisterDialogFragment unregisterFragment = (UnregisterDialogFragment)getSupportFragmentManager().findFragmentByTag("UNREGISTER_DIALOG_FRAGMENT_TAG");
		if (unregisterFragment != null) {
			unregisterFragment.listener11 = this.new UnregisterListener();
		}
		GeneralRegisterDialogFragment registerToPushFragment = (PushTermsFragment)getSupportFragmentManager().findFragmentByTag("REGISTER_TO_PUSH_DIALOG_FRAGMENT_TAG");
		if (registerToPushFragment != null) {
			registerToPushFragment.listener3 = this.new RegisterToPushListener();
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// This must be set before the timeout check, because showTimeoutDialog shows the dialog
		// only when resumed is true.
		resumed = true;
		FibiApplication fibiApplication = FibiApplication.instance;
		boolean timedOut = fibiApplication.isTimedOut();
		if (timedOut)
		{
			showTimeoutDialog();
		}
	}

	public final ScreenType getScreenType()
	{
		Intent intent = getIntent();
		String action = intent.getAction();
		// A null or any other action gives Dashboard; only the levent-notifications action gives
		// Notification.
		return NativeAction.ACTION_LEVENT_NOTIFICATIONS.toString().equals(action)
				? ScreenType.Notification
				: ScreenType.Dashboard;
	}

	public final void showMainFragment() {
		NavigationHelper navigationHelper = NavigationHelper.getInstance();
		ScreenType screenType = getScreenType();
		navigationHelper.showScreen(leventListener, R.id.fragmentLayout, this, screenType);
	}

	public final void startRegisterActivity() {
		Intent intent = new Intent(this, FibiLeventRegisterActivity.class);
		// The child activity receives the loaded details, so it does not fetch them itself.
		intent.putExtra("EXTRA_DATA", accDetails);
		if (searchFlag != null) {
			intent.putExtra("EXTRA_GUEST_BUTTON_FLAG", false);
		}
		startActivityForResult(intent, REQUEST_REGISTER);
	}

	public final void startUnregisterActivity() {
		Intent intent = new Intent(this, FibiLeventUnregisterActivity.class);
		intent.putExtra("EXTRA_DATA", accDetails);
		startActivityForResult(intent, REQUEST_UNREGISTER);
	}

	public final void startPushRegistration(int requestCode)
	{
		Intent intent = new Intent(this, FibiLeventRegisterToPushActivity.class);
		startActivityForResult(intent, requestCode);
	}

	public final void restartActivity()
	{
		// The new instance starts with no extras and no saved state, so searchFlag is null and the
		// account details are requested again.
		finish();
		Intent intent = new Intent(this, FibiLeventActivity.class);
		startActivity(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only two paths reach the showScreen call at the end: REQUEST_REGISTER with result 3 and
		// no confirmed guest push terms, and REQUEST_REGISTER_TO_PUSH with result 1. Every other
		// case returns first.
		switch (requestCode) {
			case REQUEST_REGISTER:
				switch (resultCode) {
					case 1:
						restartActivity();
						return;
					case 3:
						// Example: a register result of 3 with the extra set to true starts push
						// registration with code 4; with the extra false, it breaks out and
						// re-shows the main screen.
						boolean isGuestPushTermsConfirmed = data.getBooleanExtra("EXTRA_IS_GUEST_PUSH_CONFIRMED", false);
						if (isGuestPushTermsConfirmed) {
							startPushRegistration(REQUEST_REGISTER_TO_PUSH);
							return;
						}
						break;
					default:
						finish();
						return;
				}
				break;
			case REQUEST_UNREGISTER:
				switch (resultCode) {
					case 1:
						restartActivity();
						return;
					case 3:
						// After finishing, control falls into default and returns, so result 3
						// ends the activity while other non-1 results leave it as is.
						finish();
					default:
						return;
				}
			case REQUEST_REGISTER_TO_PUSH_FROM_DIALOG:
				switch (resultCode) {
					case 1:
						restartActivity();
						return;
					default:
						finish();
						return;
				}
			case REQUEST_REGISTER_TO_PUSH:
				if (resultCode != 1) {
					finish();
					return;
				}
				break;
			default:
				return;
		}
		NavigationHelper.getInstance().showScreen(leventListener, R.id.fragmentLayout, this, getScreenType());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The receiver registered in onStart is released here. The field is never cleared, so
		// onStart registers it only once per instance.
		unregisterReceiver(timeoutReceiver);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		resumed = false;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved even when null, in which case the recreated activity sends the details request
		// again.
		outState.putParcelable(EXTRA_CHECK_REGISTRATION_DATA, accDetails);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// The null check keeps repeated onStart calls from registering a second receiver.
		if (timeoutReceiver == null) {
			IntentFilter filter = new IntentFilter("fibi.intent.action.LOGOUT_ACTIVITY");
			timeoutReceiver = new TimeoutReceiver();
			registerReceiver(timeoutReceiver, filter);
		}
	}

	public class AccDetailsRequestCallback implements SsoLevent.SsoLeventCallback
	{
		/**
		 * The callback keeps a reference to the outer activity for code that receives the callback
		 * object.
		 */
		public final FibiLeventActivity activity = FibiLeventActivity.this;
	}

	public class AccDetailsCallback implements LeventAccDetails.LeventAccDetailsCallback
	{
		public final FibiLeventActivity activity = FibiLeventActivity.this;

		@Override
		public void onError(NetworkResult result)
		{
			// The error is handled on the main thread and dropped if the activity is already
			// finishing or destroyed.
			FibiLeventActivity.this.runOnUIThreadSafe(new LeventErrorNotifier(this, result));
		}

		@Override
		public void onSuccess(LeventAccDetailsResponseData response)
		{
			// The details are stored before the handler is posted, so they are set even if the
			// activity is finishing and the handler is dropped.
			FibiLeventActivity.this.accDetails = response;
			FibiLeventActivity.this.runOnUIThreadSafe(new LeventAccountStatusHandler(this, response));
		}
	}

	@Override
	public void runOnUIThreadSafe(Runnable runnable) {
		// Whether the activity is destroyed or finishing is checked when the task runs on the main
		// thread, not when it is posted.
		runOnUiThread(() -> {
			if (!isDestroyed() && !isFinishing()) {
				runnable.run();
			}
		});
	}

	private class HelpClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// An implicit intent resolved by action, with the help type telling the target which
			// help content to show.
			Intent intent = new Intent(NativeAction.ACTION_HELP_WITH_CONTEXT.toString());
			intent.putExtra("EXTRA_HELP_SCREEN_TYPE", HelpScreensActivity.HelpScreenType.LeventHelp);
			FibiLeventActivity.this.startActivity(intent);
		}
	}

	/**
	 * Handed to NavigationHelper for the screens it shows. A new search alert sends the SSO
	 * request built from the current accDetails.
	 */
	public class LeventListener implements LeventNavigationListener {

		public final FibiLeventActivity activity = FibiLeventActivity.this;

		public FibiLeventActivity getActivity() {
			return activity;
		}

		public void onSearchAlertOpened() {
			sendAccDetailsRequest(FibiLeventActivity.this);
		}
	}

	private class LogoutClickListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Logs out before starting LoginActivity.
			FibiApplication.instance.logout();
			Intent intent = new Intent(FibiLeventActivity.this, LoginActivity.class);
			// If LoginActivity is already in the task, the activities above it are cleared and it
			// comes to the front.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			FibiLeventActivity.this.startActivity(intent);
		}
	}

	private class RegisterToPushListener implements GeneralRegisterDialogFragment.RegisterDialogListener
	{

		@Override
		public void onConfirm()
		{
			// The terms dialog is popped before push registration starts, so it is gone when the
			// child activity returns.
			FibiLeventActivity.this.getSupportFragmentManager().popBackStack();
			startPushRegistration(REQUEST_REGISTER_TO_PUSH_FROM_DIALOG);
		}

		@Override
		public void onDismiss()
		{
			// Dismissing the push terms closes this whole screen, not just the dialog.
			FibiLeventActivity.this.finish();
		}

		@Override
		public void onTermsClicked()
		{
			FibiLeventActivity activity = FibiLeventActivity.this;
			Intent intent = new Intent(activity, FibiWebViewActivity.class);
			// The terms URL comes from a resource string formatted with a fixed argument, and
			// opens in the app's web view with its own title.
			String str = activity.getString(R.string.url_levent_registration_terms_link, "031");
			intent.putExtra("URL", str);
			str = activity.getString(R.string.levent_register_to_push_terms_title);
			intent.putExtra("TITLE", str);
			activity.startActivity(intent);
		}
	}

	/**
	 * Receives the logout broadcast registered in onStart and routes it to showTimeoutDialog,
	 * which acts only when login data exists.
	 */
	public class TimeoutReceiver extends BroadcastReceiver
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			FibiLeventActivity.this.showTimeoutDialog();
		}
	}

	/**
	 * Set as the unregister dialog's listener11, both when the dialog is shown and again after
	 * recreation.
	 */
	public class UnregisterListener implements UnregisterDialogFragment.DialogListener
	{
		public final FibiLeventActivity activity = FibiLeventActivity.this;
	}
}
