/*
 * Push-notification variant of the account registration screen: it first makes sure an FCM token
 * exists, then sends a push registration request. loadRegisters starts TokenRegistrationTask,
 * which reads the stored token on a background thread and, when it is missing, fetches one from
 * Firebase, stores it in default shared preferences and may send it to the server through
 * UpdateBankPushTokenRequest. onPostExecute then either calls RegistrationCallback, which runs
 * sendRegistration, or reports a Google Play services problem through showError. saveRegisterData
 * keeps the current user's registerIds set in step with the checkbox, and hasPendingAccounts reads
 * that same set.
 */
package app.push.register;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import app.intent.ViewUtils;

import api.request.AccountCredentials;
import api.request.BaseRequest;
import api.request.InMomentRegistersRequest;
import api.request.PushRegistersRequest;
import api.request.UpdateBankPushTokenRequest;

import app.bridavan.register.BridaVanRegisterFragment;
import app.navigation.PushTokenRegistrar;
import app.navigation.TokenUpdateCallback;
import app.network.result.NetworkResult;
import app.core.data.user.SearchResolver;

import com.google.android.gms.common.GoogleApiAvailability;
import app.network2.RequestQueue;
import app.http.client.params.RequestParams;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.InMomentRegistersData;
import com.evnenix.data.UpdateBankPushTokenData;
import com.evnenix.ui.push_notifications.PushNotificationsLegalNoticeActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class PushNotificationsRegisterFragment extends BridaVanRegisterFragment{

	@Override
	public Class getLegalNoticeActivityClass() {
		return PushNotificationsLegalNoticeActivity.class;
	}

	@Override
	public InMomentRegistersRequest createBalanceRequest() {
		// Both request builders pass the literal "0" and whatever FirebaseInstanceId returns at
		// call time as the token; this one answers through RequestCallback.
		return new PushRegistersRequest("0", FirebaseInstanceId.getInstance().getToken(), new RequestCallback());
	}

	@Override
	public InMomentRegistersRequest createRequest(AccountCredentials registerParams) {
		// registerParams is not read here; the account data reaches the request afterwards through
		// loadData in sendRegistration.
		return new PushRegistersRequest("0", FirebaseInstanceId.getInstance().getToken(), new RegistersCallback(null, null));
	}

	@Override
	public void saveRegisterData(InMomentRegistersData data, boolean isChecked, AccountCredentials registerParams) {
		// The registered ids live on the current user returned by the network manager; both
		// branches change that set and then persist it with save().
		SearchResolver resolver = ((FibiApplication) getActivity().getApplication()).getNetworkManager().getCurrentUser();
		if (isChecked) {
			// if available add register to active registers
            String registerId = resolver.getRegisterId(registerParams.branch, registerParams.account);
			// A stored id counts as present when it starts with registerId, and the loop keeps
			// scanning after a match. Example: stored {"B7a","C2"} with registerId "B7" finds
			// "B7a", so nothing is added.
			boolean found = false;

            Iterator<String> iterator = resolver.registerIds.iterator();
            while(iterator.hasNext()) {
                String temp = iterator.next();
				if (temp.startsWith(registerId)) {
                    found = true;
				}
			}
			if (!found) {
                resolver.registerIds.add(registerId);
			}

            // save() runs even when the id was already present and nothing changed.
            resolver.save();
		} else {
			String registerId = resolver.getRegisterId(registerParams.branch, registerParams.account);

			// create new set of register ids that aren't "deleted"
			Set<String> newRegisterIds = new HashSet<>();
			// The filtering happens on a copy, so the set being iterated is never changed while
			// its iterator walks it. Example: stored {"B7a","C2"} with registerId "B7" leaves
			// {"C2"}.
			newRegisterIds.addAll(resolver.registerIds);

            Iterator<String> iterator = resolver.registerIds.iterator();
			while(iterator.hasNext()) {
				String temp = iterator.next();
				if (temp.startsWith(registerId)) {
					newRegisterIds.remove(temp);
				}
			}
            // The user's field is replaced by the filtered copy, a new HashSet, before it is
            // saved.
            resolver.registerIds = newRegisterIds;

            resolver.save();
		}
	}

	@Override
	public boolean hasPendingAccounts() {
		// True when the current user has at least one stored register id, whichever account it
		// belongs to.
		return !((FibiApplication)getActivity().getApplication()).getNetworkManager().getCurrentUser().registerIds.isEmpty();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Replaces the inherited texts with push-notification strings once the layout is inflated.
		TextView textView = (TextView) view.findViewById(R.id.bridaVanRegisterHeaderTitle);
		textView.setText(getActivity().getString(R.string.push_notifications_register_title));

		TextView text = (TextView) view.findViewById(R.id.bridaVanRegisterDescriptionText);
		text.setText(getActivity().getString(R.string.push_notifications_register_description));

		// The list header uses an id from the com.ts.sdk R class, not the app's own R.
		TextView headerText = (TextView) view.findViewById(com.ts.sdk.R.id.title);
		headerText.setText(getActivity().getString(R.string.push_notifications_register_list_header));

		// underline the license part of the text, from index 21 to the end
		SpannableString spannable = new SpannableString(getActivity().getString(R.string.push_notifications_register_accept_license));
		// The string resource must have at least 21 characters; a shorter one makes setSpan throw
		// IndexOutOfBoundsException. The last argument 0 sets no span flags.
		spannable.setSpan(new UnderlineSpan(), 21, spannable.length(), 0);

		TextView legalNoticeText = (TextView) view.findViewById(R.id.legalNoticeText);
		legalNoticeText.setText(spannable);
	}

	/**
	 * registerParams is not used directly. After the token step, sendRegistration reads the
	 * fragment's registerParams field instead.
	 */
	@Override
	public void loadRegisters(AccountCredentials registerParams) {
		// The task keeps the activity for the Play services check and a RegistrationCallback that
		// leads back into this fragment.
		TokenRegistrationTask tokenRegistrationTask = new TokenRegistrationTask(getActivity(), new RegistrationCallback());
		// execute() returns at once; registration continues in onPostExecute on the main thread.
		tokenRegistrationTask.execute();
	}

	/**
	 * Builds the request through createRequest, fills it with the account credentials through
	 * loadData and queues it on the inherited requestExecutor; RegistrationCallback calls it only
	 * after a non-empty token was found.
	 */
	private void sendRegistration(AccountCredentials registerParams) {
		InMomentRegistersRequest request = createRequest(registerParams);
		request.loadData(registerParams);
		requestExecutor.enqueue(request);
	}

	/**
	 * Static nested task, so it reaches the fragment only through the callback it is given. token
	 * is written in doInBackground and read in onPostExecute, which AsyncTask runs on the main
	 * thread after the background step ends.
	 */
	private static class TokenRegistrationTask extends AsyncTask<Void, Void, Void> {
		public Activity activity;
		public RegistrationTaskCallback callback;
		public String token;

		TokenRegistrationTask(Activity activity, RegistrationTaskCallback callback) {
			this.activity = activity;
			this.callback = callback;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// A non-empty stored token skips the whole Firebase step and goes straight to the
			// success path.
			token = FibiApplication.instance.getAuthManager().getFcmToken();

			if (token == null || token.isEmpty()) {
				PushTokenRegistrar registrar=new PushTokenRegistrar();
                // getToken can return null when Firebase has no token yet; then nothing is stored
                // or sent and token is reread below.
                String newToken = FirebaseInstanceId.getInstance().getToken();

				if (newToken != null) {
					// setTransmitPushToken is posted to the registrar's handler rather than called from
					// this background thread.
					registrar.handler.post(() -> PushTokenRegistrar.setTransmitPushToken(newToken));

                    FibiApplication application = FibiApplication.instance;
					// Read before the new value is written below, so the check compares the new
					// token with the previous one.
					String currentToken = application.getAuthManager().getFcmToken();

					SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(application.getAuthManager().context).edit();
					// apply() updates the in-memory preferences at once and writes to disk in the
					// background.
					editor.putString("fcmToken", newToken);
					editor.apply();

					application = FibiApplication.instance;
					// Any one of three conditions sends the token: the application asks for a
					// refresh, the token differs from the one read before writing, or the
					// "fcmTokenNeedUpdate" flag is true or was never stored, since it defaults to
					// true. Example: same token, no refresh and a stored false flag send nothing.
					if (application.needsRefresh() || !newToken.equals(currentToken) || PreferenceManager.getDefaultSharedPreferences(application.getAuthManager().context).getBoolean("fcmTokenNeedUpdate", true)) {
						RequestQueue session = application.getSession();
						// TokenUpdateCallback handles the server's answer; this task doesn't wait
						// for it.
						BaseRequest<UpdateBankPushTokenData> request = new UpdateBankPushTokenRequest(new TokenUpdateCallback());
						RequestParams requestParams = request.getParams();

						String uuid = ViewUtils.getUuid(FibiApplication.instance);
						requestParams.values.put("uuid", uuid);

						String bank = FibiApplication.instance.getAppCode();
						requestParams.values.put("bank", bank);

						// Besides uuid and bank, the request carries the literal os value, an
						// empty "token", the new FCM token and a fixed appVersion string.
						requestParams.values.put("os", "1");
						requestParams.values.put("token", "");
						requestParams.values.put("tokenFcm", newToken);

						String appVersion = "6.0.23";
						requestParams.values.put("appVersion", appVersion);

						// Queued on the application's session queue, not on the fragment's
						// requestExecutor.
						session.enqueue(request);
					}
				}
				// Reread so onPostExecute sees whatever the auth manager now returns; if that is
				// still null or empty, the error path runs.
				token = FibiApplication.instance.getAuthManager().getFcmToken();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Success hands the token on; otherwise the cause is looked up through Google Play
			// services.
			if (token != null && !token.isEmpty()) {
				callback.onRegisterToFCMSuccess(token);
			} else {
				try {
					// 0 is ConnectionResult.SUCCESS, so when Play services are fine the generic
					// message of an empty NetworkResult is shown instead.
					int resultCode = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
					if (resultCode != 0) {
						if (com.google.android.gms.common.GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)) {
							// Resolvable errors get the Play services dialog; the lambda is its
							// cancel listener, which shows the generic message when the user
							// cancels the dialog.
							com.google.android.gms.common.GoogleApiAvailability.getInstance().getErrorDialog(activity, resultCode, 2, dialog -> {
								NetworkResult dialogResult = new NetworkResult("");
								callback.showErrorMessage(dialogResult.message);
							}).show();
						} else {
							// Errors the user can't resolve show the Play services error text for
							// the code.
							String errorMessage = com.google.android.gms.common.GoogleApiAvailability.getInstance().getErrorString(resultCode);
							callback.showErrorMessage(errorMessage);
						}
					} else {
						NetworkResult networkResult = new NetworkResult("");
						callback.showErrorMessage(networkResult.message);
					}
				} catch (Exception e) {
					// Any exception during these checks falls back to the same generic message.
					NetworkResult networkResult = new NetworkResult("");
					callback.showErrorMessage(networkResult.message);
				}
			}
		}

		/**
		 * Implemented by RegistrationCallback; both methods are called from onPostExecute on the
		 * main thread.
		 */
		interface RegistrationTaskCallback {
			void onRegisterToFCMSuccess(String newToken);
			void showErrorMessage(String message);
		}
	}

	/**
	 * Inner class, so it can call the fragment's sendRegistration and showError.
	 */
	private class RegistrationCallback implements TokenRegistrationTask.RegistrationTaskCallback {

		@Override
		public void onRegisterToFCMSuccess(String newToken) {
			// newToken isn't forwarded; createRequest reads the token from FirebaseInstanceId
			// again.
			sendRegistration(registerParams);
		}

		@Override
		public void showErrorMessage(String message) {
			showError(message);
		}
	}
}
