/*
 * Supplies the fingerprint step of an SDK authentication, in the same shape as the biometrics
 * session. startSession binds to the hosting activity and shows the FingerPrintClickX screen.
 * promiseInput answers at once with a fixed prompt. promiseRecoveryForError turns each error code
 * into a screen change or dialog, plus a recovery choice, completing the future before it returns.
 */
package app.auth.session;

import android.view.ViewGroup;

import app.authentication.AuthenticatorTypeInfo;

import com.evnenix.R;
import com.evnenix.ui.authentication_methods.FibiAuthenticationMethodsActivity;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorRecovery;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorSessionMode;
import com.ts.mobile.sdk.FingerprintInput;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;
import com.ts.mobile.sdk.util.defaults.authsessions.AAuthenticatorSessionBase;

import java.util.List;
import java.util.Map;

/**
 * Fingerprint session. Unlike the biometrics one, it has no AuthenticatorLocked case, and
 * AuthenticatorInvalidated answers Fail.
 */
public class FingerprintLoginSession extends AAuthenticatorSessionBase<FingerprintInput> implements UIAuthenticatorSession<FingerprintInput> {

    public ViewGroup rootView;
    /**
     * Replaced on every promiseInput call, it holds only the latest, already-completed input
     * future.
     */
    public PromiseFuture<InputOrControlResponse<FingerprintInput>, Void> inputFuture;
    public TransmitLoginActivity activity;

    public FingerprintLoginSession(ViewGroup activeAuthmethodLayout){
        super(activeAuthmethodLayout);
    }

    @Override
    public void startSession(AuthenticatorDescription authenticatorDescription,
                             AuthenticatorSessionMode mode,
                             PolicyAction policyAction,
                             Map<String, Object> clientContext) {
        super.startSession(authenticatorDescription, mode, policyAction, clientContext);
        rootView = (DefaultUIHandler.hostingContextFromClientContext().getRootView(clientContext));
        // mode is set again after super.startSession because the error handler reads this.mode.
        this.mode = mode;
        if (this.rootView != null){
            // activity is assigned only when a root view exists. promiseInput does not use it, but
            // the error branches other than default may dereference it.
            activity = (TransmitLoginActivity) rootView.getContext();
            activity.setScreen(TransmitLoginActivity.LoginScreen.FingerPrintClickX);
        }
    }

    @Override
    public PromiseFuture<InputOrControlResponse<FingerprintInput>, Void> promiseInput() {
        inputFuture = new PromiseFuture<>();
        // The prompt text is an inline English literal rather than a string resource.
        inputFuture.complete(InputOrControlResponse.createInputResponse(FingerprintInput.create("Touch the sensor to continue")));
        return inputFuture;
    }

    @Override
    public PromiseFuture<AuthenticationErrorRecovery, Void> promiseRecoveryForError(
            AuthenticationError error,
            List<AuthenticationErrorRecovery> availableRecoveries,
            AuthenticationErrorRecovery defaultRecovery
    ) {
        PromiseFuture<AuthenticationErrorRecovery, Void> future = new PromiseFuture<>();

        switch (error.getErrorCode()) {
            // The suggested recovery is returned as given. Only a Fail or ChangeAuthenticator
            // default first shows the locked screen and the fingerprint alert.
            case InvalidInput:
                if (defaultRecovery.equals(AuthenticationErrorRecovery.Fail)
                        || defaultRecovery.equals(AuthenticationErrorRecovery.ChangeAuthenticator)) {
                    activity.setScreen(TransmitLoginActivity.LoginScreen.LockedMethod);
                    activity.showAuthenticatorLockedAlert(AuthenticatorTypeInfo.FingerprintType);
                }

                future.complete(defaultRecovery);
                break;

            case AuthenticatorExternalConfigError:
                activity.setScreen(TransmitLoginActivity.LoginScreen.ExternalConfigError);
                // Outside Authentication mode the session answers Fail, whatever recovery was
                // suggested.
                if (this.mode.equals(AuthenticatorSessionMode.Authentication)) {
                    future.complete(defaultRecovery);
                } else {
                    future.complete(AuthenticationErrorRecovery.Fail);
                }
                break;

            case AuthenticatorInvalidated:
                // Requires a FibiAuthenticationMethodsActivity. After the settings dialog is
                // shown, the step fails.
                FibiAuthenticationMethodsActivity fibiAuthenticationMethodsActivity = (FibiAuthenticationMethodsActivity) activity;
                fibiAuthenticationMethodsActivity.showSettingsDialog(AuthenticatorTypeInfo.FingerprintType, R.string.transmit_finger_print_settings_error);
                if (!future.isDone()) {
                    future.complete(AuthenticationErrorRecovery.Fail);
                }
                break;

            // Any other code, including AuthenticatorLocked, returns the SDK's suggested recovery
            // unchanged.
            default:
                future.complete(defaultRecovery);
                break;
        }

        return future;
    }

}
