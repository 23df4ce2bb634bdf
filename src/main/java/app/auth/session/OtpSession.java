/*
 * Drives the OTP authenticator UI for the SDK. setAvailableTargets opens the target picker, whose
 * button completes pendingInput with the chosen target. Once setGeneratedOtp records a code
 * format, promiseInput opens the code-entry fragment once and on later calls only hands it the new
 * future. promiseInput also replaces the header back action, which aborts, cancels or offers other
 * authenticators depending on login data. promiseRecoveryForError updates the code-entry screen or
 * fails. endSession reports success only if neither a back press nor an error occurred.
 */
package app.auth.session;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import app.authentication.AuthenticatorTypeInfo;
import app.auth.otp.select.OtpFillPasswordFragment;
import app.auth.otp.select.OtpPhoneSelectFragment;
import app.intent.ViewUtils;
import app.session.AnalyticsTracker;

import com.evnenix.R;
import com.evnenix.ui.authentication_methods.FibiAuthenticationMethodsActivity;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorRecovery;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorSessionMode;
import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.OtpFormat;
import com.ts.mobile.sdk.OtpFormatExternal;
import com.ts.mobile.sdk.OtpFormatNumeric;
import com.ts.mobile.sdk.OtpInput;
import com.ts.mobile.sdk.OtpTarget;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.TargetBasedAuthenticatorInput;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.sdk.UIAuthenticatorSessionOtp;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpSession implements UIAuthenticatorSessionOtp,
        OtpPhoneSelectFragment.OtpSessionListener, OtpFillPasswordFragment.OtpFragmentCallback {
    /**
     * Written by the target picker on each row tap and read by its send button.
     */
    public OtpTarget selectedTarget;
    /**
     * Replaced on every promiseInput call; the fragments and the back handler complete whichever
     * future is current at that moment.
     */
    public PromiseFuture<InputOrControlResponse<TargetBasedAuthenticatorInput<OtpInput, OtpTarget>>, Void> pendingInput;
    /**
     * The code-entry fragment; created once and reused, so later promiseInput calls only swap its
     * future, and error recovery shows messages on it.
     */
    public OtpFillPasswordFragment patternFragment;
    public final TransmitLoginActivity host;
    public List<OtpTarget> availableTargets;
    public OtpFormat generatedOtp;
    /**
     * backPressed and failed together gate the success event in endSession.
     */
    public boolean backPressed = false;
    public boolean failed = false;

    public OtpSession(ViewGroup hostViewGroup, List<OtpTarget> targets) {
        availableTargets = targets;
        // The view group's context must be a TransmitLoginActivity or this cast throws
        // ClassCastException.
        host = (TransmitLoginActivity) hostViewGroup.getContext();
        host.setSessionType("OTP_SESSION_TYPE");
        host.updateHeaderTitle();
        host.setScreen(TransmitLoginActivity.LoginScreen.OtpClickX);
    }

    @Override
    public void startSession(AuthenticatorDescription description, AuthenticatorSessionMode authenticatorSessionMode, PolicyAction policyAction, Map<String, Object> additionalData) {

    }

    @Override
    public PromiseFuture<InputOrControlResponse<TargetBasedAuthenticatorInput<OtpInput, OtpTarget>>, Void> promiseInput() {
        // Cleared so an error on an earlier attempt does not block the success event after a later
        // attempt succeeds.
        failed = false;
        pendingInput = new PromiseFuture<>();
        host.setPendingFuture(pendingInput);
        // While the future is open: with no login data it aborts and cancels the authenticator;
        // with login data and more than one option it shows the chooser and leaves the future
        // open; otherwise it aborts. If the future is already done, the SDK's running control flow
        // is cancelled. All paths except the first two then return to the authenticator list.
        host.getHeader().setBackButtonClickListener(view -> {
            backPressed = true;
            if (pendingInput != null && !pendingInput.isDone()) {
                if (host.dataRepository.getLoginData() == null) {
                    ViewUtils.completeControlRequest(ControlRequestType.AbortAuthentication, pendingInput);
                    host.cancelAuthenticator(AuthenticatorType.Otp);
                    return;
                } else {
                    if (host.getAuthenticationOptions() != null && host.getAuthenticationOptions().size() > 1) {
                        host.showChooseAuthenticatorsPopUp(AuthenticatorType.Otp);
                        return;
                    }
                    else ViewUtils.completeControlRequest(ControlRequestType.AbortAuthentication, pendingInput);
                }
            } else {
                TransmitSDK.getInstance().cancelCurrentRunningControlFlow();
            }
            returnToAuthenticatorList();
        });

        // Until setGeneratedOtp has run, no code screen is shown, so the request just returns the
        // future for the target picker to complete.
        if (generatedOtp != null) {
            if (generatedOtp instanceof OtpFormatNumeric) {
                StringBuilder tempMessage = ViewUtils.buildTwoStrings("", " with length ");
                tempMessage.append(((OtpFormatNumeric) generatedOtp).getOtpLength());
                tempMessage.toString();
            } else {
                if (generatedOtp instanceof OtpFormatExternal) {
                    StringBuilder tempMessage = ViewUtils.buildTwoStrings("", " with data ");
                    tempMessage.append(((OtpFormatExternal) generatedOtp).getData().toString());
                    tempMessage.toString();
                }
            }

            // On the first request the fragment is built with the current future; on repeat
            // requests, such as after a wrong code, only its future is updated so the screen is
            // not recreated.
            if (patternFragment == null) {

                final PromiseFuture<InputOrControlResponse<TargetBasedAuthenticatorInput<OtpInput, OtpTarget>>, Void> otpPromiseFuture = pendingInput;
                final TransmitLoginActivity context = host;
                OtpFillPasswordFragment fragment = new OtpFillPasswordFragment();
                fragment.listener = OtpSession.this;
                fragment.otpFuture = otpPromiseFuture;
                fragment.controller = context;
                patternFragment = fragment;

                FragmentTransaction t = host.getSupportFragmentManager().beginTransaction();
                // Added on top of the picker's detail entry, so popping inclusively to the detail
                // tag removes both.
                t.replace(R.id.fragmentLayout, patternFragment, FibiAuthenticationMethodsActivity.settingsFragmentTag);
                t.addToBackStack(FibiAuthenticationMethodsActivity.settingsFragmentTag);
                t.commit();
            } else patternFragment.otpFuture = pendingInput;
        }
        return pendingInput;
    }


    /**
     * Restores the activity's default back action and pops the back stack through the detail
     * entry. Flag 1 is POP_BACK_STACK_INCLUSIVE, so the picker entry itself goes too, along with
     * the code screen above it.
     */
    public void returnToAuthenticatorList() {
        if (host instanceof FibiAuthenticationMethodsActivity) {
            host.setSessionType("AuthenticatorsSession");
            host.updateHeaderTitle();
        }
        host.getHeader().setBackButtonClickListener(view -> host.onBackPressed());
        host.getSupportFragmentManager().popBackStack(FibiAuthenticationMethodsActivity.authenticatorsDetailTag, 1);
    }

    @Override
    public void changeSessionModeToRegistrationAfterExpiration() {

    }

    @Override
    public void endSession() {
        if (host instanceof FibiAuthenticationMethodsActivity)
            host.setSessionType("AuthenticatorsSession");
        // The success event is sent only when the session ended with no back press and no error.
        if (!backPressed && !failed) {
            String piwikMessage = host.getString(R.string.piwik_otp_success);
            AnalyticsTracker.getInstance().sendEvent("Authenticators", "Button", piwikMessage, 0f);
        }

        host.hideSoftKeyboard();
    }

    @Override
    public PromiseFuture<AuthenticationErrorRecovery, Void> promiseRecoveryForError(final AuthenticationError authenticationError,
                                                                                    List<AuthenticationErrorRecovery> availableRecoveryOptions,
                                                                                    final AuthenticationErrorRecovery defaultRecovery) {

        // Each path completes this future before returning, so the caller never receives an
        // unfinished one.
        final PromiseFuture<AuthenticationErrorRecovery, Void> future = new PromiseFuture<>();
        String errorMessage = "OTP Fail: " + authenticationError.getErrorCode().toString();
        // Set for every error so endSession skips the success event, unless a later promiseInput
        // clears it.
        failed = true;
        // Error codes are matched by their position in the SDK's error code enum
        switch (authenticationError.getErrorCode().ordinal()) {
            // Ordinals 0 and 1 show the wrong-code line on the code-entry fragment, which must
            // already exist by then.
            case 0:
                patternFragment.showError(true, R.string.transmit_temp_password_error_line);
                break;
            case 1:
                try {
                    // Reads additional_data.wrong_inputs_left. A count of 0 shows the locked alert
                    // and fails at once, skipping the failure event. Any other count, or a missing
                    // key, only shows the error line. A JSON exception is printed and falls
                    // through to the event and default recovery.
                    if (((JSONObject) authenticationError.getData().get("additional_data")).has("wrong_inputs_left")) {
                        try {
                            if (((Integer) ((JSONObject) authenticationError.getData().get("additional_data")).get("wrong_inputs_left")) == 0) {
                                host.showAuthenticatorLockedAlert(AuthenticatorTypeInfo.OtpType);
                                host.setScreen(TransmitLoginActivity.LoginScreen.LockedMethod);
                                future.complete(AuthenticationErrorRecovery.Fail);
                                return future;
                            } else {
                                patternFragment.showError(true, R.string.transmit_temp_password_error_line);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        patternFragment.showError(true, R.string.transmit_temp_password_error_line);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // Marks the method locked and returns the default recovery without sending the
                // failure event.
                host.setScreen(TransmitLoginActivity.LoginScreen.LockedMethod);
                future.complete(defaultRecovery);
                return future;
            case 16:
                // Fails at once, with no UI change and no analytics.
                future.complete(AuthenticationErrorRecovery.Fail);
                return future;
            default:
                break;
        }
        // Ordinals 0 and 1 (unless locked) and all unlisted codes reach here: they send the
        // failure event and accept the default recovery.
        String piwikMessage = host.getString(R.string.piwik_otp_fail, authenticationError.getMessage());
        AnalyticsTracker.getInstance().sendEvent("Authenticators", "Button", piwikMessage, 0f);
        future.complete(defaultRecovery);
        return future;
    }

    @Override
    public void setAvailableTargets(List<OtpTarget> targets) {
        // Opens a new picker on every call, tagged with the detail tag that
        // returnToAuthenticatorList pops to; its fields are set before commit because the fragment
        // reads them in onCreateView.
        availableTargets = targets;
        final List<OtpTarget> otpTargets = availableTargets;
        final TransmitLoginActivity activity = host;
        OtpPhoneSelectFragment fragment = new OtpPhoneSelectFragment();
        fragment.listener = OtpSession.this;
        fragment.targets = otpTargets;
        fragment.host = activity;
        FragmentTransaction t = host.getSupportFragmentManager().beginTransaction();
        t.replace(R.id.fragmentLayout, fragment, FibiAuthenticationMethodsActivity.authenticatorsDetailTag);
        t.addToBackStack(FibiAuthenticationMethodsActivity.authenticatorsDetailTag);
        t.commit();
    }

    @Override
    public void setGeneratedOtp(OtpFormat otp, OtpTarget target) {
        // Stored for the next promiseInput, which opens the code-entry screen only once this is
        // non-null.
        generatedOtp = otp;
    }
}
