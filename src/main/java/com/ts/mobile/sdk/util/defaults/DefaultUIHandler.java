/*
 * Implements the SDK's UI callbacks with stock Android dialogs and bundled session classes, all
 * reached through one lazily created shared instance. Session factory methods return a new session
 * object bound to the root view supplied by the shared hosting context. Prompt methods build an
 * AlertDialog, return a PromiseFuture at once, and complete that future later from a button or
 * list click. A few callbacks answer straight away without showing anything, some lifecycle hooks
 * do nothing, and several factories throw UnsupportedOperationException. The progress dialog field
 * is the state that the indicator start and end calls share.
 */
package com.ts.mobile.sdk.util.defaults;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ts.mobile.sdk.AudioAcquisitionStepDescription;
import com.ts.mobile.sdk.AudioInputResponse;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationOption;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorFallbackAction;
import com.ts.mobile.sdk.AuthenticatorSelectionResult;
import com.ts.mobile.sdk.CameraAcquisitionStepDescription;
import com.ts.mobile.sdk.CameraInputResponse;
import com.ts.mobile.sdk.ConfirmationInput;
import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.DeviceBiometricsInput;
import com.ts.mobile.sdk.FingerprintInput;
import com.ts.mobile.sdk.FingerprintPromptController;
import com.ts.mobile.sdk.InputResponseType;
import com.ts.mobile.sdk.JsonDataProcessingResult;
import com.ts.mobile.sdk.NativeFaceInput;
import com.ts.mobile.sdk.OtpTarget;
import com.ts.mobile.sdk.PasswordInput;
import com.ts.mobile.sdk.PatternInput;
import com.ts.mobile.sdk.PinInput;
import com.ts.mobile.sdk.PlaceholderInputResponse;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.RedirectInput;
import com.ts.mobile.sdk.RedirectResponseType;
import com.ts.mobile.sdk.RedirectType;
import com.ts.mobile.sdk.ScanQrSession;
import com.ts.mobile.sdk.SecurityQuestionInputResponse;
import com.ts.mobile.sdk.SecurityQuestionStepDescription;
import com.ts.mobile.sdk.StartActivityReason;
import com.ts.mobile.sdk.UIApprovalsSession;
import com.ts.mobile.sdk.UIAuthenticationConfigurationSession;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.UIAuthenticatorSessionMobileApprove;
import com.ts.mobile.sdk.UIAuthenticatorSessionOtp;
import com.ts.mobile.sdk.UIAuthenticatorSessionTotp;
import com.ts.mobile.sdk.UIDeviceManagementSession;
import com.ts.mobile.sdk.UIFormSession;
import com.ts.mobile.sdk.UIHandler;
import com.ts.mobile.sdk.UIMultiInputAuthenticationSession;
import com.ts.mobile.sdk.UIPromotionSession;
import com.ts.mobile.sdk.UITicketWaitSession;
import com.ts.mobile.sdk.UITotpGenerationSession;
import com.ts.mobile.sdk.UnregistrationInput;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.defaults.authsessions.DeviceBiometricsSession;
import com.ts.mobile.sdk.util.defaults.authsessions.FaceAuthenticatorSession;
import com.ts.mobile.sdk.util.defaults.authsessions.FingerprintAuthenticatorSession;
import com.ts.mobile.sdk.util.defaults.authsessions.FingerprintPromptControllerImpl;
import com.ts.mobile.sdk.util.defaults.authsessions.OTPAuthenticatorSession;
import com.ts.mobile.sdk.util.defaults.authsessions.PasswordAuthenticatorSession;
import com.ts.mobile.sdk.util.defaults.authsessions.PatternAuthenticatorSession;
import com.ts.mobile.sdk.util.defaults.authsessions.PinAuthenticatorSession;
import com.ts.mobile.sdk.util.defaults.authsessions.SecurityQuestionsAuthenticatorSession;
import com.ts.mobile.sdk.util.defaults.authsessions.TotpAuthenticatorSession;
import com.ts.mobile.sdk.util.defaults.authsessions.VoiceAuthenticatorSession;
import com.ts.mobile.sdk.util.defaults.sessions.ApprovalsSession;
import com.ts.mobile.sdk.util.defaults.sessions.AuthenticatorConfigurationMenuSession;
import com.ts.mobile.sdk.util.defaults.sessions.DeviceManagementSession;
import com.ts.mobile.sdk.util.defaults.sessions.PromotionSession;
import com.ts.mobile.sdk.util.defaults.sessions.ScanQrSessionImpl;
import com.ts.mobile.sdk.util.defaults.sessions.TotpGenerationSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * DefaultUIHandler is the default implementation of the UIHandler
 * interface, which provides pre-fabricated authentication session implementations
 * for relevant authenticators as well as various dialogs, confirmations and
 * menus.
 *
 * This is a singleton class whose sessions are obtained through the various
 * "create..." methods. The two methods
 * createClientContextForPresentingActivity and createClientContextForPresentingView
 * are provided for convenience to create the client context from
 * within the app or host context.
 */
public class DefaultUIHandler implements UIHandler {
    public static final String TAG = DefaultUIHandler.class.getCanonicalName();

    /**
     * Retrieves the context parameters that can be passed as a clientContext in authentication
     * calls, wrapping the given Activity.
     *
     * @param activity is used to wrap the Activity that should be presented by this single use
     *                 UIHandler.
     * @return a map with the wrapped activity.
     */
    public static Map<String, Object> createClientContextForPresentingActivity(Activity activity) {
        // Goes through getInstance(), so calling this static helper creates the singleton if no
        // instance exists yet, then hands the activity to that instance's hosting context to build
        // the map.
        return getInstance().mHostingContext.createClientContextForPresentingActivity(activity);
    }


    /**
     * Retrieves the context parameters that can be passed as a clientContext in authentication
     * calls, wrapping the given ViewGroup.
     *
     * @param view is used to wrap the ViewGroup that should be presented until the authentication
     *             call ends.
     * @return a map with the wrapped view group.
     */
    public static Map<String, Object> createClientContextForPresentingView(ViewGroup view) {
        // Same path as the activity variant: getInstance() creates the singleton if needed, and
        // its hosting context wraps the ViewGroup into the returned map.
        return getInstance().mHostingContext.createClientContextForPresentingView(view);
    }

    /**
     * A singleton static UI handler.
     */
    public static DefaultUIHandler instance;

    /**
     * A reference to the progress dialog.
     */
    public ProgressDialog mProgressDialog;

    /**
     *  a hosting context with auxiliary methods to obtain its view and base context
     */
    public final DefaultUIHandlerHostingContext mHostingContext = new DefaultUIHandlerHostingContext();

    /**
     * Returns the singleton instance, creating it on first use.
     * @return the {@link DefaultUIHandler} singleton instance
     */
    public static DefaultUIHandler getInstance() {
           // The null check and assignment run without locking. The first call creates the
           // handler, and every later call returns the same object.
           if (instance == null) {
               instance = new DefaultUIHandler();
           }

           return instance;
    }

    /**
     * Retrieves the hosting context from the instance.
     *
     * @return DefaultUIHandlerHostingContext from the instance.
     */
    public static DefaultUIHandlerHostingContext hostingContextFromClientContext() {
        // Ignores any client context and always returns the one hosting context owned by the
        // singleton.
        return getInstance().mHostingContext;
    }

    @Override
    public UIMultiInputAuthenticationSession<CameraInputResponse, CameraAcquisitionStepDescription> createFaceAuthSession(
            String username, String fallbackUsername) {
        // Each call builds a new session. Only the root view is passed on; the username and
        // fallback username are not used.
        return new FaceAuthenticatorSession(mHostingContext.getRootView());
    }

    @Override
    public FingerprintPromptController createFingerprintPromptController(UIAuthenticatorSession<FingerprintInput> session) {
        // The session argument is not used. The controller receives only the Context of the
        // hosting root view.
        return new FingerprintPromptControllerImpl(mHostingContext.getRootView().getContext());
    }

    @Override
    public UIAuthenticatorSession<FingerprintInput> createFingerprintAuthSession(String username, String fallbackUsername) {
        return new FingerprintAuthenticatorSession(mHostingContext.getRootView());
    }

    @Override
    public UIAuthenticatorSession<DeviceBiometricsInput> createDeviceBiometricsAuthSession(String username, String fallbackUsername) {
        // Takes the root view from the no-argument getRootView, not from any client context, like
        // the other session factories here.
        return new DeviceBiometricsSession(mHostingContext.getRootView());
    }

    @Override
    public UIAuthenticatorSession<PlaceholderInputResponse> createPlaceholderAuthSession(
            String authenticatorName, String authenticatorDisplayName, String authenticatorAction,
            String authenticatorDisplayIconIdentifier, String username, String fallbackUsername) {
        // Callers that reach this path get an UnsupportedOperationException instead of a session,
        // so this handler cannot serve placeholder authenticators.
        throw new UnsupportedOperationException("Not supported in Default UIHandler");
    }

    @Override
    public UIFormSession createFormSession(String username, JSONObject cmsTemplate) {
        throw new UnsupportedOperationException("Not supported in Default UIHandler");
    }

    @Override
    public UIAuthenticatorSessionMobileApprove createMobileApproveAuthSession(
            String username, String fallbackUsername, String ignoredAuthenticationMessage) {
        throw new UnsupportedOperationException("Not supported yet");
    }

    @Override
    public UIAuthenticatorSession<PasswordInput> createPasswordAuthSession(String username, String fallbackUsername) {
        return new PasswordAuthenticatorSession(mHostingContext.getRootView());
    }

    @Override
    public UIAuthenticatorSession<PinInput> createPinAuthSession(String username, String fallbackUsername, Integer pinLength) {
        // pinLength is passed through unchanged, so the session receives whatever the SDK
        // supplied, including null.
        return new PinAuthenticatorSession(mHostingContext.getRootView(), pinLength);
    }

    @Override
    public UIAuthenticatorSession<PatternInput> createPatternAuthSession(String username, String fallbackUsername, Integer patternMinLength, Integer patternMaxLength) {
        // Both pattern length bounds are forwarded as given; this method does not check that the
        // minimum is at most the maximum.
        return new PatternAuthenticatorSession(mHostingContext.getRootView(), patternMinLength, patternMaxLength);
    }

    @Override
    public UIAuthenticatorSession<NativeFaceInput> createNativeFaceAuthSession(String username, String fallbackUsername) {
        throw new UnsupportedOperationException("Not supported on Android");
    }

    @Override
    public UIAuthenticatorSessionOtp createOtpAuthSession(
            String username, String fallbackUsername,
            List<OtpTarget> targets, OtpTarget preselectedTarget) {
        // Only the target list is forwarded; preselectedTarget is not passed to the session.
        return new OTPAuthenticatorSession(mHostingContext.getRootView(), targets);
    }

    @Override
    public UIAuthenticatorSessionTotp createTotpAuthSession(String username, String fallbackUsername) {
        return new TotpAuthenticatorSession(mHostingContext.getRootView());
    }

    @Override
    public UIMultiInputAuthenticationSession<SecurityQuestionInputResponse, SecurityQuestionStepDescription> createSecurityQuestionAuthSession(String username, String fallbackUsername) {
        return new SecurityQuestionsAuthenticatorSession(mHostingContext.getRootView());
    }

    @Override
    public UIMultiInputAuthenticationSession<AudioInputResponse, AudioAcquisitionStepDescription> createVoiceAuthSession(String username, String fallbackUsername) {
        return new VoiceAuthenticatorSession(mHostingContext.getRootView());
    }

    @Override
    public UITotpGenerationSession createTotpGenerationSession(String username, String fallbackUsername) {
        return new TotpGenerationSession(mHostingContext.getRootView());
    }

    /**
     * No-op: this handler does nothing when a control flow starts.
     */
    @Override
    public void controlFlowStarting(Map<String, Object> clientContext) {}

    @Override
    public void controlFlowEnded(AuthenticationError error, Map<String, Object> clientContext) {}

    @Override
    public void controlFlowCancelled(Map<String, Object> clientContext) {
        // The dialog is shown and the method returns at once; nothing waits for the OK press, and
        // the button has no listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(mHostingContext.getRootView(clientContext).getContext());
        builder.setTitle("Authentication canceled")
                .setMessage("The current authentication session was canceled")
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(false)
                .show();
    }

    @Override
    public void controlFlowActionStarting(PolicyAction action, Map<String, Object> clientContext) {}

    @Override
    public void controlFlowActionEnded(AuthenticationError error, PolicyAction action, Map<String, Object> clientContext) {}

    /**
     * Only opens a new dialog when none exists or the last one is no longer showing. Example: two
     * start calls in a row show one dialog, and after an end call the next start opens a fresh
     * one.
     */
    @Override
    public void startActivityIndicator(PolicyAction action, Map<String, Object> clientContext) {
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            // The trailing false arguments make the dialog determinate-off and non-cancelable, so
            // only endActivityIndicator removes it.
            mProgressDialog = ProgressDialog.show(mHostingContext.getRootView(clientContext).getContext(),
                    null, "Authenticating...", false, false);
        }
    }

    @Override
    public void endActivityIndicator(PolicyAction action, Map<String, Object> clientContext) {
        // Guarded so that an end call with no dialog, or a repeated end call, does nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Connects showAuthMenu's dialog callbacks to selectAuthenticator's future. For each menu,
     * either the item click or the cancel button triggers exactly one of the two methods.
     */
    private interface OnAuthenticatorSelectionListener {

        public void onAuthenticatorSelected(AuthenticatorDescription authenticator);

        public void onCancelSelected();
    }

    @Override
    public PromiseFuture<ConfirmationInput, Void> handlePolicyRejection(
            String username, String token, String authMessage, JSONObject policyJson,
            PolicyAction action, Map<String, Object> clientContext) {

        PromiseFuture<ConfirmationInput, Void> promiseFuture =
                new PromiseFuture<>();
        // Completes at once with value -1 and shows no UI. The username, token, message and policy
        // arguments are not read.
        promiseFuture.complete(ConfirmationInput.create(-1));
        return promiseFuture;
    }

    @Override
    public PromiseFuture<ConfirmationInput, Void> getConfirmationInput(
            String title, String message, String actionName, String actionRef,
            PolicyAction action, Map<String, Object> clientContext) {

        // The future stays pending until a button is pressed. The dialog is not cancelable, so
        // back presses or outside taps cannot leave it unresolved.
        PromiseFuture<ConfirmationInput, Void> promiseFuture = new PromiseFuture<>();
        View rootView = mHostingContext.getRootView(clientContext);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(rootView.getContext())
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(actionName, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // Positive button resolves with 0 and the negative button with 1. Callers
                        // distinguish the two choices by these values.
                        promiseFuture.complete(ConfirmationInput.create(0));
                    }
                })
                .setNegativeButton(actionRef, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        promiseFuture.complete(ConfirmationInput.create(1));
                    }
                })
                .setCancelable(false);

        alertDialogBuilder.show();
        return promiseFuture;
    }

    @Override
    public PromiseFuture<ConfirmationInput, Void> getInformationResponse(
            String title, String message, String actionName, PolicyAction action,
            Map<String, Object> clientContext) {

        PromiseFuture<ConfirmationInput, Void> promiseFuture = new PromiseFuture<>();
        View rootView = mHostingContext.getRootView(clientContext);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(rootView.getContext())
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(actionName, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // The single button resolves with -1, which is the same value
                        // handlePolicyRejection returns without asking.
                        promiseFuture.complete(ConfirmationInput.create(-1));
                    }
                })
                .setCancelable(false);

        alertDialogBuilder.show();
        return promiseFuture;
    }

    @Override
    public void startActivity(Intent intent, StartActivityReason reason,
                              PolicyAction action, Map<String, Object> clientContext) {
        // Uses the no-argument getRootView, so the clientContext parameter has no effect on which
        // Context starts the intent. The reason and action arguments are not read.
        View rootView = mHostingContext.getRootView();
        Context activity = rootView.getContext();
        activity.startActivity(intent);
    }


    @Override
    public PromiseFuture<ControlRequest, Void> controlOptionForCancellationRequestInSession(
            List<ControlRequestType> options, UIAuthenticatorSession<InputResponseType> session) {
        // Delegates to the cancellation menu, which returns its own future; the session argument
        // is not used.
        return showAuthenticatorCancellationOptionsMenu(options);
    }

    @Override
    public PromiseFuture<JsonDataProcessingResult, Void> processJsonData(
            JSONObject policyJson, PolicyAction action, Map<String, Object> clientContext) {
        throw new UnsupportedOperationException("Not supported in Default UIHandler");
    }

    @Override
    public PromiseFuture<Boolean, Void> localAuthenticatorInvalidated(
            AuthenticatorDescription authenticator, Map<String, Object> clientContext) {

        PromiseFuture<Boolean, Void> promiseFuture = new PromiseFuture<>();
        // Reports true immediately without any dialog, whatever authenticator is passed.
        promiseFuture.complete(true);
        return promiseFuture;
    }

    @Override
    public PromiseFuture<AuthenticatorFallbackAction, Void> selectAuthenticatorFallbackAction(
            List<AuthenticatorFallbackAction> validOptions, AuthenticatorDescription authenticator,
            UIAuthenticatorSession<InputResponseType> session, PolicyAction action,
            Map<String, Object> clientContext) {

        // The action and client context are not passed on; only the valid options and the
        // authenticator, used for the title, reach the menu.
        return showFallbackOptionsMenu(validOptions, authenticator);
    }

    @Override
    public PromiseFuture<AuthenticatorSelectionResult, Void> selectAuthenticator(
            List<AuthenticationOption> authenticators, PolicyAction action,
            Map<String, Object> clientContext) {

        final PromiseFuture<AuthenticatorSelectionResult, Void>
                promiseFuture = new PromiseFuture<>();

        // The anonymous listener maps a picked row to a selection request and the cancel button to
        // an abort request. Each resolves the future returned below.
        showAuthMenu(authenticators, new OnAuthenticatorSelectionListener() {
            @Override
            public void onAuthenticatorSelected(AuthenticatorDescription authenticator) {
                promiseFuture.complete(AuthenticatorSelectionResult.createSelectionRequest(authenticator));
            }

            @Override
            public void onCancelSelected() {
                promiseFuture.complete(AuthenticatorSelectionResult.createAbortRequest());
            }
        });

        return promiseFuture;
    }

    @Override
    public UIPromotionSession createRegistrationPromotionSession(String id,
            PolicyAction action) {
        // Each promotion, QR, approvals, configuration and device management request gets a new
        // no-argument session object; the id, username and context arguments are not passed in.
        return new PromotionSession();
    }

    @Override
    public ScanQrSession createScanQrSession(PolicyAction action, Map<String, Object> clientContext) {
        return new ScanQrSessionImpl();
    }

    @Override
    public UIApprovalsSession createApprovalsSession(String username) {
        return new ApprovalsSession();
    }

    @Override
    public UIAuthenticationConfigurationSession createAuthenticationConfigurationSession(String username) {
        return new AuthenticatorConfigurationMenuSession();
    }

    @Override
    public UIDeviceManagementSession createDeviceManagementSession(String username) {
        return new DeviceManagementSession();
    }

    @Override
    public PromiseFuture<UnregistrationInput, Void> handleAuthenticatorUnregistration(
            AuthenticatorDescription authenticator, Boolean promptforPinMatch,
            PolicyAction action, Map<String, Object> clientContext) {
        PromiseFuture<UnregistrationInput, Void> future = new PromiseFuture<>();
        // The dialog uses the client context's root view. The promptforPinMatch flag is not read,
        // so no PIN comparison happens here.
        AlertDialog.Builder builder = new AlertDialog.Builder(mHostingContext.getRootView(clientContext).getContext());
        builder.setCancelable(false);
        builder.setTitle(authenticator.getAuthenticatorId());

        builder.setPositiveButton("Unregister", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // "Unregister" resolves with 0 and "cancel" with 1; the dialog is not cancelable,
                // so one of these must be pressed to complete the future.
                future.complete(UnregistrationInput.create(0));
            }
        });

        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                future.complete(UnregistrationInput.create(1));
            }
        });

        builder.show();

        return future;
    }

    @Override
    public Boolean shouldIncludeDisabledAuthenticatorsInMenu(PolicyAction action, Map<String, Object> clientContext) {
        // Always false, so this handler asks for menus without disabled authenticators.
        return false;
    }

    @Override
    public UITicketWaitSession createTicketWaitSession(PolicyAction action, Map<String, Object> clientContext) {
        throw new UnsupportedOperationException("Not supported on mobile");
    }

    @Override
    public PromiseFuture<RedirectInput, Void> handlePolicyRedirect(RedirectType redirectKind, String redirectUrl, String username, JSONObject state, Map<String, Object> map) {
        PromiseFuture<RedirectInput, Void> future = new PromiseFuture<>();

        Context context = mHostingContext.getRootView(map).getContext();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        // The title combines the enum constant name of redirectKind with the username. For
        // example, a kind named A and user u give "Redirect 'A' with user 'u'"; a null username
        // prints as "null".
        alertDialogBuilder.setTitle(String.format("Redirect '%s' with user '%s'", redirectKind.name(), username));
        alertDialogBuilder.setCancelable(false);
        // Fixes the row order to the declaration order of RedirectResponseType. Row i and the
        // clicked index both map to options[i].
        final RedirectResponseType[] options = RedirectResponseType.values();

        alertDialogBuilder.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return options.length;
            }

            @Override
            public Object getItem(int i) {
                return options[i];
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext())
                            .inflate(android.R.layout.simple_list_item_1, parent, false);
                }
                TextView textView = (TextView) convertView;
                // values() returns constants in declaration order, so this label matches
                // options[i] that the click handler returns. The inflated simple_list_item_1 root
                // is itself a TextView, which allows the direct cast.
                textView.setText(RedirectResponseType.values()[i].name());
                return textView;
            }
        }, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                // Completes before dismissing, so the future is resolved even though the dialog
                // has no cancel path and no negative button.
                future.complete(RedirectInput.create(options[which]));
                dialog.dismiss();
            }
        });

        alertDialogBuilder.create().show();

        return future;
    }
    /**
     * Builds one label per option in list order, so a dialog row index maps straight back to the
     * same index in authenticators.
     */
    private void showAuthMenu(
            final List<AuthenticationOption> authenticators,
            final OnAuthenticatorSelectionListener listener) {

        String[] choices = new String[authenticators.size()];
        for (int i = 0; i < authenticators.size(); i++) {
            AuthenticatorDescription authInfo = authenticators.get(i).getAuthenticator();
            // A default authenticator gets a "* " prefix; the other authenticators get none.
            String prefix = authInfo
                    .getDefaultAuthenticator().booleanValue() ? "* " : "";
            // Label example: a default authenticator with id pin, status name S, locked and not
            // expired becomes "* pin [ S, locked ]". If it were both locked and expired, the label
            // would be "* pin [ S, locked, expired ]".
            String choice = prefix + authInfo
                    .getAuthenticatorId() + " [ " +
                    authInfo.getRegistrationStatus().name();
            if (authInfo.getLocked()) {

                choice += ", locked";
            }

            if (authInfo.getExpired()) {
                choice += ", expired";
            }

            choice += " ]";
            choices[i] = choice;
        }

        // Uses the no-argument getRootView, so the dialog ignores the client context passed to
        // selectAuthenticator.
        View rootView = mHostingContext.getRootView();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(rootView.getContext())
                .setItems(choices, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the row index in choices, which matches the authenticators
                        // index because both come from the same loop.
                        listener.onAuthenticatorSelected(authenticators.get(which).getAuthenticator());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancelSelected();
                    }
                })
                .setCancelable(false);
        alertDialogBuilder.show();
    }

    private PromiseFuture<AuthenticatorFallbackAction, Void> showFallbackOptionsMenu(
            final List<AuthenticatorFallbackAction> options, final AuthenticatorDescription authenticator) {
        final PromiseFuture<AuthenticatorFallbackAction, Void> promise = new PromiseFuture<>();

        String[] choices = new String[options.size()];

        // Labels are the enum constant names, in the order given by options, so row which resolves
        // to options.get(which).
        for (int i = 0; i < options.size(); i++) {
            choices[i] = options.get(i).name();
        }

        View rootView = mHostingContext.getRootView();
        // The title falls back to plain "Fallback" when no authenticator is given. Without a
        // cancel button or back-press cancel, the future completes only through an item click.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(rootView.getContext())
                .setTitle(authenticator != null ? "Fallback to: " + authenticator.getName() : "Fallback")
                .setItems(choices, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        promise.complete(options.get(which));
                    }
                })
                .setCancelable(false);

        alertDialogBuilder.show();


        return promise;
    }

    private PromiseFuture<ControlRequest, Void> showAuthenticatorCancellationOptionsMenu(
            List<ControlRequestType> options) {
        final PromiseFuture<ControlRequest, Void> promise = new PromiseFuture<>();

        // Hold the two request types that are listed last; see the comment at the switch.
        Pair<String, ControlRequestType> primary = null;
        Pair<String, ControlRequestType> secondary = null;

        Context context = null;
        // If getRootView throws ActivityNotFoundException, context stays null and the else branch
        // below resolves without a dialog.
        try {

            View rootView = mHostingContext.getRootView();
            context = rootView.getContext();

        } catch (DefaultUIHandlerHostingContext.ActivityNotFoundException exception) { }

        if (context != null) {
            final List<Pair<String, ControlRequestType>> choices = new ArrayList<>();

            // Example: options with ordinals 0, 2, 3, 1 give the list [ordinal 0, ordinal 1,
            // ordinal 3]; the ordinal 2 entry is dropped because an ordinal 3 entry exists. With
            // ordinals 0 and 2 only, the list is [ordinal 0, ordinal 2].
            for (ControlRequestType option : options) {
                String str = option.name();
                // the request types with ordinals 3 and 2 are held back; only one of them is listed last,
                // ordinal 3 taking precedence
                switch (option.ordinal()) {
                    case 3:
                        primary = new Pair<>(str, option);
                        break;
                    case 2:
                        secondary = new Pair<>(str, option);
                        break;
                    default:
                        choices.add(new Pair<>(str, option));
                        break;
                }
            }

            if (primary != null) {
                choices.add(primary);
            } else if (secondary != null) {
                choices.add(secondary);
            }

            // A ListView supplies the rows as a custom dialog view. Because of this, a click does
            // not dismiss the dialog by itself, so the click handler below must do it.
            final ListView lv = new ListView(context);
            lv.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return choices.size();
                }

                @Override
                public Object getItem(int position) {
                    return choices.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    if (convertView == null) {
                        // The adapter reuses convertView when one is given, so only the first use
                        // of a row inflates a layout. The text1 lookup works because
                        // simple_list_item_1 uses that id for its TextView.
                        convertView = LayoutInflater.from(lv.getContext())
                                .inflate(android.R.layout.simple_list_item_1, parent, false);
                    }

                    TextView text = (TextView)convertView.findViewById(android.R.id.text1);
                    text.setText(choices.get(position).first);

                    return convertView;
                }
            });

            // The dialog is built and shown before the click listener is attached, because the
            // listener needs this dialog reference in order to dismiss it.
            final AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle("Authenticator canceled")
                    .setView(lv)
                    .setCancelable(false)
                    .show();

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The pair's second element is the original request type, so the label text is
                    // only for display. The future resolves before the dialog closes.
                    promise.complete(ControlRequest.create(choices.get(position).second));
                    dialog.dismiss();
                }
            });
        } else {
            // can't show the cancellation options dialog, defaulting to AbortAuthentication
            promise.complete(ControlRequest.create(ControlRequestType.AbortAuthentication));
        }


        // In both branches the same future is returned: it is either already completed with
        // AbortAuthentication or still waiting for a row click.
        return promise;
    }
}
