package com.evnenix.ui.entrance.new_login;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;

import app.databinding2.ScrollDetailsBinding;
import app.ui.base.PermissionFragment;
import app.auth.session.TransmitLoginActivity;
import fibi.login.listeners.LoginFragmentListener;
import fibi.login.listeners.KeyboardHidingScrollListener;
import fibi.login.listeners.RunnableCompletionListener;
import fibi.login.listeners.UsernameSmoothScroller;
import fibi.login.listeners.UsernameAdapter;
import fibi.login.listeners.LoginTextWatcher;
import app.databinding.BaseActivity;
import app.databinding.ErrorListener;

import app.session.AnalyticsTracker;
import app.session.PreferencesStore;
import app.network.NetworkManager;
import app.authentication.AuthenticatorTypeInfo;
import ui.changepassword.PasswordValidator;
import app.ui.alert.ButtonsDialog;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.ui.entrance.new_login.views.FibiNewLoginEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;
import com.google.gson.annotations.SerializedName;
import com.ixvevio.core.utility.StringUtil;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PasswordInput;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.sdk.UserInfo;
import com.ts.mobile.sdk.util.ObservableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login Fragment View class,
 * navigation and authentication results are handled by the host activity which implements LoginCallbacks
 */
public class FibiNewLoginFragment extends PermissionFragment {
  // region members
  public PasswordValidator inputValidator = new PasswordValidator();
  /**
   * Receives the result of every bind or authenticate future started by startLogin; created near
   * the end of onCreateView, so no login may start before then.
   */
  public ObservableFuture.Listener<AuthenticationResult, AuthenticationError> authListener;
  public ScrollDetailsBinding binding;
  /**
   * Set by the login button and cleared by the next username focus change, so the focus loss
   * caused by pressing login does not run the username-commit logic a second time.
   */
  public boolean loginRequested;
  public TransmitLoginActivity activity;
  /**
   * Username the current login or back action is aimed at; chosen from the selection when the
   * field is masked, otherwise from the typed text.
   */
  public String pendingUsername;
  public RecyclerView recyclerView;
  /**
   * Upper bound shared by the username field's LengthFilter and by validateCredentials, which
   * applies it to passwords as well.
   */
  public int maxUsernameLength = 15;
  public LoginCallbacks callbacks;
  /**
   * Username passed in the arguments under CHANGED_BOUND_EXTRA; when set it wins over every other
   * preselection, and deleting a user clears it.
   */
  public String initialUsername;
  /**
   * Pixel heights of the user list when fully expanded with one entry or with several, read at the
   * end of onCreateView and scaled by setAnimationRecyclerView.
   */
  public int singleItemHeight;
  public int multipleItemsHeight;
  public String defaultRegionPrefix = "091";
  public static final String EXTRA_PROCESS_TYPE = "PROCCESS_TYPE";
  public static final String EXTRA_BOUND_USERNAME_CHANGED = "BOUND_USERNAME_CHANGED";
  public static final String EXTRA_PASSWORD = "PASSWORD_KEY";
  public static final String EXTRA_LOGIN = "LOGIN";
  /**
   * Raw usernames at the same indices as the masked strings given to the adapter, so a list
   * position means the same user in both; DeleteUserListener relies on this.
   */
  public List<String> usernames = new ArrayList<>();
  // endregion
  public String selectedUsername;
  /**
   * Set as soon as an expand or collapse animation starts, not when it ends.
   */
  public boolean dropdownExpanded = false;
  /**
   * Username the login flow is currently tied to; startLogin overwrites it when the user changes,
   * and the back button compares it with the field to decide the next screen.
   */
  public String boundUsername;
  public LinearLayoutManager layoutManager;
  public UsernameAdapter userListAdapter;
  public EditText usernameEditText;
  public EditText passwordEditText;
  public UsernameFocusListener focusListener;
  public LoginClickListener loginClickListener;
  public PreferencesStore userStore;
  public FibiFontTextView errorTextView;
  public View errorView;

  /**
   * Builds the view and fixes the screen's starting state: reads the arguments, builds the masked
   * user list, attaches the listeners, selects a username, then locks parts of the form when an
   * authenticator, auto login or pending flag is active.
   */
  @NonNull
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(
        inflater,
        R.layout.new_login_fragment,
        container,
        false);
    recyclerView = binding.footerBinding.userList;
    layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    activity = (TransmitLoginActivity) getActivity();
    activity.getHeader().setTitle("");
    activity.fibiHeader.setProgressBarVisibility(false);
    if (getArguments() != null) {
      initialUsername = getArguments().getString("CHANGED_BOUND_EXTRA");
      boundUsername = initialUsername;
    }
    // Back button logic: a pending authenticator reopens the authenticator chooser; with no bound
    // user, an active session or a finished pending future the password authenticator is
    // cancelled; otherwise the next screen depends on whether the username in the field differs
    // from the bound one.
    activity.getHeader().setBackButtonClickListener(view -> {
      if (activity.getPendingAuthenticator() != null) {
        activity.showChooseAuthenticatorsPopUp(AuthenticatorType.Password);
      } else {
        if (boundUsername == null || activity.isSessionActive()) {
          activity.cancelAuthenticator(AuthenticatorType.Password);
        } else {
          if ((activity.getPendingFuture() != null)
              && (activity.getPendingFuture().isDone())) {
            activity.cancelAuthenticator(AuthenticatorType.Password);
            return;
          }
          String currBoundUsername = boundUsername;
          String etUsername = usernameEditText.getText().toString();
          boolean boundChanged = false;
          // Masked text means the user picked from the list, so selectedUsername, not the field
          // text, is compared with the bound username.
          if (etUsername.contains("\u2022")) {

            if (!selectedUsername.equals(currBoundUsername)) {
              boundChanged = true;
              pendingUsername = selectedUsername;
            } else {
              pendingUsername = currBoundUsername;
            }
          } else if (!etUsername.isEmpty() && !etUsername.equals(currBoundUsername)
              && !etUsername.equals(currBoundUsername)) {
            pendingUsername = etUsername;
            boundChanged = true;
          } else {
            // the user didn't change the username and wants to go back, so the pending username is
            // the current bound username
            pendingUsername = currBoundUsername;
          }
          if (boundChanged) {
            activity.setScreen(TransmitLoginActivity.LoginScreen.PasswordScreenBindUsernameChangedClickX);

            activity.showBoundUsername(pendingUsername);
          } else {
            activity.setScreen(TransmitLoginActivity.LoginScreen.PasswordClickX);
          }
          activity.cancelPendingFuture();
        }
      }
    });
    callbacks = activity;
    // The stored user code is listed first and then each SDK user except that one, so it appears
    // once. Example: stored "b", SDK users a, b, c gives b, a, c.
    List<UserInfo> userInfos = TransmitSDK.getInstance().getUsersInfo();
    List<String> usernamesDisplay = new ArrayList<>();
    userStore = FibiApplication.instance.getAuthManager();
    String currUserName = userStore.getUserCode();
    usernames = new ArrayList<>();
    if (currUserName != null) {
      usernames.add(currUserName);
      usernamesDisplay.add(maskUsername(currUserName));
    }
    for (int i = 0; i < userInfos.size(); i++) {
      String username = userInfos.get(i)
          .getUserId();
      if (!username.equals(currUserName)) {
        usernames.add(username);
        usernamesDisplay.add(maskUsername(username));
      }
    }
    userListAdapter = new UsernameAdapter(usernamesDisplay, new UserListListener());

    recyclerView.setAdapter(userListAdapter);

    usernameEditText = binding.footerBinding.usernameInput.getEditText();
    passwordEditText = binding.footerBinding.passwordInput.getEditText();
    focusListener = new UsernameFocusListener();

    binding.footerBinding.usernameInput.setETFocusListener(focusListener);
    binding.footerBinding.passwordInput.setETFocusListener(focused -> {
      if (dropdownExpanded && focused) {
        collapseUserList();
      }
    });

    LoginTextWatcher loginButtonEnabler = new LoginTextWatcher(this);
    binding.footerBinding.usernameInput.getEditText()
        .addTextChangedListener(loginButtonEnabler);

    binding.footerBinding.passwordInput.getEditText()
        .addTextChangedListener(loginButtonEnabler);
    // Usernames are capped at maxUsernameLength characters and passwords at 14.
    InputFilter[] filtersUser = new InputFilter[1];
    filtersUser[0] = new InputFilter.LengthFilter(maxUsernameLength);
    binding.footerBinding.usernameInput.getEditText()
        .setFilters(filtersUser);
    InputFilter[] filtersPass = new InputFilter[1];
    filtersPass[0] = new InputFilter.LengthFilter(14);
    binding.footerBinding.passwordInput.getEditText()
        .setFilters(filtersPass);

    binding.headerBinding.forgotPasswordButton.setOnClickListener(view -> {
      String buttonText = getString(R.string.piwik_forgot_password);
      AnalyticsTracker.getInstance().sendEvent("NewLogin", "Login", buttonText, 0f);
      callbacks.onForgotPasswordClick();
    });
    binding.headerBinding.registerButton.setOnClickListener(view -> {
      callbacks.onRegisterClick();
    });
    loginClickListener = new LoginClickListener();
    binding.headerBinding.loginButton.setOnClickListener(loginClickListener);
    int numUsers = usernames.size();
    // The dropdown can be opened only when more than one username is known; with one or none the
    // arrow is hidden below.
    if (numUsers > 1) {
      ExpandClickListener expandClickListener = new ExpandClickListener();
      binding.footerBinding.usernameInput.setExpandBtnListener(expandClickListener);
      usernameEditText.setOnClickListener(expandClickListener);
    }
    String currentUsername = userStore.getUserCode();
    // A second-authentication host supplies its own username, which replaces both the bound and
    // the current username.
    if (activity instanceof TransmitSecondAuthenticationActivity && activity.getUsername() != null) {
      boundUsername = activity.getUsername();
      currentUsername = boundUsername;
    } else if (boundUsername == null) {
      boundUsername = currentUsername;
    }
    if (numUsers <= 1) {
      binding.footerBinding.usernameInput.getExpandArrow()
          .clearAnimation();
      binding.footerBinding.usernameInput.getExpandArrow()
          .setVisibility(View.GONE);
    }
    // Preselection order: the argument username, else an empty field when no user is known, else,
    // without an active session, the stored user code if it is listed, or the first listed user.
    if (initialUsername != null) {
      // initial username supplied by login activity
      selectedUsername = initialUsername;
      binding.footerBinding.usernameInput.setText(maskUsername(initialUsername));
      binding.footerBinding.passwordInput.requestFocus();
    } else if (numUsers < 1) {
      binding.footerBinding.usernameInput.setText("");
    } else {
      if (!activity.isSessionActive()) {
        if (currentUsername != null && usernames.indexOf(currentUsername) != -1) {
          selectedUsername = currentUsername;
          binding.footerBinding.usernameInput.setText(maskUsername(currentUsername));
        } else {
          selectedUsername = usernames.get(0);
          binding.footerBinding.usernameInput.setText(maskUsername(usernames.get(0)));
        }
      }
      binding.footerBinding.passwordInput.requestFocus();
    }

    binding.detailsLayout.setOnTouchListener(new EditTouchListener());

    binding.mainScroll.getViewTreeObserver()
        .addOnScrollChangedListener(new ScrollKeyboardListener());
    binding.footerBinding.userList.addOnScrollListener(new KeyboardHidingScrollListener(this));
    binding.footerBinding.usernameInput.setOnKeyListener((v, keyCode, event) -> {
      if (keyCode == KeyEvent.KEYCODE_ENTER) {
        binding.footerBinding.usernameInput.clearFocus();
        binding.footerBinding.passwordInput.requestFocus();
        return true;
      }
      return false;
    });
    binding.footerBinding.passwordInput.setOnKeyListener((v, keyCode, event) -> {
      // Enter on the password field: key-down hides the keyboard, collapses the list, moves focus
      // to the password and presses login; key-up shows the keyboard again. Both are consumed so
      // the field gets no raw Enter.
      if (keyCode == KeyEvent.KEYCODE_ENTER
          && event.getAction() == KeyEvent.ACTION_UP) {
        ViewUtils.showKeyboard(getContext(), v);
        return true;
      } else if (keyCode == KeyEvent.KEYCODE_ENTER
          && event.getAction() == KeyEvent.ACTION_DOWN) {
        ViewUtils.hideKeyboard(getContext(), v);
        collapseUserList();
        binding.footerBinding.usernameInput.clearFocus();
        binding.footerBinding.passwordInput.requestFocus();
        binding.headerBinding.loginButton.performClick();
        return true;
      }
      return false;
    });
    authListener = new LoginFragmentListener(this);
    passwordEditText.setInputType(
      InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    // check pending authenticator
    if (activity.getPendingAuthenticator() != null) {
      // pending fragment
      binding.footerBinding.usernameInput.hideExpandArrow();
      usernameEditText.setEnabled(false);
      binding.bottomCard.setVisibility(View.GONE);
      binding.headerBinding.registerDivider.setVisibility(View.GONE);
      binding.headerBinding.registerButton.setVisibility(View.GONE);
    } else if (activity.autoLoginFlag) {
      // auto login
      binding.footerBinding.usernameInput.hideExpandArrow();
      usernameEditText.setEnabled(false);
      binding.headerBinding.registerDivider.setVisibility(View.GONE);
      binding.headerBinding.registerButton.setVisibility(View.GONE);
    }
    /* disable login header from accessibility */
    activity.getHeader().setHeaderAccessibility(false);
    activity.getHeader().clearStartActions();
    activity.getHeader().clearEndActions();
    activity.addBackStackListener(binding.getRoot(), TransmitLoginActivity.loginFragmentTag);

    String usernameText = activity.getString(R.string.login_user_code);
    usernameText = new StringBuilder().append(usernameText)
        .append(", ")
        .toString();
    binding.footerBinding.usernameInput.setContentDescription(usernameText);

    String passwordText = activity.getString(R.string.login_password);
    passwordText = new StringBuilder().append(passwordText)
        .append(", ")
        .toString();
    binding.footerBinding.passwordInput.setContentDescription(passwordText);

    // The pending flag locks the username and hides the forgot, register and divider views while
    // keeping their layout space.
    if (activity.pendingFlag) {
      usernameEditText.setEnabled(false);
      binding.footerBinding.usernameInput.hideExpandArrow();
      binding.headerBinding.forgotPasswordButton.setVisibility(View.INVISIBLE);
      binding.headerBinding.registerButton.setVisibility(View.INVISIBLE);
      binding.headerBinding.registerDivider.setVisibility(View.INVISIBLE);
    }

    // Focus is dropped from the username first so only the argument case ends with the password
    // focused.
    usernameEditText.clearFocus();
    if (initialUsername != null) {
      passwordEditText.requestFocus();
    }

    singleItemHeight = getResources().getDimensionPixelSize(R.dimen.transmit_recyclerview_one_item);
    multipleItemsHeight = getResources().getDimensionPixelSize(R.dimen.transmit_recyclerview_multiple_items);
    return binding.getRoot();
  }

  /**
   * Each time the screen returns, focus goes to the username field when it is empty, otherwise to
   * the password field.
   */
  @Override
  public void onResume() {
    super.onResume();
    FibiNewLoginEditText etToFocus = (binding.footerBinding.usernameInput.getEditText()
        .getText()
        .toString()
        .equals(""))
        ? binding.footerBinding.usernameInput
        : binding.footerBinding.passwordInput;
    etToFocus.getEditText()
        .requestFocus();
  }

  // region private class UsernameFocusListener implements FocusListener
  private class UsernameFocusListener implements FibiNewLoginEditText.FocusListener {
    /**
     * Reacts to the username field gaining or losing focus. Gaining focus opens the list if the
     * arrow is visible and clears masked text for fresh typing. Losing focus with typed, valid
     * text starts a login when it differs from the bound user or a session is active, or when it
     * is not a known username; otherwise the bound username is shown masked again.
     */
    @Override
    public void onFocusChanged(boolean hasFocus) {
      if (loginRequested) {
        loginRequested = false;
        return;
      }
      String etUsername;

      if (!dropdownExpanded && hasFocus &&
          binding.footerBinding.usernameInput.getExpandArrow()
          .getVisibility() == View.VISIBLE) {
        expandUserList();
      }
      etUsername = usernameEditText.getText()
          .toString()
          .trim();
      // Writing back the trimmed text makes the field hold exactly what is validated and compared
      // below.
      usernameEditText.setText(etUsername);

      if (hasFocus) {
        if (etUsername.contains("\u2022")) {
          usernameEditText.setText("");
          return;
        } else {
          return;
        }
      }
      if (etUsername.contains("\u2022")) {
        return;
      }
      // An empty field while a user is bound is treated as unfinished input, so only the keyboard
      // is hidden.
      if (StringUtil.isNullOrEmpty(etUsername)) {
        // attempting to login with empty username
        if (!StringUtil.isNullOrEmpty(boundUsername)) {
          // wait for user to enter username
          getHostActivity().hideSoftKeyboard();
          return;
        }
      }

      if (!validateCredentials(etUsername, false)) {
        getHostActivity().hideSoftKeyboard();
        return;
      }
      getHostActivity().setScreen(TransmitLoginActivity.LoginScreen.PasswordClickX);
      if (!etUsername.isEmpty() || boundUsername == null) {
        // equalsIgnoreCase means "ABC" and "abc" count as the bound user and do not restart the
        // login.
        if (!etUsername.equalsIgnoreCase(boundUsername) || getHostActivity().isSessionActive()) {
          // username supplied is different from currently bound user
          pendingUsername = etUsername;
          if (pendingUsername.isEmpty()) {
            return;
          }
          startLogin(pendingUsername, true);
          return;
        }
        if (!usernames.contains(etUsername)) {
          startLogin(etUsername, true);
          return;
        }
        if (boundUsername == null) {
          return;
        }
      }
      // same username supplied - no need to restart authentication
      usernameEditText.setText(maskUsername(boundUsername));
    }
  }
  // endregion

  public final void collapseUserList() {
    // Collapses the list: the arrow rotates back from 180 to 0 degrees around its centre and holds
    // that pose through fillAfter, while the animator drives setAnimationRecyclerView from 1 to 0
    // over 500 ms.
    RotateAnimation anim = new RotateAnimation(180.0f, 0.0f, Animation.RELATIVE_TO_SELF,
        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    anim.setFillAfter(true);
    anim.setDuration(500);

    binding.footerBinding.usernameInput.getExpandArrow()
        .startAnimation(anim);
    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "animationRecyclerView", 1.0f, 0.0f);
    objectAnimator.setDuration(500);
    objectAnimator.start();
    dropdownExpanded = false;
  }

  public final void expandUserList() {
    // Mirror of collapseUserList, plus a smooth scroll to the first entry so the top of the list
    // is shown as it opens.
    RotateAnimation anim = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF,
        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    anim.setFillAfter(true);
    anim.setDuration(500);
    binding.footerBinding.usernameInput.getExpandArrow()
        .startAnimation(anim);
    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "animationRecyclerView", 0.0f, 1.0f);
    objectAnimator.setDuration(500);
    objectAnimator.start();
    RecyclerView.SmoothScroller smoothScroller = new UsernameSmoothScroller(this, activity);
    smoothScroller.setTargetPosition(0);
    layoutManager.startSmoothScroll(smoothScroller);
    dropdownExpanded = true;
  }

  /**
   * With boundChanged the username becomes the new boundUsername before logout and is sent as the
   * changed bound username; the password is sent as null and the field cleared, since it belonged
   * to the previous user. Otherwise the typed password is sent, with an empty one sent as null.
   */
  public void startLogin(final String username, boolean boundChanged) {
    activity.hideSoftKeyboard();
    activity.fibiHeader.setProgressBarVisibility(true);
    final JSONObject context = new JSONObject();
    Map customData = new HashMap<>();
    customData.put(EXTRA_PROCESS_TYPE, EXTRA_LOGIN);
    if (boundChanged) {
      customData.put(EXTRA_BOUND_USERNAME_CHANGED, username);
      boundUsername = username;
      customData.put(EXTRA_PASSWORD, null);
      passwordEditText.setText("");
    } else {
      String pass = passwordEditText.getText()
          .toString();
      customData.put(EXTRA_PASSWORD, StringUtil.isNullOrEmpty(pass) ? null : pass);
    }

    // log out, then bind the user if not bound yet, otherwise authenticate
    logoutThen(() -> {
      ObservableFuture<AuthenticationResult, AuthenticationError> future;
      // Bind is used only for a user the SDK holds no binding for; a bound user is authenticated
      // with the "Login" policy.
      if (!TransmitSDK.getInstance().isBoundForUser(username)) {
        future = TransmitSDK.getInstance().bind(username, context, customData);
      } else {
        future = TransmitSDK.getInstance()
            .authenticate(username, "Login", context, customData);
      }

      future.addListener(authListener);
    });
  }

  /**
   * Hides the binding's error view while keeping its layout space.
   */
  public void hideErrorView() {
    binding.headerBinding.errorView.setVisibility(View.INVISIBLE);
  }

  /**
   * Stops the progress bar and hides the keyboard before showing the message, so a failed check
   * does not look busy.
   */
  public final void reportValidationError(String errorMessage) {
    activity.fibiHeader.setProgressBarVisibility(false);
    getHostActivity().hideSoftKeyboard();
    showErrorMessage(errorMessage);
  }

  /**
   * Returns true when the credential passes. For a password (usingInputValidator true) the
   * validator result must be neither -1 nor -2; for a username it must match ^[a-zA-Z0-9]+$. Both
   * must have at most maxUsernameLength characters. Example: "user_1" fails the pattern, and a
   * 16-character password fails the length check.
   */
  public final boolean validateCredentials(String credential, boolean usingInputValidator) {
    if (NetworkManager.Environment.FIBI_MOBILE_NATIVE_PROD == NetworkManager.Environment.FIBI_TESTING_SERVER_T) {
      return true;
    }
    int validationResult = inputValidator.validateFormat(credential);
    if (usingInputValidator && validationResult == -1) {
      // password isn't correct
      activity.fibiHeader.setProgressBarVisibility(false);
      binding.footerBinding.passwordInput.clearFocus();
      activity.hideSoftKeyboard();
      showErrorMessage(getString(R.string.transmit_new_login_user_password_general_error));
      return false;
    }
    boolean isUnder15 = credential.length() <= maxUsernameLength;

    if (isUnder15 && (usingInputValidator ? validationResult != -2 :
            Pattern.compile("^[a-zA-Z0-9]+$", Pattern.CASE_INSENSITIVE)
                    .matcher(credential).matches())) {
      return true;
    } else {
      reportValidationError(getString(R.string.transmit_new_login_user_password_general_error));
      return false;
    }
  }

  /**
   * Reads code from the additional_data object in the error data: 1 shows an inline message, 2
   * shows the locked screen and popup, 7 shows nothing, and any other code shows the general
   * finish dialog. Data without that JSON falls to the catch block.
   */
  public void handleAuthError(AuthenticationError error) {
    Context context = usernameEditText.getContext();
    ViewUtils.hideKeyboard(context, passwordEditText);

    JSONObject jsonObject;
    try {
      jsonObject = (JSONObject) error.getData()
          .get("additional_data");
      int errorCode = (int) jsonObject.get("code");
      switch (errorCode) {
        case 1: {
          String message = (String) ((JSONObject) error.getData()
              .
                  get("additional_data")).get("message");
          // When the server message equals defaultRegionPrefix the general credentials error is
          // shown; any other message shows the locked-username text.
          showErrorMessage(message.equals(defaultRegionPrefix) ? context.getString(R.string.transmit_new_login_user_password_general_error)
              : context.getString(R.string.transmit_new_login_locked_username));
          break;
        }
        case 2:

          activity.setScreen(TransmitLoginActivity.LoginScreen.LockedMethod);
          String strLock = context.getString(R.string.transmit_new_login_locked_password);
          activity.showAllLockedError(strLock);
          break;
        case 7:
          break;
        default:
          activity.showFinishMessage(getString(R.string.transmit_new_general_error), "DIALOG_TAG_TRANSMIT_ERROR");
      }
    } catch (JSONException e) {
      e.printStackTrace();
      // A user cancellation with no readable error code ends silently; other such errors show the
      // general finish dialog.
      if (error.getErrorCode()
          .equals(AuthenticationErrorCode.UserCanceled)) {
        return;
      }
      activity.showFinishMessage(getString(R.string.transmit_new_general_error), "DIALOG_TAG_TRANSMIT_ERROR");
    }
  }

  /**
   * The login flow ended with the error. The password session has already shown it here through
   * handleAuthError, and the activity chooses its popup next, so only the keyboard is put away.
   */
  public void onAuthenticationError(AuthenticationError error) {
    ViewUtils.hideKeyboard(usernameEditText.getContext(), passwordEditText);
  }

  @SerializedName("setAnimationRecyclerView")
  @Keep
  public void setAnimationRecyclerView(float value) {
    recyclerView.setAlpha(value);
    ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
    int originHeight = usernames.size() == 1 ? singleItemHeight : multipleItemsHeight;
    // The list fades and shrinks together; the +1 keeps one pixel at value 0. Example: with a
    // height of 200 px, value 0.5 gives 101 px and value 0 gives 1 px.
    params.height = (int) (value * originHeight + 1);
    recyclerView.setLayoutParams(params);
  }

  // region public interface LoginCallbacks
  public interface LoginCallbacks extends ErrorListener {
    /**
     * Host callbacks: the result of a finished login, showing a changed bound username, register
     * and forgot-password navigation, and the delete-user confirmation.
     */
    void handleAuthResult(AuthenticationResult authResult, String userName, String password);

    void showBoundUsername(String boundUsername);

    void onRegisterClick();

    void onForgotPasswordClick();

    void showDeleteUserDialog(DeleteUserListener deleteUserListener);
  }
  // endregion

  public final String maskUsername(String username) {
    int length = username.length();
    if (length == 0) {
      return "";
    }
    int numCharToMask = length - 3;
    if (numCharToMask > 0) {
      char[] charArray = new char[numCharToMask];
      Arrays.fill(charArray, (char) 0x2022);
      String masked = new String(charArray);
      username = new StringBuilder(masked)
          .append(username.substring(numCharToMask))
          .toString();
    }
    return username;
  }

  /**
   * Starts an SDK logout and hands the task, with this fragment, to RunnableCompletionListener on
   * the logout future; startLogin and user deletion both go through here.
   */
  public final void logoutThen(Runnable task) {
    TransmitSDK.getInstance().logout()
        .addListener(new RunnableCompletionListener(this, task));
  }

  /**
   * Uses the views looked up in onViewCreated, so it must not run before that callback. Copying
   * the text into the content description and moving accessibility focus there makes screen
   * readers announce the message.
   */
  public void showErrorMessage(String errorMessage) {
    errorView.setVisibility(View.VISIBLE);
    errorTextView.setVisibility(View.VISIBLE);
    errorTextView.setText(errorMessage);
    errorTextView.setContentDescription(errorTextView.getText()
        .toString());
    ViewUtils.setAccessibilityFocus(errorTextView, this);
  }

  /**
   * Finds the error views inside the buttons container; showErrorMessage depends on these two
   * fields.
   */
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    errorView = view.findViewById(R.id.buttons)
        .findViewById(R.id.errorView);
    errorTextView = errorView.findViewById(R.id.errorTextView);
  }

  // region public class UserListListener implements UsernameSelectionListener
  public class UserListListener implements UsernameAdapter.UsernameSelectionListener {
    /**
     * Gives the adapter's selection callbacks a reference to this fragment.
     */
    public final FibiNewLoginFragment fragment = FibiNewLoginFragment.this;
  }
  // endregion

  // region public class DeleteUserListener implements ButtonsDialogListener
  public class DeleteUserListener implements ButtonsDialog.ButtonsDialogListener {
    /**
     * Index into usernames of the user the dialog was opened for.
     */
    private final int position;

    public DeleteUserListener(int position) {
      this.position = position;
    }

    /**
     * Confirm: with loading shown, logs out, clears the user's SDK data while ignoring any
     * exception, and removes the name from usernames. If it was the stored or bound user, the
     * stored code, selection and field are cleared. The masked list is rebuilt from usernames so
     * indices stay aligned, then the dialog entry is popped.
     */
    @Override
    public void onUpperClicked() {
      callbacks.indicateLoading(true);
      logoutThen(() -> {
        try {
          TransmitSDK.getInstance()
              .clearDataForUser(usernames.get(position));
        } catch (Exception e) {
        }
        // remove(position) returns the removed name, so the rest of this block runs only when a
        // non-null entry was removed.
        String removed = usernames.remove(position);
        if (removed != null) {
          String buttonText = getString(R.string.piwik_delete_user, removed);
          AnalyticsTracker.getInstance().sendEvent("NewLogin", "Login", buttonText, 0f);
          callbacks.indicateLoading(false);
          if (removed.equals(userStore.getUserCode()) || removed.equals(boundUsername)) {
            userStore.setUserCode(null);
            selectedUsername = null;
            usernameEditText.setText("");
          }
          collapseUserList();
          initialUsername = null;
          List<String> usernamesDisplay = new ArrayList<>();
          for (int i = 0; i < usernames.size(); i++) {
            String username = usernames.get(i);
            usernamesDisplay.add(maskUsername(username));
          }
          userListAdapter.usernames = usernamesDisplay;
          userListAdapter.notifyDataSetChanged();
          getFragmentManager().popBackStack();
        }
        usernameEditText.clearFocus();
      });
    }

    @Override
    public void onLowerClicked() {
      // pressed cancel, just remove the dialog
      collapseUserList();
      getFragmentManager().popBackStack();
      usernameEditText.clearFocus();
    }

    /**
     * Same handling as onLowerClicked, so closing the dialog any way leaves the list collapsed and
     * the username unfocused.
     */
    @Override
    public void onExitClicked() {
      // pressed cancel, just remove the dialog
      collapseUserList();
      getFragmentManager().popBackStack();
      usernameEditText.clearFocus();
    }
  }
  // endregion

  // region private class EditTouchListener implements OnTouchListener
  private class EditTouchListener implements View.OnTouchListener {
    /**
     * Time of the last ACTION_DOWN, compared on ACTION_UP against the tap timeout.
     */
    private long touchDownTime;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      // While the username has focus, the down event is consumed; an up within the tap timeout
      // counts as a tap outside, which clears focus and, if the list is open, clicks the arrow so
      // its listener collapses the list. A touch while the password is focused clears that focus
      // and hides the keyboard.
      if (binding.footerBinding.usernameInput.hasFocus()) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          touchDownTime = System.currentTimeMillis();
          return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
          // check if this was a long touch
          if (System.currentTimeMillis() - touchDownTime < ViewConfiguration.getTapTimeout()) {
            // not a long touch
            binding.footerBinding.usernameInput.clearFocus();
            if (isDropdownExpanded()) {
              binding.footerBinding.usernameInput.getExpandArrow()
                  .performClick();
            }
          }
        }
      }
      if (binding.footerBinding.passwordInput.hasFocus()) {
        binding.footerBinding.passwordInput.clearFocus();
        getHostActivity().hideSoftKeyboard();
      }
      return false;
    }
  }

  /**
   * Runs the login button. Masked usernames skip the username check because they come from the
   * list. The password always goes through the validator. When the host still has an unfinished
   * future for the same user, the password completes it; otherwise startLogin runs with the
   * computed boundChanged.
   */
  private class LoginClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
      loginRequested = true;
      ViewUtils.hideKeyboard(getActivity(), view);
      String username = getUsernameField().getText()
          .toString()
          .trim();
      getUsernameField().setText(username);
      if (!username.contains("\u2022") && !validateCredentials(username, false)) {
        return;
      }
      String password = getPasswordField().getText()
          .toString();
      if (!validateCredentials(password, true)) {
        return;
      }
      ((BaseActivity) getHostActivity()).fibiHeader.setProgressBarVisibility(true);
      setPendingUsername(username.contains("\u2022") ? getSelectedUsername() : username);
      // Example: bound user "a" with the list selection "a" gives false, so an open password
      // prompt can be answered; typing "b" gives true and restarts the login.
      boolean boundChanged = !getPendingUsername().equals(getBoundUsername());
      if (getHostActivity().getPendingFuture() != null &&
          !getHostActivity().getPendingFuture()
          .isDone() && !boundChanged) {
        // passing password to password authenticator
        // auth listener is still the same
        PasswordInput passwordInput = PasswordInput.create(password);
        getHostActivity().getPendingFuture()
            .complete(InputOrControlResponse.createInputResponse(passwordInput));
        return;
      }
      // passing username if bound
      // username to bind if not bound
      startLogin(getPendingUsername(), boundChanged);
    }
  }
  // endregion

  private class ExpandClickListener implements View.OnClickListener {
    /**
     * Toggles the list; the visibility check guards the case where the arrow was hidden because
     * there is at most one user.
     */
    @Override
    public void onClick(View view) {
      if (binding.footerBinding.usernameInput.getExpandArrow()
          .getVisibility() == View.GONE) {
        return;
      }
      if (!isDropdownExpanded()) {
        // expand user list
        expandUserList();
        getUsernameField().requestFocus();
      } else {
        // usernames are expanded, collapse
        collapseUserList();
      }
    }
  }

  /**
   * After scrolling away from the top, shows the keyboard again for whichever field has focus,
   * unless a bound user differs from the current selection.
   */
  private class ScrollKeyboardListener implements ViewTreeObserver.OnScrollChangedListener {
    @Override
    public void onScrollChanged() {
      if (binding.mainScroll.getScrollY() == 0) {
        // fragment has been scrolled to the top, do nothing
        return;
      }
      if (getBoundUsername() != null && !getBoundUsername().equals(getSelectedUsername())) {
        return;
      }
      if (getUsernameField().hasFocus()) {
        getHostActivity().showSoftKeyboard(getUsernameField());
      } else if (getPasswordField().hasFocus()) {
        getHostActivity().showSoftKeyboard(getPasswordField());
      }
    }
  }

  /*
   * GETTERS AND SETTERS
   * PLEASE KEEP ALL GETTERS/SETTERS HERE TO KEEP THE CODE CLEAN AND FOLLOW THE NAMING PATTERN
   */
  public EditText getPasswordField() {
    return passwordEditText;
  }

  public LoginCallbacks getCallbacks() {
    return callbacks;
  }

  public EditText getUsernameField() {
    return usernameEditText;
  }

  public UsernameAdapter getUserListAdapter() {
    return userListAdapter;
  }

  public String getPendingUsername() {
    return pendingUsername;
  }

  /**
   * Like the other setters here, it returns the value it just assigned.
   */
  public String setPendingUsername(String username) {
    return pendingUsername = username;
  }

  public List getUsernames() {
    return usernames;
  }

  public PreferencesStore getUserStore() {
    return userStore;
  }

  public boolean isLoginRequested() {
    return loginRequested;
  }

  public boolean setLoginRequested(boolean loginRequested) {
    return this.loginRequested = loginRequested;
  }

  public String getSelectedUsername() {
    return selectedUsername;
  }

  public String setSelectedUsername(String selectedUsername) {
    return this.selectedUsername = selectedUsername;
  }

  public String getBoundUsername() {
    return boundUsername;
  }

  public String setBoundUsername(String boundUsername) {
    return this.boundUsername = boundUsername;
  }

  public TransmitLoginActivity getHostActivity() {
    return activity;
  }

  public boolean isDropdownExpanded() {
    return dropdownExpanded;
  }
  public String setInitialUsername(String initialUsername) {
    return this.initialUsername = initialUsername;
  }
}
