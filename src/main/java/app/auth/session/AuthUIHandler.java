/*
 * Acts as the SDK's UI handler for login and authenticator management screens. Most
 * create...Session callbacks build a session bound to the hosting view and keep the newest one in
 * a public field where other classes can reach it. selectAuthenticator is the branching core: it
 * reads the hosting activity and its current LoginScreen, stores the offered options, and then
 * either completes the selection promise at once or hands it to the activity, a popup or an
 * AuthenticatorSelectionListener to finish later. The redirect, cancellation, unregistration and
 * JSON callbacks answer at once with fixed results. The indicator callbacks forward to
 * busyIndicator, which callers must set first.
 */
package app.auth.session;

import android.content.Context;

import app.databinding.BaseActivity;
import app.ui.alert.ButtonsDialog;

import com.evnenix.ui.authentication_methods.FibiAuthenticationMethodsActivity;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;
import com.ts.mobile.sdk.AuthenticationOption;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorSelectionResult;
import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.CameraAcquisitionStepDescription;
import com.ts.mobile.sdk.CameraInputResponse;
import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.DeviceBiometricsInput;
import com.ts.mobile.sdk.FingerprintInput;
import com.ts.mobile.sdk.FingerprintPromptController;
import com.ts.mobile.sdk.InputResponseType;
import com.ts.mobile.sdk.JsonDataProcessingResult;
import com.ts.mobile.sdk.OtpTarget;
import com.ts.mobile.sdk.PasswordInput;
import com.ts.mobile.sdk.PatternInput;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.RedirectInput;
import com.ts.mobile.sdk.RedirectResponseType;
import com.ts.mobile.sdk.RedirectType;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.sdk.UIApprovalsSession;
import com.ts.mobile.sdk.UIAuthenticationConfigurationSession;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.UIAuthenticatorSessionMobileApprove;
import com.ts.mobile.sdk.UIAuthenticatorSessionOtp;
import com.ts.mobile.sdk.UIHandler;
import com.ts.mobile.sdk.UIMultiInputAuthenticationSession;
import com.ts.mobile.sdk.UnregistrationInput;
import com.ts.mobile.sdk.util.ObservableFuture;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * UIHandler is a class which is used as a parameter for the SDK.
 * Handles the UI changes from the SDK side.
 */

public class AuthUIHandler extends DefaultUIHandler implements UIHandler {
    /**
     * Replaced on each cancellation request and already completed by the time it is returned.
     */
    public PromiseFuture<ControlRequest, Void> controlRequestFuture;
    public PasswordSession passwordSession;
    public PatternAuthSession patternSession;
    public OtpSession otpSession;
    public AuthenticationConfigSession configurationSession;
    public IndicatorListener busyIndicator;
    /**
     * Replaced on every selectAuthenticator call. Depending on the branch, it is completed there,
     * by the activity it was handed to, or later by AuthenticatorSelectionListener, which reads
     * this field when a bind finishes.
     */
    public PromiseFuture<AuthenticatorSelectionResult, Void> selectionFuture;
    public PromiseFuture<RedirectInput, Void> redirectFuture;
    public BiometricsAuthenticatorSession deviceBiometricsSession;
    /**
     * The last TransmitLoginActivity seen by selectAuthenticator or localAuthenticatorInvalidated.
     * closeAuthenticationScreen and AuthenticatorSelectionListener act on whichever activity is
     * stored here, so one of those calls must have run first.
     */
    public TransmitLoginActivity activity;
    public FingerprintLoginSession fingerprintSession;
    public FingerprintPromptHandler fingerprintPromptController;
    /**
     * Descriptions of the most recently offered options, in offer order; rebuilt by
     * storeAuthenticatorOptions and searched for the password authenticator.
     */
    public List<AuthenticatorDescription> authenticators;

    public static final String TAG = "c.f.e.a.c.F";

    @Override
    public UIMultiInputAuthenticationSession<CameraInputResponse, CameraAcquisitionStepDescription> createFaceAuthSession(String s, String s1) {
        return super.createFaceAuthSession(s, s1);
    }

    /**
     * Unlike most of the other sessions, each approvals session is returned without being kept in
     * a field.
     */
    @Override
    public UIApprovalsSession createApprovalsSession(String sessionId) {
        return new ApprovalSession();
    }

    /**
     * Every redirect is answered with RedirectToPolicy, whatever the type, policy name or data;
     * the stored future is already complete when returned.
     */
    @Override
    public PromiseFuture<RedirectInput, Void> handlePolicyRedirect(final RedirectType result,
                                                                   final String sessionId,
                                                                   final String policyName,
                                                                   final JSONObject data,
                                                                   Map<String, Object> extraData) {
        redirectFuture = new PromiseFuture<>();
        redirectFuture.complete(RedirectInput.create(RedirectResponseType.RedirectToPolicy));
        return redirectFuture;
    }

    @Override
    public UIAuthenticatorSession<DeviceBiometricsInput> createDeviceBiometricsAuthSession(
            String sessionId, String authenticatorId) {
        // mHostingContext comes from DefaultUIHandler; each call replaces the stored session, so
        // the field refers to the latest one created.
        deviceBiometricsSession
                = new BiometricsAuthenticatorSession(mHostingContext.getRootView());
        return deviceBiometricsSession;
    }

    @Override
    public UIAuthenticatorSessionOtp createOtpAuthSession(
            final String sessionId,
            final String authenticatorId,
            final List<OtpTarget> targets,
            final OtpTarget recommendedTarget) {
        // The OTP session is built on the hosting root view and receives the full list of targets.
        otpSession = new OtpSession(mHostingContext.getRootView(), targets);
        return otpSession;
    }

    @Override
    public UIAuthenticatorSession<FingerprintInput> createFingerprintAuthSession(
            String sessionId, String authenticatorId) {
        fingerprintSession = new FingerprintLoginSession(
                mHostingContext.getRootView());
        return fingerprintSession;
    }

    @Override
    public UIAuthenticatorSessionMobileApprove createMobileApproveAuthSession(
            String sessionId, String authenticatorId, String enrollmentCode) {

        return super.createMobileApproveAuthSession(sessionId, authenticatorId, enrollmentCode);
    }

    @Override
    public UIAuthenticatorSession<PatternInput> createPatternAuthSession(
            String sessionId, String authenticatorId,
            Integer maxNumberIncorrectAttempts,
            Integer numberOfPatternInputPoints) {
        patternSession = new PatternAuthSession(mHostingContext.getRootView(),
                maxNumberIncorrectAttempts, numberOfPatternInputPoints);
        return patternSession;
    }

    @Override
    public FingerprintPromptController createFingerprintPromptController(
            UIAuthenticatorSession<FingerprintInput> uiAuthenticatorSession) {
        // Built from the root view's Context; each call replaces the previously stored prompt
        // handler.
        fingerprintPromptController
                = new FingerprintPromptHandler(mHostingContext.getRootView().getContext());
        return fingerprintPromptController;
    }

    @Override
    public UIAuthenticatorSession<PasswordInput> createPasswordAuthSession(
            String sessionId, String authenticatorId) {
        passwordSession = new PasswordSession();
        return passwordSession;
    }

    @Override
    public UIAuthenticationConfigurationSession createAuthenticationConfigurationSession(String sessionId) {
        // selectAuthenticator reads configurationSession.methodsFragment when hosted by
        // FibiAuthenticationMethodsActivity, so this session must be created before that selection
        // arrives.
        configurationSession = new AuthenticationConfigSession();
        return configurationSession;
    }

    @Override
    public PromiseFuture<AuthenticatorSelectionResult, Void> selectAuthenticator(List<AuthenticationOption> availableAuthenticators,
                                                                                 PolicyAction policyAction,
                                                                                 Map<String, Object> extraData) {
        // A fresh promise is made for each selection; most branches below return it still pending.
        selectionFuture = new PromiseFuture<>();
        // Every hosting context reaching this point must be a BaseActivity, because its header
        // progress bar is hidden before any type check.
        final Context context = DefaultUIHandler.hostingContextFromClientContext().getRootView(extraData).getContext();
        ((BaseActivity) context).fibiHeader.setProgressBarVisibility(false);

        // In this branch the context is also cast to TransmitLoginActivity, so a
        // TransmitSecondAuthenticationActivity must be one. The screen then decides between a
        // fingerprint popup, closing the screen for a locked or misconfigured method, or automatic
        // login.
        if (context instanceof TransmitSecondAuthenticationActivity) {
            ((TransmitSecondAuthenticationActivity) context).setSelectionFuture(selectionFuture);

            activity = (TransmitLoginActivity) context;

            storeAuthenticatorOptions(availableAuthenticators);
            activity.setAuthenticationOptions(availableAuthenticators);
            if (activity.getScreen().equals(TransmitLoginActivity.LoginScreen.FingerPrintClickX)) {
                activity.showChooseAuthenticatorsPopUp(AuthenticatorType.Fingerprint);
            } else if (activity.getScreen().equals(TransmitLoginActivity.LoginScreen.LockedMethod) ||
                    activity.getScreen().equals(TransmitLoginActivity.LoginScreen.ExternalConfigError)) {
                closeAuthenticationScreen();
            } else {
                activity.autoLoginFlag = true;
                // With several options the list is shown and the promise is left to the activity.
                // With exactly one, it is selected here at once: a single password option returns
                // a promise already holding that password authenticator. An empty list fails at
                // get(0).
                if (availableAuthenticators.size() > 1) {
                    activity.showAuthenticatorMethods();
                } else {
                    selectionFuture.complete(AuthenticatorSelectionResult.createSelectionRequest(availableAuthenticators.get(0).getAuthenticator()));
                }
            }
            return selectionFuture;
        }

        // Any context that is not a FibiAuthenticationMethodsActivity is treated as a
        // TransmitLoginActivity. The screen is read once here, so the switch below uses the value
        // from before any setScreen call inside it.
        if (!(context instanceof FibiAuthenticationMethodsActivity)) {
            activity = (TransmitLoginActivity) context;
            final TransmitLoginActivity.LoginScreen screen = activity.getScreen();
            activity.setSelectionFuture(selectionFuture);
            storeAuthenticatorOptions(availableAuthenticators);
            activity.setAuthenticationOptions(availableAuthenticators);
            // Picks the first Password authenticator among the stored options, or null if none is
            // offered, and reports it to the activity before the screen switch runs.
            AuthenticatorDescription passwordAuthenticator = null;
            for (int i = 0; i < authenticators.size(); i++) {
                AuthenticatorDescription eachAuthenticator = authenticators.get(i);
                if (eachAuthenticator.getType().equals(AuthenticatorType.Password)) {
                    passwordAuthenticator = eachAuthenticator;
                    break;
                }
            }
            activity.onMethodAutoSelected(passwordAuthenticator);
            // Cases match LoginScreen constants by declaration order, so adding or reordering
            // constants in that enum changes which branch runs.
            switch (screen.ordinal()) {
                case 1:
                    // With a single option the password authenticator is cancelled. Otherwise the
                    // popup is shown, the screen moves to PopUpMode, and the promise is completed
                    // with the activity's current authenticator description.
                    if (authenticators.size() == 1) {
                        activity.cancelAuthenticator(AuthenticatorType.Password);
                    } else {
                        activity.showChooseAuthenticatorsPopUp(AuthenticatorType.Password);
                        activity.setScreen(TransmitLoginActivity.LoginScreen.PopUpMode);

                        final AuthenticatorDescription selectedAuthenticator
                                = activity.getAuthenticatorDescription();
                        selectionFuture.complete(
                                AuthenticatorSelectionResult.createSelectionRequest(selectedAuthenticator)
                        );
                    }
                    break;
                case 2:
                case 3:
                    // After logout, an unbound user is either cancelled, when the screen at that
                    // moment is PasswordScreenBindUsernameChangedClickX, or bound with empty
                    // device data, with the bind result going to AuthenticatorSelectionListener. A
                    // user who is already bound starts a new login instead.
                    final JSONObject deviceData = new JSONObject();
                    ObservableFuture.Listener bindCallback = new AuthenticatorSelectionListener(this);
                    activity.logoutThen(() -> {
                        if (!TransmitSDK.getInstance()
                                .isBoundForUser(activity.getUsername())) {
                            if (activity
                                    .getScreen()
                                    .equals(TransmitLoginActivity.LoginScreen
                                            .PasswordScreenBindUsernameChangedClickX
                                    )) {
                                activity.cancelAuthenticator(AuthenticatorType.Password);
                            } else {
                                TransmitSDK.getInstance()
                                        .bind(activity.getUsername(), deviceData, extraData)
                                        .addListener(bindCallback);
                            }
                        } else {
                            activity.startLogin(activity.getUsername(), null);
                        }
                    });
                    break;
                case 5:
                    activity.showChooseAuthenticatorsPopUp(AuthenticatorType.Fingerprint);
                    break;
                case 8:
                    activity.showChooseAuthenticatorsPopUp(AuthenticatorType.DeviceBiometrics);
                    break;
                // Marks the screen as PasswordClickX before showing the new login fragment;
                // PatternAuthSession checks PasswordClickX to skip its own fragments and cancel
                // its input.
                case 9:
                    activity.setScreen(TransmitLoginActivity.LoginScreen.PasswordClickX);
                    activity.showNewLoginFragment();
                    break;
                case 10:
                case 12:
                    closeAuthenticationScreen();
                    break;
                // For this screen the promise stays pending; the activity already holds it through
                // setSelectionFuture.
                case 11:
                    break;
                default:
                    activity.showAuthenticatorMethods();
                    break;
            }
        } else {
            // Inside FibiAuthenticationMethodsActivity the first offered option is selected
            // without asking and the configuration session's list is refreshed. This needs a
            // non-empty list and a configurationSession created earlier.
            selectionFuture.complete(
                    AuthenticatorSelectionResult.createSelectionRequest(
                            availableAuthenticators.get(0).getAuthenticator())
            );
            configurationSession.methodsFragment.refreshList();
        }

        return selectionFuture;
    }

    /**
     * If a ButtonsDialog is present, found by its canonical class name tag, the back stack is
     * popped before the authenticator list is shown again.
     */
    public final void closeAuthenticationScreen() {
        if (activity.getSupportFragmentManager().findFragmentByTag(ButtonsDialog.class.getCanonicalName()) != null)
            activity.popBackStack();
        activity.showAuthenticatorListAgain();
    }

    /**
     * Builds a new list rather than clearing the old one and keeps offer order; an empty input
     * leaves an empty list.
     */
    public final void storeAuthenticatorOptions(List<AuthenticationOption> availableAuthenticators) {
        authenticators = new ArrayList<>();
        for (int i = 0; i < availableAuthenticators.size(); i++) {
            AuthenticatorDescription authenticatorDescription = availableAuthenticators.get(i).getAuthenticator();
            authenticators.add(authenticatorDescription);
        }
    }

    @Override
    public PromiseFuture<ControlRequest, Void> controlOptionForCancellationRequestInSession(final List<ControlRequestType> availableControlOptions,
                                                                                            final UIAuthenticatorSession<InputResponseType> session) {
        controlRequestFuture = new PromiseFuture<>();

        // Prefers returning to method selection when the SDK offers it; for any other list of
        // options it answers AbortAuthentication.
        if (availableControlOptions.contains(ControlRequestType.SelectMethod)) {
            controlRequestFuture.complete(
                    ControlRequest.create(ControlRequestType.SelectMethod));
        } else {
            controlRequestFuture.complete(
                    ControlRequest.create(ControlRequestType.AbortAuthentication));
        }

        return controlRequestFuture;
    }

    @Override
    public PromiseFuture<Boolean, Void> localAuthenticatorInvalidated(final AuthenticatorDescription authenticatorDescription,
                                                                      Map<String, Object> extraData) {
        // Resolved only through showSettingsChangedError, for fingerprint, device biometrics or
        // password on a TransmitLoginActivity. In every other case it completes with true, as the
        // DefaultUIHandler one does.
        final PromiseFuture<Boolean, Void> result = new PromiseFuture<>();

        final Context context = DefaultUIHandler.hostingContextFromClientContext().getRootView(extraData).getContext();
        if (context instanceof TransmitLoginActivity) {
            // Also updates the shared activity field used by closeAuthenticationScreen and
            // AuthenticatorSelectionListener.
            activity = (TransmitLoginActivity) context;
            final AuthenticatorType type = authenticatorDescription.getType();
            if (type.equals(AuthenticatorType.Fingerprint) ||
                    type.equals(AuthenticatorType.DeviceBiometrics) ||
                    type.equals(AuthenticatorType.Password)) {
                activity.showSettingsChangedError(result, type);
                return result;
            }
        }
        result.complete(true);
        return result;
    }

    @Override
    public void startActivityIndicator(PolicyAction policyAction, Map<String, Object> extraData) {
        // busyIndicator must be assigned before the SDK shows an indicator; endActivityIndicator
        // uses the same listener.
        busyIndicator.onIndicatorChanged(true);
    }

    @Override
    public PromiseFuture<UnregistrationInput, Void> handleAuthenticatorUnregistration(AuthenticatorDescription authenticatorDescription,
                                                                                      Boolean unregisterAllAuthenticators,
                                                                                      PolicyAction policyAction,
                                                                                      Map<String, Object> extraData) {
        final PromiseFuture<UnregistrationInput, Void> promise = new PromiseFuture<>();
        // Accept deletion
        promise.complete(UnregistrationInput.create(
                0));

        return promise;
    }

    /**
     * Cancellation needs no UI work here, so the callback does nothing.
     */
    @Override
    public void controlFlowCancelled(Map<String, Object> extraData) {
    }

    @Override
    public void endActivityIndicator(PolicyAction policyAction, Map<String, Object> extraData) {
        busyIndicator.onIndicatorChanged(false);
    }
    @Override
    public PromiseFuture<JsonDataProcessingResult, Void> processJsonData(final JSONObject parameters,
                                                                         PolicyAction policyAction,
                                                                         Map<String, Object> extraData) {
        // The hosting context must implement JsonDataCallback, since the cast runs before the null
        // check. The result reports the data as processed whether or not a callback ran.
        final JsonDataCallback callback = (JsonDataCallback) DefaultUIHandler.hostingContextFromClientContext().
                getRootView(extraData)
                .getContext();

        if (callback != null) {
            callback.onJsonData(parameters);
        }

        final PromiseFuture<JsonDataProcessingResult, Void> processJsonDataPromise =
                new PromiseFuture<>();
        processJsonDataPromise.complete(JsonDataProcessingResult.create(true));
        return processJsonDataPromise;
    }

    /**
     * Receives true from startActivityIndicator and false from endActivityIndicator.
     */
    public interface IndicatorListener {
        void onIndicatorChanged(boolean active);
    }

    /**
     * Implemented by the hosting context to receive each JSON payload passed to processJsonData.
     */
    public interface JsonDataCallback {
        void onJsonData(JSONObject params);
    }
}
