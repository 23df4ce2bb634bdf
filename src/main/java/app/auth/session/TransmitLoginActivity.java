/*
 * Runs the login screen on top of the Transmit SDK. startLogin either authenticates a username the
 * SDK already has bound or binds a new one, and the resulting token reaches
 * handleAuthenticationResult through handleAuthResult. That method either opens a
 * second-authentication activity (request code 2) or logs in at once through LoginRequestHandler.
 * LoginResultListener then routes the server's LoginData to a password change, an error dialog, or
 * saving the session, picking the saved account and navigating home. Public fields such as
 * username, token, screen, pendingFuture and sessionServices carry state between SDK callbacks,
 * fragments and popup listeners, so their setters must run before the methods that read them.
 */
package app.auth.session;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.intent.ViewUtils;
import app.databinding.BaseActivity;
import app.databinding.ErrorPresenter;
import app.session.AnalyticsTracker;
import app.session.PreferencesStore;
import app.core.data.user.SearchResolver;
import app.main.data.users.SearchResolverStore;
import app.network.NetworkManager;
import api.request.ReportLoginFailureRequest;
import api.request.SetAccountRequest;
import app.network.result.NetworkResult;
import app.authentication.AuthenticatorTypeInfo;
import app.authentication.AuthenticationMethodsFragment;
import app.authentication.AuthenticatorsFragment;
import app.auth.otp.select.OtpFillPasswordFragment;
import app.dialog.SimpleDialogFragment;
import app.dialog.TwoButtonDialog;
import app.ui.alert.ButtonsDialog;
import app.ui.alert.ResultAlertFragment;
import app.entrance.LoginRequestHandler;
import app.navigation.Bank;
import app.navigation.NativeAction;
import app.navigation.SpanUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.data.LoginData;
import com.evnenix.data.SetAccountData;
import com.evnenix.ui.authentication_methods.FibiAuthenticationMethodsActivity;
import com.evnenix.ui.change_password.ChangePasswordActivity;
import com.evnenix.ui.entrance.LoginActivity;
import com.evnenix.ui.entrance.new_login.FibiNewLoginFragment;
import com.evnenix.ui.entrance.new_login_forgot_user.NewForgotUserActivity;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.webview.FibiWebViewActivity;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;
import com.ts.mobile.sdk.AuthenticationConfigurationSessionServices;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationOption;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorSelectionResult;
import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.ConfigurableAuthenticator;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.FingerprintPromptControllerListener;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.sdk.util.ObservableFuture;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class TransmitLoginActivity extends BaseActivity
		implements AuthenticationMethodsFragment.MethodSelectionCallback,
		FibiNewLoginFragment.LoginCallbacks,
		AuthUIHandler.JsonDataCallback {

	/**
	 * Serves as both the fragment tag and the back-stack name in showNewLoginFragment, and
	 * handleAuthenticationError looks the login fragment up by it.
	 */
	public static final String loginFragmentTag = FibiNewLoginFragment.class.getName();
	public PreferencesStore appSettings;
	public AuthUIHandler uiHandler;
	public boolean pendingFlag = false;
	public AuthenticatorDescription authenticatorDescription;
	/**
	 * Set through setSelectionFuture and handed unchanged to each AuthenticationMethodsFragment
	 * that showAuthenticatorMethods creates.
	 */
	public PromiseFuture<AuthenticatorSelectionResult, Void> selectionFuture;
	/**
	 * Raw SDK control-request future. It is completed with AbortAuthentication by
	 * startForgotUserFlow or with CancelAuthenticator by cancelPendingFuture, and in both cases
	 * only while isDone() is false.
	 */
	public PromiseFuture pendingFuture;
	/**
	 * startLogin fills this only while it is still null, but showBoundUsername and
	 * handleAuthResult overwrite it. LoginResultListener compares it case-insensitively with the
	 * server's logged-in user.
	 */
	public String username;
	/**
	 * bindSavedAccount looks this up in the repository's account numbers, and AccountSetListener
	 * appends it to the selected account key.
	 */
	public String selectedUsername;
	public JSONObject optionsJson;
	public Map<String, Object> clientContext;
	public boolean autoLoginFlag = false;
	/**
	 * Starts at OpenPasswordScreen. setScreen may redirect a new value, and the current value
	 * decides how errors, popups and the login analytics label are handled.
	 */
	public LoginScreen screen = LoginScreen.OpenPasswordScreen;
	/**
	 * startLogin keeps the first listener it receives, and later calls attach that same listener
	 * to their new futures.
	 */
	public ObservableFuture.Listener<AuthenticationResult, AuthenticationError> loginListener;
	/**
	 * ForgotPasswordClickListener raises this flag, and onResume then sends the user back to
	 * LoginActivity.
	 */
	public boolean autoCancel = false;
	/**
	 * Holds the latest SDK token. It is given to LoginRequestHandler and forwarded to the session
	 * by saveLoginData, and onActivityResult clears it once the post-second-authentication login
	 * has started.
	 */
	public String token;
	public ArrayList<String> actionParams;
	public NativeAction homeAction;
	/**
	 * Comes from the EXTRA_METHOD_TYPE extra and stays 0 when the extra or the whole bundle is
	 * missing.
	 */
	public int methodType = 0;
	public FibiDataRepository dataRepository2;
	public SearchResolverStore userCache;
	/**
	 * Built from authenticationOptions on the first showAuthenticatorMethods call and reused
	 * afterwards, so a later setAuthenticationOptions call does not rebuild it.
	 */
	public List<AuthenticatorDescription> authenticatorDescriptions;
	public ConfigurableAuthenticator authenticator;
	/**
	 * Configuration session from the SDK. endSession finishes it and sets it to null, and
	 * setDefaultAuthenticator needs it to be non-null.
	 */
	public AuthenticationConfigurationSessionServices sessionServices;
	public List<AuthenticationOption> authenticationOptions;
	public ConfigurableAuthenticator pendingAuthenticator;
	public FingerprintPromptControllerListener fingerprintListener;
	public boolean sessionActive = false;
	/**
	 * updateHeaderTitle switches on this String, so it must be set through setSessionType first; a
	 * Java switch on a null String throws NullPointerException.
	 */
	public String sessionType;
	/**
	 * The session object returned by getSession. It receives the token, enqueues the
	 * account-change report, and supplies the environment for the forgot-password URL.
	 */
	public NetworkManager eventBus;
	public LoginRequestHandler loginSession;
	public FibiNewLoginFragment loginFragment;

	/**
	 * onLoginResult calls this before bindSavedAccount, which reads the account lists from the
	 * same repository.
	 */
	private void saveLoginData(LoginData loginData) {
		dataRepository2.setLoginData(loginData);
		eventBus.setTransmitToken(token);
	}

	public final void navigateToHome() {
		FibiApplication.instance.setDebugFlag(false);
		((FibiApplication) getApplicationContext()).getAuthManager().setString("chatWithBankerNeedToUpdateCurrentAccount", "");

		Intent intent = new Intent(NativeAction.ACTION_HOME_SCREEN.toString());

		// With a pending home action, the intent forwards that action, method type 1 and any
		// action parameters. Otherwise the intent adds ACTION_ONLINE_MAIL only when the stored
		// login data reports isSyreRio.
		if (homeAction != null) {
			if ("ACTION_CHAT_WITH_BANKER".equals(homeAction.name())) {
				String eventName = getString(R.string.piwik_chat_with_teller_after_login);
				AnalyticsTracker.getInstance().sendEvent("InAppNavigation", "Button", eventName, Float.valueOf(0.0F));
			}
			Bundle bundle = new Bundle();
			bundle.putInt("EXTRA_METHOD_TYPE", 1);
			intent.putExtras(bundle);
			intent.putExtra("EXTRA_ACTION", homeAction);
			if (actionParams != null) {
				intent.putExtra("EXTRA_ACTION_PARAMS", actionParams);
			}
		} else if (dataRepository2.getLoginData().isSyreRio()) {
			intent.putExtra("EXTRA_ACTION", NativeAction.ACTION_ONLINE_MAIL);
		}

		// Runs through runOnUIThreadSafe. The header progress bar is hidden 500 ms after the start
		// is posted, and overridePendingTransition(0, 0) turns off the switch animation.
		runOnUIThreadSafe(() -> {
			new Handler().postDelayed(() -> fibiHeader.setProgressBarVisibility(false), 500);
			startActivity(intent);
			overridePendingTransition(0, 0);
		});
	}

	public void openForgotPasswordPage() {
		Intent intent = new Intent(this, FibiWebViewActivity.class);
		intent.putExtra("TITLE", getString(R.string.forgot_user_password_title));
		FibiApplication application = FibiApplication.instance;
		// Worked cases: environment ordinal 0 gives test "p" and env "q", ordinal 1 gives "p" and
		// "t", and any later ordinal gives "" for both.
		String env = "";
		String test = "p";
		// Environments and banks are matched by their declaration order
		switch (application.getSession().environment.ordinal()) {
			case 0:
				env = "q";
				break;
			case 1:
				env = "t";
				break;
			default:
				test = "";
				break;
		}
		int domainFormat;
		// Only bank ordinals 0 to 4 have a domain format here; the -1 default is passed to
		// getString as is.
		switch (Bank.getCurrentBank().ordinal()) {
			case 0:
				domainFormat = R.string.fibi_domain_format;
				break;
			case 1:
				domainFormat = R.string.ubank_domain_format;
				break;
			case 2:
				domainFormat = R.string.pagi_domain_format;
				break;
			case 3:
				domainFormat = R.string.otsar_domain_format;
				break;
			case 4:
				domainFormat = R.string.massad_domain_format;
				break;
			default:
				domainFormat = -1;
				break;
		}
		// The domain format receives test and env as its two arguments, and the resulting domain
		// is then inserted into the forgot-password URL format.
		String domain = FibiApplication.instance.getString(domainFormat, test, env);
		String url = application.getString(R.string.url_forgot_user_password_format, domain);

		intent.putExtra("URL", url);
		intent.putExtra("EXTRA_HIDE_BOTTOM_CLOSE_BUTTON", true);
		// onActivityResult handles only request codes 0 and 2, so returning from this page with
		// code 1 leaves the activity as it is.
		startActivityForResult(intent, 1);
	}

	public void showAuthenticatorMethods() {
		// On the first call, authenticationOptions must already have been set through
		// setAuthenticationOptions, because the loop reads its size.
		if (authenticatorDescriptions == null) {
			authenticatorDescriptions = new ArrayList<>();
			for (int i = 0; i < authenticationOptions.size(); i++) {
				AuthenticationOption authenticationOption = authenticationOptions
						.get(i);
				authenticatorDescriptions.add(authenticationOption
						.getAuthenticator());
			}
		}
		AuthenticationMethodsFragment authenticationMethodsFragment = new AuthenticationMethodsFragment();
		// The activity is both the fragment's selection callback and its controller, and the
		// fragment receives the shared SDK selection future.
		authenticationMethodsFragment.callback = this;
		authenticationMethodsFragment.controller = this;
		authenticationMethodsFragment.descriptions = authenticatorDescriptions;
		authenticationMethodsFragment.selectionFuture = selectionFuture;

		FragmentManager supportFragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = supportFragmentManager
				.beginTransaction();

		// Replaces the content of fragmentLayout under the back-stack name owned by
		// FibiAuthenticationMethodsActivity, so a later pop by that name can remove it.
		fragmentTransaction.replace(R.id.fragmentLayout,
				authenticationMethodsFragment, null);
		fragmentTransaction
				.addToBackStack(FibiAuthenticationMethodsActivity.authenticationFragmentTag);
		fragmentTransaction.commit();
	}

	public void showNeedLoginError() {
		hideProgress();

		// The same listener serves the button and the dialog image. It logs out and reopens
		// LoginActivity with FLAG_ACTIVITY_CLEAR_TOP.
		OnClickListener buttonsListener = new ReturnToLoginListener();
		String msg = getString(R.string.transmit_need_login_error);
		String buttonText = getString(R.string.transmit_need_login_error_ok_button);

		TwoButtonDialog dialog = TwoButtonDialog.newInstance(false);
		dialog.getArguments().putString("TITLE_KEY", "");
		dialog.setSingleButtonText(buttonText);
		dialog.primaryClickListener = buttonsListener;
		dialog.setContent(msg);
		dialog.imageClickListener = buttonsListener;
		showFragmentInContainer(android.R.id.content, "ALERT_FRAG_TAG", dialog, true);
	}

	public void showNewLoginFragment() {
		fibiHeader.setProgressBarVisibility(false);
		// The new instance is stored in loginFragment, replacing any earlier reference before the
		// transaction commits.
		loginFragment = new FibiNewLoginFragment();
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = supportFragmentManager
				.beginTransaction();
		fragmentTransaction.replace(R.id.fragmentLayout,
				loginFragment, loginFragmentTag);
		fragmentTransaction.addToBackStack(loginFragmentTag);
		fragmentTransaction.commit();
	}

	// Login Callbacks
	@Override
	public void handleAuthResult(AuthenticationResult authenticationResult, String userName, String message) {
		// username is recorded before handleAuthenticationResult runs, because that method passes
		// username to LoginRequestHandler or to the second-authentication intent.
		ViewUtils.hideKeyboard(TransmitLoginActivity.this, findViewById(android.R.id.content));
		fibiHeader.setProgressBarVisibility(true);
		username = userName;
		handleAuthenticationResult(authenticationResult);
	}

	//METHOD SELECTION CALLBACK
	@Override
	public void onMethodAutoSelected(AuthenticatorDescription authenticatorDescription) {
		// Both getSelectedAuthenticatorDescription and getAuthenticatorDescription return this
		// stored value.
		this.authenticatorDescription = authenticatorDescription;
	}

	@Override
	public void showTimeoutDialog() {
		// The timed-out flag is cleared first. The dialog depends on the inherited dataRepository,
		// while finishing the session depends on dataRepository2.
		FibiApplication.instance.setTimedOut(false);
		if (dataRepository.getLoginData() != null) {
			timeoutDialogShown = true;
			// The activity is locked to portrait and the dialog cannot be cancelled, so leaving it
			// requires the LogoutDialogListener button.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			timeoutDialog = new AlertDialog.Builder(this).create();
			timeoutDialog.setMessage(getString(R.string.auto_network_disconnect));
			timeoutDialog.setButton(
					AlertDialog.BUTTON_NEUTRAL,
					getString(R.string.general_ok),
					new LogoutDialogListener());
			timeoutDialog.setCancelable(false);
			timeoutDialog.show();
		}
		if (dataRepository2.getLoginData() != null) {
			finishSessionServices(sessionServices);
		}
	}

	public void showChooseAuthenticatorsPopUp(final AuthenticatorType type) {
		Fragment dialog = getSupportFragmentManager().findFragmentByTag("ChooseAuthenticatorsPopUp");
		// If the popup is already present and visible, it is dismissed through
		// restoreAuthenticatorChooser instead of a second copy being stacked.
		if (dialog != null && !dialog.isHidden()) {
			restoreAuthenticatorChooser();
		} else {
			ButtonsDialog popup = ButtonsDialog.newInstance(R.drawable.transmit_notice_icon, false, false, true,
					R.string.transmit_buttons_popup_title3, 0,
					R.string.transmit_popup_back_to_main_screen_button_text,
					R.string.transmit_popup_change_authenticator_button_text);
			// The listener receives the authenticator type so that cancelling can report it to
			// analytics.
			popup.listener = new ChooseAuthenticatorPopupListener(type);

			FragmentManager supportFragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

			// The popup is added over activityMainLayout, and its tag doubles as its back-stack
			// name, which popBackStack("ChooseAuthenticatorsPopUp", 1) later removes.
			fragmentTransaction.add(R.id.activityMainLayout, popup,
					"ChooseAuthenticatorsPopUp");
			fragmentTransaction.addToBackStack("ChooseAuthenticatorsPopUp");
			fragmentTransaction.commit();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		Fragment otpFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
		// Key events get special handling only while an OtpFillPasswordFragment fills
		// fragmentLayout; otherwise they go straight to the default dispatch.
		if (!(otpFragment instanceof OtpFillPasswordFragment)) {
			return super.dispatchKeyEvent(event);
		} else {
			if (event.getAction() == android.view.KeyEvent.ACTION_DOWN
					&& event.getKeyCode() == android.view.KeyEvent.KEYCODE_DEL) {


				OtpFillPasswordFragment fragment = (OtpFillPasswordFragment) otpFragment;
				View currentFocus = fragment.controller.getCurrentFocus();

				if ((currentFocus instanceof FibiFontEditText)) {
					FibiFontEditText digitFocused = (FibiFontEditText) currentFocus;

					EditText previousDigit = null;
					// digit1 has no previous field, so backspace on an empty digit1 changes
					// nothing here.
					if (digitFocused == fragment.digit1) {
						previousDigit = null;
					} else if (digitFocused == fragment.digit2) {
						previousDigit = fragment.digit1;
					} else if (digitFocused == fragment.digit3) {
						previousDigit = fragment.digit2;
					} else if (digitFocused == fragment.digit4) {
						previousDigit = fragment.digit3;
					} else if (digitFocused == fragment.digit5) {
						previousDigit = fragment.digit4;
					} else if (digitFocused == fragment.digit6) {
						previousDigit = fragment.digit5;
					}

					// Reset the current digit
					if (!digitFocused.getText().toString().isEmpty()) {
						fragment.digitCount--;
					} else if (previousDigit != null) {
						// The flag is set before setText("") so it is already true when the
						// previous digit's text changes.
						fragment.skipNextChange = true;
						fragment.digitCount--;
						previousDigit.requestFocus();
						previousDigit.setText("");
					}
				}
			}
		}
		// The event always reaches the default dispatch, including after the OTP adjustments
		// above.
		return super.dispatchKeyEvent(event);
	}

	public void showAuthenticatorSuccess(final ConfigurableAuthenticator authenticator) {
		hideProgress();
		// The enum constant is found by joining the SDK type name with the suffix, and
		// Enum.valueOf throws IllegalArgumentException when no constant has that name.
		AuthenticatorTypeInfo type = AuthenticatorTypeInfo.valueOf(authenticator.getDescription().getType().name() + AuthenticatorTypeInfo.getTypeSuffix());

		ResultAlertFragment fragment = ResultAlertFragment.newInstance(type.getAlertDrawable(), true, true,
				R.string.transmit_no_buttons_popup_success, new SuccessPopupListener());

		FragmentManager supportFragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

		// The fragment is tagged with the ButtonsDialog canonical name, but its back-stack
		// handling is passed the ResultAlertFragment class.
		fragmentTransaction.add(R.id.activityMainLayout, fragment,
				ButtonsDialog.class.getCanonicalName());
		ViewUtils.addCanonicalNameAndCommit(ResultAlertFragment.class, fragmentTransaction);
	}

	private class ReturnToLoginListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			((FibiApplication) getApplication()).logout();

			Intent intent = new Intent(TransmitLoginActivity.this, LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.title_activity);

		Bundle myBundle = getIntent().getExtras();
		if (myBundle != null) {
			// getInt falls back to 0 when the extra is missing.
			methodType = myBundle.getInt("EXTRA_METHOD_TYPE", 0);
		}

		setupSessionAndHeader();
		// Sets the indicator again after setup, so a handler that already existed also reports to
		// this activity's header.
		uiHandler.busyIndicator = new ProgressListener();
	}

	public void setupSessionAndHeader() {

		eventBus = FibiApplication.instance.getSession();
		appSettings = FibiApplication.instance.getAuthManager();
		dataRepository2 = ((FibiApplication) getApplication()).getDataRepository();

		// The handler is created and registered with the SDK singleton only once, and later calls
		// keep the existing instance.
		if (uiHandler == null) {
			uiHandler = new AuthUIHandler();
			TransmitSDK.getInstance().setUiHandler(uiHandler);
			uiHandler.busyIndicator = new ProgressListener();
		}

		// The SDK receives this activity as its presenting context through the client context map
		// returned by getClientContext.
		clientContext = DefaultUIHandler.createClientContextForPresentingActivity(this);

		// fibiHeader is an inherited field and must be assigned before the listener and title
		// calls below.
		fibiHeader = (FibiHeader) findViewById(R.id.fibiHeader);

		fibiHeader.setBackButtonClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		fibiHeader.setIsBackButton(false);
		fibiHeader.setTitle("");
		fibiHeader.setSubtitle("");
	}

	public void showErrorDialog(String errorMessage) {
		View view = getWindow().getDecorView().findViewById(android.R.id.content);
		Bitmap screenShot = SpanUtils.takeScreenshot(view, TransmitLoginActivity.this);

		TwoButtonDialog dialog = TwoButtonDialog.newInstance(false);
		dialog.setSingleButtonText(getString(R.string.dialog_positive_button));
		// OK and the dialog image share this listener. It pops the top back-stack entry, then
		// cancelAuthenticator(null) finishes the activity and reopens LoginActivity without
		// sending an analytics event.
		View.OnClickListener listener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				popBackStack();
				cancelAuthenticator(null);
			}
		};

		dialog.primaryClickListener = listener;
		dialog.imageClickListener = listener;

		dialog.getArguments().putString("CONTENT_KEY", errorMessage);

		new BitmapDrawable(getResources(), screenShot);

		showFragmentInContainer(android.R.id.content, "ALERT_FRAG_TAG", dialog, true);
	}

	public void showFinishMessage(String errorMessage, String tag) {
		// The dialog's FINISH button action is set here, and the fragment is added over
		// android.R.id.content without a back-stack entry.
		SimpleDialogFragment dialogFragment = SimpleDialogFragment.newInstance(tag, "", errorMessage,
				getString(R.string.dialog_positive_button), SimpleDialogFragment.ButtonAction.FINISH);

		FragmentManager supportFragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

		fragmentTransaction.add(android.R.id.content, dialogFragment, null);
		fragmentTransaction.commit();
	}

	public void handleAuthenticationError(AuthenticationError error) {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(loginFragmentTag);
		// The visible login fragment is told about the error first, and the popup routing below
		// runs whether or not that fragment exists.
		if (fragment instanceof FibiNewLoginFragment) {
			((FibiNewLoginFragment) fragment).onAuthenticationError(error);
		}

		// Error codes are matched by their declaration order
		int errorIndex = AuthenticationErrorCode.valueOf(String.valueOf(error.getErrorCode())).ordinal();
		switch (errorIndex) {
			// Ordinals 0, 1, 6 and 7 show the locked popup only when the screen is already
			// LockedMethod, and show nothing otherwise.
			case 0:
			case 1:
			case 6:
			case 7:
				if (screen.equals(LoginScreen.LockedMethod)) {
					showLockedPopup(new MethodsPopupListener());
				}
				break;
			case 2:
			case 3:
				// The session ends before the finish dialog appears. setScreen may then turn
				// LockedMethod into ShowSelectAuthenticatorScreen.
				endSession();
				showFinishMessage(getString(R.string.transmit_new_all_authenticators_locked_error),
						"DIALOG_TAG_TRANSMIT_ERROR");
				setScreen(LoginScreen.LockedMethod);
				break;
			case 9:
				showPhonePopup(new PopBackPopupListener());
				break;
			case 16:
				// For example, ordinal 16 on the OtpClickX screen shows the phone popup, while on
				// any other screen it shows the locked popup.
				if (!screen.equals(LoginScreen.OtpClickX)) {
					showLockedPopup(new MethodsPopupListener());
				} else {
					showPhonePopup(new PopBackPopupListener());
				}
				break;
			default:
				showFinishMessage(getString(R.string.transmit_new_general_error), "DIALOG_TAG_TRANSMIT_ERROR");
				break;
		}
	}

	public void showPhonePopup(ButtonsDialog.ButtonsDialogListener listener) {
		// Unlike the other popups here, this one has both a title and a subtitle, and a single
		// close button because the lower text id is 0.
		ButtonsDialog popup = ButtonsDialog.newInstance(R.drawable.transmit_phone_icon, true, false, false,
				R.string.transmit_buttons_popup_title, R.string.transmit_buttons_popup_subtitle4,
				R.string.general_close2, 0);
		popup.listener = listener;

		FragmentManager supportFragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

		fragmentTransaction.add(R.id.activityMainLayout, popup,
				ButtonsDialog.class.getCanonicalName());

		ViewUtils.addCanonicalNameAndCommit(ButtonsDialog.class, fragmentTransaction);
	}

	/**
	 * Reads the token as three dot-separated parts and checks the Base64 middle part for
	 * "solmeVanNeed2fa". Only the exact value "1" opens TransmitSecondAuthenticationActivity. A
	 * token without three parts, a payload that is not JSON, or a missing key all count as "" and
	 * log in at once.
	 */
	public void handleAuthenticationResult(AuthenticationResult authenticationResult) {
		token = authenticationResult.getToken();
		// String.split takes a regular expression, so the dot is quoted; an unquoted "." would
		// match every character.
		String[] tokenParts = token.split(Pattern.quote("."));
		String need2fa;
		// The token payload tells whether a second authentication step is required
		if (tokenParts.length == 3) {
			byte[] payloadBytes = Base64.decode(tokenParts[1], Base64.DEFAULT);
			// Uses the platform default charset, which is UTF-8 on Android.
			String payload = new String(payloadBytes);
			// Drops anything after the last '}' before JSON parsing. For example,
			// `{"solmeVanNeed2fa":"1"}` followed by stray bytes keeps just the object. With no
			// '}' at all, lastIndexOf gives -1, the substring is "", and the JSONException path
			// sets need2fa to null.
			String payloadJson = payload.substring(0, payload.lastIndexOf("}") + 1);
			try {
				// The key read is fibiGuardNeed2fa. getString turns a non-string value into text,
				// so a JSON number 1 becomes "1", while 1.0 becomes "1.0" and does not pass the
				// check below.
				need2fa = new JSONObject(payloadJson).getString("fibiGuardNeed2fa");
			} catch (JSONException e) {
				e.printStackTrace();
				need2fa = null;
			}
		} else {
			need2fa = null;
		}
		if (need2fa == null) {
			need2fa = "";
		}
		// Any value other than exactly "1" logs in at once with the current username and token,
		// showing progress while LoginRequestHandler runs.
		if (!need2fa.equals("1")) {
			showProgress();
			loginSession = new LoginRequestHandler(new LoginResultListener(), this, username, token);
			loginSession.login();
			return;
		}
		Intent intent = new Intent(this, TransmitSecondAuthenticationActivity.class);
		intent.putExtra("JORNEY_ID", "LoginSolmeVan");
		intent.putExtra("USER_NAME", username);
		// Request code 2 is handled in onActivityResult, which starts the login only if the result
		// is RESULT_OK.
		startActivityForResult(intent, 2);
	}

	public void showLockedPopup(ButtonsDialog.ButtonsDialogListener listener) {
		// Title id 0 and lower button id 0 leave a subtitle and a single close button.
		ButtonsDialog popup = ButtonsDialog.newInstance(R.drawable.transmit_lock, false, false, false, 0,
				R.string.transmit_buttons_popup_subtitle3, R.string.general_close2, 0);
		popup.listener = listener;

		FragmentManager supportFragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

		fragmentTransaction.add(R.id.activityMainLayout, popup,
				ButtonsDialog.class.getCanonicalName());

		ViewUtils.addCanonicalNameAndCommit(ButtonsDialog.class, fragmentTransaction);
	}

	public void setAuthenticator(ConfigurableAuthenticator authenticator) {
		this.authenticator = authenticator;
	}

	public void setFingerprintListener(FingerprintPromptControllerListener fingerprintListener) {
		this.fingerprintListener = fingerprintListener;
	}

	public void setPendingFuture(PromiseFuture pendingFuture) {
		this.pendingFuture = pendingFuture;
	}

	@Override
	public void showBoundUsername(String username) {
		this.username = username;
	}

	public void startLogin(String username, ObservableFuture.Listener<AuthenticationResult,
			AuthenticationError> loginListener) {
		// The username and listener from the first call are kept, so a later call with a different
		// username still uses the stored one.
		if (this.username == null) {
			this.username = username;
		}
		if (this.loginListener == null) {
			this.loginListener = loginListener;
		}
		// Any running SDK control flow is cancelled first, so only the new authenticate or bind
		// flow reports to the listener.
		TransmitSDK.getInstance().cancelCurrentRunningControlFlow();
		fibiHeader.setProgressBarVisibility(true);

		JSONObject promptTextByAuthenticationType = new JSONObject();
		Map<String, Object> inputData = new HashMap<String, Object>();
		// The prompt-text JSON is empty, and the input map holds only the PROCCESS_TYPE key with
		// the value LOGIN.
		inputData.put("PROCCESS_TYPE", "LOGIN");

		ObservableFuture<AuthenticationResult, AuthenticationError> future;

		// A username the SDK has already bound is authenticated with the "Login" policy; any other
		// username goes through bind instead.
		if (TransmitSDK.getInstance().isBoundForUser(this.username)) {
			// Authenticate the selected user
			future = TransmitSDK.getInstance().authenticate(this.username, "Login",
					promptTextByAuthenticationType, inputData);
		} else {
			// Bind new user
			future = TransmitSDK.getInstance().bind(this.username,
					promptTextByAuthenticationType, inputData);
		}

		future.addListener(this.loginListener);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 comes from ChangePasswordActivity, and the activity finishes whatever
		// result is returned.
		if (requestCode == 0) {
			finish();
		} else if (requestCode == 2) {
			if (resultCode == RESULT_OK) {
				loginSession = new LoginRequestHandler(new LoginResultListener(), this,
						username, token);
				loginSession.login();
				// The token is cleared after login() has been started.
				token = null;
			}
		}
	}

	public void setAuthenticationOptions(final List<AuthenticationOption>
												 authenticationOptions) {
		this.authenticationOptions = authenticationOptions;
	}

	@Override
	public void onJsonData(JSONObject json) {
		this.optionsJson = json;
	}

	public void finishSessionServices(AuthenticationConfigurationSessionServices
											  sessionServices) {
		// Finishes the session passed in, not the sessionServices field, and leaves that field
		// unchanged.
		sessionServices.finishSession();
	}

	public void setConfigurationSessionServices(AuthenticationConfigurationSessionServices
										   sessionServices) {
		this.sessionServices = sessionServices;
	}

	public ConfigurableAuthenticator getPendingAuthenticator() {
		return pendingAuthenticator;
	}

	public void setPendingAuthenticator(ConfigurableAuthenticator
												pendingAuthenticator) {
		this.pendingAuthenticator = pendingAuthenticator;
	}

	public void selectAuthenticator2(ConfigurableAuthenticator
												 authenticator) {
		// The default is set through sessionServices, then an AuthenticatorsFragment, if it is
		// showing, refreshes its list.
		setDefaultAuthenticator(authenticator);
		Fragment authFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
		if (authFragment instanceof AuthenticatorsFragment) {
			((AuthenticatorsFragment) authFragment).refreshList();
		}
		hideProgress();
	}

	public void setDefaultAuthenticator(ConfigurableAuthenticator authenticator) {
		sessionServices.setDefaultAuthenticator(authenticator);
	}

	@Override
	public void onRegisterClick() {
		startForgotUserFlow();
	}

	@Override
	public void onForgotPasswordClick() {
		openForgotPasswordPage();
	}

	@Override
	public void onResume() {
		super.onResume();
		// autoCancel is raised before the forgot-password page opens, so coming back to this
		// activity leads to LoginActivity.
		if (autoCancel) {
			cancelAuthenticator(null);
		}
	}

	public void setSelectionFuture(
			PromiseFuture<AuthenticatorSelectionResult, Void> selectionFuture) {
		this.selectionFuture = selectionFuture;
	}

	public void logoutThen(final Runnable r) {
		// RunnableListener is attached to the SDK logout future together with this activity and
		// the Runnable.
		TransmitSDK.getInstance().logout()
				.addListener(new RunnableListener(this, r));
	}

	public void onDescriptionChanged(AuthenticatorDescription description) {
	}

	public AuthenticatorDescription getSelectedAuthenticatorDescription() {
		return authenticatorDescription;
	}

	public AuthenticatorDescription getAuthenticatorDescription() {
		return authenticatorDescription;
	}

	public void reportAccountChange(String logedInUsername, String username) {
		ReportLoginFailureRequest request =
				new ReportLoginFailureRequest(logedInUsername, username);
		eventBus.enqueue(request);
	}

	public PromiseFuture getPendingFuture() {
		return pendingFuture;
	}

	public void restoreAuthenticatorChooser() {
		// Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the popup's entry and every entry
		// above it are removed.
		getSupportFragmentManager().popBackStack("ChooseAuthenticatorsPopUp", 1);
		// Only on the fingerprint and biometrics screens is the methods list shown again, with the
		// back button set to finish the activity.
		if (screen.equals(LoginScreen.FingerPrintClickX) || screen.equals(LoginScreen.BiometricsClickX)) {
			showAuthenticatorMethods();
			fibiHeader.setBackButtonClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	public List<AuthenticationOption> getAuthenticationOptions() {
		return authenticationOptions;
	}

	public void startForgotUserFlow() {
		String eventName = getString(R.string.piwik_login_forgot_user_name);
		AnalyticsTracker.getInstance().sendEvent("InAppNavigation", "Button", eventName, Float.valueOf(0.0F));
		// An unfinished SDK control request is aborted before the forgot-user activity starts.
		if (pendingFuture != null && !pendingFuture.isDone()) {
			ViewUtils.completeControlRequest(ControlRequestType.AbortAuthentication, pendingFuture);
		}
		Intent intent = new Intent(this, NewForgotUserActivity.class);
		startActivityForResult(intent, 1);
	}

	public void popBackStack() {
		getSupportFragmentManager().popBackStack();
	}

	public LoginScreen getScreen() {
		return screen;
	}

	public void updateHeaderTitle() {
		fibiHeader.setSubtitle("");
		fibiHeader.setIsBackButton(false);
		String titleText = "";
		// A session type that matches no case leaves the title empty.
		switch (sessionType) {
			case "OTP_SESSION_TYPE":
				titleText = getString(R.string.transmit_otp_title);
				break;
			case "FACEID_SESSION_TYPE":
				titleText = getString(R.string.transmit_face_id_title);
				break;
			case "FINGERPRINT_SESSION_TYPE":
				titleText = getString(R.string.transmit_finger_print_title);
				break;
			case "BIOMETRICS_SESSION_TYPE":
				titleText = getString(R.string.transmit_biometrics_title);
				break;
			case "PATTERN_SESSION_TYPE":
				titleText = getString(R.string.transmit_pattern_title);
				break;
			case "AuthenticatorsSession":
				titleText = getString(R.string.transmit_identification_methods_title);
				break;
		}

		fibiHeader.setTitle(titleText);
	}

	public void showAuthenticatorListAgain() {
		// The notice popup's close and exit both return to the authenticator methods list.
		AuthenticatorListPopupListener listener = new AuthenticatorListPopupListener();
		showNoticePopup(listener);
	}

	public void setSessionType(String sessionType) {
		this.sessionType = sessionType;
	}

	public void endSession() {
		// The running flow is cancelled before the session is finished. Setting the field to null
		// makes a second endSession call skip finishSession.
		TransmitSDK.getInstance().cancelCurrentRunningControlFlow();
		if (sessionServices != null) {
			sessionServices.finishSession();
			sessionServices = null;
		}
	}

	@Override
	public void indicateLoading(boolean isLoading) {
	}

	public Map<String, Object> getClientContext() {
		return clientContext;
	}

	public ConfigurableAuthenticator getAuthenticator2() {
		return authenticator;
	}

	public int getMethodType() {
		return methodType;
	}

	public boolean isSessionActive() {
		return sessionActive;
	}

	@Override
	public void showFibiError(NetworkResult result) {
		ErrorPresenter.showError(TransmitLoginActivity.this, result);
	}

	public void showProgress() {
		fibiHeader.setProgressBarVisibility(true);
	}

	public void hideProgress() {
		fibiHeader.setProgressBarVisibility(false);
	}

	public String getUsername() {
		return username;
	}

	public FibiHeader getHeader() {
		return fibiHeader;
	}

	public void showSettingsChangedError(PromiseFuture<Boolean, Void> future, AuthenticatorType type) {
		hideProgress();
		int iconId;
		int textId;
		// Authenticator types are matched by their declaration order
		switch (type.ordinal()) {
			case 0:
				iconId = R.drawable.transmit_password_icon;
				textId = R.string.transmit_login_password_settings_changed_error;
				break;
			case 1:
				iconId = R.drawable.transmit_finger_print_big;
				textId = R.string.transmit_login_fingerprint_settings_changed_error;
				break;
			case 14:
				iconId = R.drawable.transmit_biometric_big;
				textId = R.string.transmit_login_biometrics_settings_changed_error;
				break;
			default:
				return;
		}

		ButtonsDialog popup = ButtonsDialog.newInstance(iconId, true, false, false, 0, textId,
				R.string.general_close2, 0);
		// The upper button completes the SDK future with true, and exit cancels back to
		// LoginActivity using this type.
		popup.listener = new ChangeAuthenticatorPopupListener(future, type);

		FragmentManager supportFragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

		fragmentTransaction.add(R.id.activityMainLayout, popup,
				ButtonsDialog.class.getCanonicalName());

		ViewUtils.addCanonicalNameAndCommit(ButtonsDialog.class, fragmentTransaction);
	}

	public void showAuthenticatorLockedAlert(AuthenticatorTypeInfo type) {
		// Only sends an analytics event and shows nothing.
		String eventName = getString(R.string.piwik_login_authenticator_locked, type.getType().toString());
		AnalyticsTracker.getInstance().sendEvent("NewLogin", "Alert", eventName, Float.valueOf(0.0F));
	}

	public void cancelAuthenticator(AuthenticatorType auth) {
		// With a null type no analytics event is sent. Otherwise the event text contains the
		// lowercase type name.
		if (auth != null) {
			String eventName = getString(R.string.piwik_login_cancel_authenticator, auth.toString().toLowerCase());
			AnalyticsTracker.getInstance().sendEvent("NewLogin", "Button", eventName, Float.valueOf(0.0F));
		}
		// The activity finishes and LoginActivity opens with FLAG_ACTIVITY_CLEAR_TOP.
		finish();
		Intent intent = new Intent(TransmitLoginActivity.this, LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	public void showNoticePopup(ButtonsDialog.ButtonsDialogListener listener) {

		// Only the notice icon, subtitle2 and a single close button are shown.
		ButtonsDialog popup = ButtonsDialog.newInstance(R.drawable.transmit_notice_icon, false, false, false,
				0, R.string.transmit_buttons_popup_subtitle2, R.string.general_close2, 0);
		popup.listener = listener;

		FragmentManager supportFragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

		fragmentTransaction.add(R.id.activityMainLayout, popup,
				ButtonsDialog.class.getCanonicalName());

		ViewUtils.addCanonicalNameAndCommit(ButtonsDialog.class, fragmentTransaction);
	}

	public void showAllLockedError(String errorMessage) {
		OnClickListener forgotPasswordListener = new ForgotPasswordClickListener();
		final String titleText = getString(R.string.transmit_all_authenticators_locked_login_error_title);
		final String buttonText = getString(R.string.transmit_all_authenticators_locked_login_error_button);

		runOnUIThreadSafe(new Runnable() {
			@Override
			public void run() {
				View view = getWindow().getDecorView().findViewById(android.R.id.content);
				// The current screen is captured and becomes the dialog's icon drawable.
				Bitmap screenShot = SpanUtils.takeScreenshot(view, TransmitLoginActivity.this);

				TwoButtonDialog dialog = TwoButtonDialog.newInstance(false);
				dialog.getArguments().putString("TITLE_KEY", titleText);
				dialog.getArguments().putString("SINGLE_BUTTON_TEXT_KEY", buttonText);
				// The button opens the forgot-password flow, and the image cancels with the
				// Password type.
				dialog.primaryClickListener = forgotPasswordListener;

				dialog.getArguments().putString("CONTENT_KEY", errorMessage);
				dialog.imageClickListener = new OnClickListener() {
					@Override
					public void onClick(View v) {
						cancelAuthenticator(AuthenticatorType.Password);
					}
				};
				dialog.setIconDrawable(new BitmapDrawable(getResources(), screenShot));
				showFragmentInContainer(android.R.id.content, "ALERT_FRAG_TAG", dialog, true);
			}
		});
	}

	public void addBackStackListener(final View view, final String tag) {
		// Adds a new listener on each call. On every back-stack change it checks the top entry by
		// name.
		getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
			@Override
			public void onBackStackChanged() {
				int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
				// With an empty back stack the view keeps its current accessibility setting.
				if (backStackEntryCount == 0) {
					return;
				}
				FragmentManager supportFragmentManager = getSupportFragmentManager();
				String backStackName = supportFragmentManager.getBackStackEntryAt(backStackEntryCount - 1).getName();
				// When the top entry is named tag, only the view itself is left out of
				// accessibility. Otherwise the view and all of its descendants are hidden from
				// accessibility services.
				if (backStackName != null && backStackName.equals(tag)) {
					view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
				} else {
					view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
				}
			}
		});
	}

	public FibiDataRepository getDataRepository() {
		return dataRepository2;
	}

	@Override
	public void showDeleteUserDialog(final FibiNewLoginFragment.DeleteUserListener listener) {
		ButtonsDialog popup = ButtonsDialog.newInstance(R.drawable.transmit_alert_dialog_trash, false, false, true,
				R.string.transmit_popup_remove_user, 0, R.string.transmit_popup_delete_button_text,
				R.string.general_cancel2);
		popup.listener = listener;

		// The delete-user popup is shown through showFragmentInContainer with the shared
		// ALERT_FRAG_TAG, like the other alerts in this activity.
		showFragmentInContainer(R.id.activityMainLayout, "ALERT_FRAG_TAG", popup, true);
	}


	public void setLoginFragment(FibiNewLoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}


	/**
	 * Connects the SDK UI handler's busy indicator to the header's progress bar.
	 */
	public class ProgressListener implements AuthUIHandler.IndicatorListener {

		@Override
		public void onIndicatorChanged(boolean isLoading) {
			fibiHeader.setProgressBarVisibility(isLoading);
		}
	}

	public class LoginResultListener implements LoginRequestHandler.LoginListener {

		@Override
		public void onLoginResult(LoginData loginObject) {
			// The checks run in this order: password change, then login failure or blocked
			// password, then a matching user, then a user mismatch.
			String logedInUsername = loginObject.getLogonServerUser();

			if (loginObject.isPasswordChangeRequired()) {
				// The text "0" becomes 0.0f as the analytics value.
				String failuresNumber = "0";
				// isPasswordChangeOpt1 selects the initial-password label; otherwise the
				// expired-password label is used.
				String passwordChangeValue = getString(loginObject.isPasswordChangeOpt1() ? R.string.user_session_piwik_login_initial_password_name : R.string.user_session_piwik_login_password_expired_name);
				AnalyticsTracker.getInstance().sendEvent("UserSession", "Login", passwordChangeValue, Float.valueOf(failuresNumber));

				fibiHeader.setProgressBarVisibility(false);
				openChangePassword(loginObject);
			} else if (!loginObject.isLoginSucceeded() || loginObject.isPasswordBlocked()) {
				// A password blocked under option 5 gets the all-locked dialog, which leads to the
				// forgot-password page. Other failures show the server's message text.
				if (loginObject.isPasswordChangeOpt5Blocked()) {
					String usernames = getString(R.string.transmit_new_login_locked_password);
					showAllLockedError(usernames);
				} else {
					if (loginObject.isPasswordChangeBlockedOpt3Or4()) {
						String logoutValue = getString(R.string.user_session_piwik_login_password_expired_no_usage_name);
						AnalyticsTracker.getInstance().sendEvent("UserSession", "Login", logoutValue, Float.valueOf(0.0F));
					}
					fibiHeader.setProgressBarVisibility(false);
					showErrorDialog(loginObject.getMessageText());
				}
			} else if (username.equalsIgnoreCase(logedInUsername)) {
				// Success
				if (loginObject.getAccounts() == null || loginObject.getAccounts().isEmpty()) {
					// No accounts for the selected user
					indicateLoading(false);
					showErrorDialog(getString(R.string.login_error_no_accounts));
					return;
				}

				final String loggedInAccountName = username;

				// Save data
				saveLoginData(loginObject);

				// Saving happens first because bindSavedAccount reads the account lists from the
				// repository. The navigation it may start does not stop the cache and analytics
				// updates below from running.
				bindSavedAccount();

				userCache = FibiApplication.instance.getNetworkManager();
				SearchResolverStore cache = userCache;
				String user = loggedInAccountName;
				cache.username = user;
				// The user code is stored in lowercase, while the resolver map keeps the username
				// in its entered case.
				cache.application.getAuthManager().setUserCode(user.toLowerCase());
				// A resolver is added only for a username not seen before, and the whole userIds
				// set is then written to default SharedPreferences with apply().
				if (!cache.resolvers.containsKey(user)) {
					cache.userIds.add(user);
					SearchResolver r = new SearchResolver(cache.application, user);
					cache.resolvers.put(user, r);
					PreferencesStore preferences = cache.application.getAuthManager();
					Set<String> userIds = cache.userIds;
					SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(preferences.context).edit();
					editor.putStringSet("userIds", userIds);
					editor.apply();
				}

				String loginType = "";
				AuthenticatorTypeInfo type;
				// The screen picks the analytics login type. Screens not listed give an empty
				// label.
				switch (screen) {
					case FingerPrintClickX:
						type = AuthenticatorTypeInfo.FingerprintType;
						loginType = type.getType().toString();
						break;
					case PatternClickX:
						type = AuthenticatorTypeInfo.PatternType;
						loginType = type.getType().toString();
						break;
					case PasswordScreenBindUsernameChanged:
					case PasswordClickX:
					case PasswordScreenBindUsernameChangedClickX:
					case OpenPasswordScreen:
						type = AuthenticatorTypeInfo.PasswordType;
						loginType = type.getType().toString();
						break;
					default:
						break;
				}

				String userName = loggedInAccountName;
				String userPiwikId = loginObject.getPiwikEncryptionKey();

				// The analytics user id is tied to the key supplied in the login data.
				AnalyticsTracker.getInstance().setUserId(userName, userPiwikId);
				AnalyticsTracker.getInstance().sendEvent(
						"UserSession",
						"Login",
						getString(R.string.user_session_piwik_login_logout_success_name, userName, loginType), Float.valueOf(0.0F)
				);

			} else {
				fibiHeader.setProgressBarVisibility(false);
				showErrorDialog(getString(R.string.error_general_message));
				// Reports the mismatch after the error dialog has been shown.
				reportAccountChange(logedInUsername, username);
			}
		}

		@Override
		public void onLoginFailed(NetworkResult result) {
			String errorValue = getString(R.string.user_session_piwik_login_logout_failure_name);
			// A null errorCode becomes 0, and any other errorCode must be numeric text for
			// Float.valueOf to parse.
			AnalyticsTracker.getInstance().sendEvent("UserSession", "Login", errorValue, Float.valueOf(result.errorCode == null ? "0" : result.errorCode));
			fibiHeader.setProgressBarVisibility(false);
			showErrorDialog(result.message);
		}
	}

	private class AccountSetListener implements SetAccountRequest.SetAccountListener {

		/**
		 * The account id read from getAccountDisplayNames in bindSavedAccount.
		 */
		private final String accountId;

		AccountSetListener(String accountId) {
			this.accountId = accountId;
		}

		@Override
		public void onAccountSetFailed(NetworkResult data) {
			// A failed account request still goes home, with the login data unchanged.
			goToHome();
		}

		@Override
		public void onAccountSet(SetAccountData result) {
			dataRepository2.getLoginData().setSivugimMenu(result.getAccountMenus());
			// The account is selected by the key "<accountId>-<selectedUsername>", so accountId
			// "12" and user "345" give "12-345".
			dataRepository2.selectAccountByNumber(accountId + "-" + selectedUsername);
			goToHome();
		}
	}

	/**
	 * Only a selected user found at index 1 or later triggers the account request. Index 0 and
	 * not-found (-1) both go straight home. The account id is read at the same index, so
	 * getAccountNumbers and getAccountDisplayNames must stay aligned.
	 */
	private void bindSavedAccount() {
		ArrayList<String> logedInUsers = dataRepository2.getAccountNumbers();
		int userIndex = logedInUsers.indexOf(selectedUsername);
		if (userIndex > 0) {
			String accountId = dataRepository2.getAccountDisplayNames().get(logedInUsers.indexOf(selectedUsername));
			// The request runs through the same LoginRequestHandler that performed the login.
			loginSession.submitRequest(selectedUsername, accountId, new AccountSetListener(accountId));
		} else {
			goToHome();
		}
	}

	private class ChangeAuthenticatorPopupListener implements ButtonsDialog.ButtonsDialogListener {

		private final PromiseFuture<Boolean, Void> future;
		private final AuthenticatorType type;

		public ChangeAuthenticatorPopupListener(PromiseFuture<Boolean, Void> future, AuthenticatorType type) {
			this.future = future;
			this.type = type;
		}

		@Override
		public void onUpperClicked() {
			String eventName = getString(R.string.piwik_login_change_authenticator);
			AnalyticsTracker.getInstance().sendEvent("NewLogin", "Button", eventName, Float.valueOf(0.0F));
			// The popup is popped, then the future is completed with true.
			popBackStack();
			future.complete(true);
		}

		@Override
		public void onLowerClicked() {

		}

		@Override
		public void onExitClicked() {
			cancelAuthenticator(type);
		}
	}

	private class SuccessPopupListener implements ResultAlertFragment.ResultCallback {

		@Override
		public void onConfirm() {
			popBackStack();
			// After the popup, everything from the back-stack entry named by the methods
			// activity's backStackTag, inclusive, is removed as well.
			getSupportFragmentManager().popBackStack(FibiAuthenticationMethodsActivity.backStackTag, 1);
		}
	}

	public class ChooseAuthenticatorPopupListener implements ButtonsDialog.ButtonsDialogListener {

		private final AuthenticatorType type;

		public ChooseAuthenticatorPopupListener(AuthenticatorType type) {
			this.type = type;
		}

		@Override
		public void onUpperClicked() {
			// Without login data the user is sent back to LoginActivity. With login data the
			// activity only finishes and the SDK flow is cancelled.
			if (dataRepository2.getLoginData() == null) {
				cancelAuthenticator(type);
			} else {
				finish();
				TransmitSDK.getInstance().cancelCurrentRunningControlFlow();
			}
		}

		@Override
		public void onLowerClicked() {
			String eventName = getString(R.string.piwik_login_change_authenticator);
			AnalyticsTracker.getInstance().sendEvent("NewLogin", "Button", eventName, Float.valueOf(0.0F));
			popBackStack();

			// After the popup is popped, the current screen decides where the user goes next.
			switch (screen) {
				case ShowSelectAuthenticatorScreen:
				case OtpClickX:
				case OpenPasswordScreen:
					fibiHeader.setBackButtonClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							finish();
						}
					});
					// The screen is changed before the pending control request is cancelled with
					// CancelAuthenticator.
					setScreen(LoginScreen.ShowSelectAuthenticatorScreen);
					cancelPendingFuture();
					break;
				case FingerPrintClickX:
				case BiometricsClickX:
					fibiHeader.setBackButtonClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							finish();
						}
					});
					showAuthenticatorMethods();
					break;
				case PopUpMode:
					// PopUpMode also pops the popup's own named entry inclusively, then cancels
					// the pending control request.
					getSupportFragmentManager().popBackStack("ChooseAuthenticatorsPopUp", 1);
					cancelPendingFuture();
					break;
				case PatternClickX:
					fibiHeader.setBackButtonClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							finish();
						}
					});

					setScreen(LoginScreen.ShowSelectAuthenticatorScreen);
					cancelPendingFuture();
					break;
				default:
					break;
			}
		}

		@Override
		public void onExitClicked() {
			restoreAuthenticatorChooser();
		}
	}

	public void cancelPendingFuture() {
		// Only an unfinished future is completed, so calling this twice is harmless.
		if (pendingFuture != null && !pendingFuture.isDone()) {
			ViewUtils.completeControlRequest(ControlRequestType.CancelAuthenticator, pendingFuture);
		}
	}

	public void openChangePassword(final LoginData data) {
		runOnUIThreadSafe(new Runnable() {
			@Override
			public void run() {
				// The screenshot is stored as a string in the repository as a temporary bitmap.
				View view1 = getWindow().getDecorView().findViewById(android.R.id.content);
				Bitmap screenShot = SpanUtils.takeScreenshot(view1, TransmitLoginActivity.this);
				String tag = ViewUtils.bitmapToString(TransmitLoginActivity.this, screenShot);
				FibiApplication application = (FibiApplication) getApplication();
				application.getDataRepository().setTempBitmap(tag);
			}
		});

		Intent intent = new Intent(this, ChangePasswordActivity.class);
		intent.putExtra("EXTRA_LOGIN_STATUS", data.getLoginStatus());
		// Request code 0 makes onActivityResult finish this activity when ChangePasswordActivity
		// returns.
		startActivityForResult(intent, 0);
	}

	public void setScreen(LoginScreen screen) {
		// Once the screen is PasswordScreenBindUsernameChangedClickX, every later value is
		// replaced by ShowSelectAuthenticatorScreen. For example, setScreen(LockedMethod) then
		// stores ShowSelectAuthenticatorScreen. Assigning the field directly bypasses this rule.
		if (this.screen.equals(LoginScreen.PasswordScreenBindUsernameChangedClickX)) {
			screen = LoginScreen.ShowSelectAuthenticatorScreen;
		}
		this.screen = screen;
	}

	/**
	 * The screen states read by the error routing, the popup listeners and the analytics login
	 * type.
	 */
	public enum LoginScreen { ShowSelectAuthenticatorScreen, PasswordClickX, PasswordScreenBindUsernameChangedClickX, PasswordScreenBindUsernameChanged, PopUpMode, FingerPrintClickX, OtpClickX, PatternClickX, BiometricsClickX, OpenPasswordScreen, LockedMethod, BindError, ExternalConfigError }

	private class MethodsPopupListener implements ButtonsDialog.ButtonsDialogListener {


		@Override
		public void onUpperClicked() {
			// Upper and exit behave the same: the popup is popped, then the methods back stack is
			// popped from backStackTag inclusive.
			popBackStack();
			getSupportFragmentManager().popBackStack(FibiAuthenticationMethodsActivity.backStackTag, 1);
		}

		@Override
		public void onLowerClicked() {
		}

		@Override
		public void onExitClicked() {
			popBackStack();
			getSupportFragmentManager().popBackStack(FibiAuthenticationMethodsActivity.backStackTag, 1);
		}

	}

	private class PopBackPopupListener implements ButtonsDialog.ButtonsDialogListener {

		@Override
		public void onUpperClicked() {
			// Removes only the top back-stack entry, which is normally the popup itself.
			getSupportFragmentManager().popBackStack();
		}

		@Override
		public void onLowerClicked() {
		}

		@Override
		public void onExitClicked() {
			getSupportFragmentManager().popBackStack();
		}

	}

	private class ForgotPasswordClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			// Set first, so that onResume returns to LoginActivity when the user comes back from
			// the page.
			autoCancel = true;

			Fragment dialog = getSupportFragmentManager().findFragmentByTag("ALERT_FRAG_TAG");
			// The alert is removed by its ALERT_FRAG_TAG tag before the web page opens.
			ViewUtils.removeFragment(TransmitLoginActivity.this, dialog);

			openForgotPasswordPage();
		}
	}

	private void goToHome() {
		// Both outcomes of the account request and the direct path in bindSavedAccount go through
		// here.
		navigateToHome();
	}

	public void cancelFingerprintPrompt() {
		// Copied to a local variable so the null check and the onCancel call use the same
		// reference.
		FingerprintPromptControllerListener listener = fingerprintListener;
		if (listener != null) {
			listener.onCancel();
		}
	}


	private class AuthenticatorListPopupListener implements ButtonsDialog.ButtonsDialogListener {

		@Override
		public void onUpperClicked() {
			// Upper and exit behave the same: the notice is popped and a new methods list fragment
			// is shown.
			popBackStack();
			showAuthenticatorMethods();
		}

		@Override
		public void onLowerClicked() {

		}

		@Override
		public void onExitClicked() {
			popBackStack();
			showAuthenticatorMethods();
		}
	}

}
