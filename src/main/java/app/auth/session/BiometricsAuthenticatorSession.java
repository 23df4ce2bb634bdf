/*
 * Supplies the device-biometrics step of an SDK authentication. startSession binds to the hosting
 * activity and switches it to the BiometricsClickX screen. promiseInput answers at once with
 * prompt texts. promiseRecoveryForError maps each error code to a screen change or alert, plus a
 * recovery choice. Every branch completes its future before returning, so the SDK receives an
 * already-resolved result.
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
import com.ts.mobile.sdk.DeviceBiometricsInput;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;
import com.ts.mobile.sdk.util.defaults.authsessions.AAuthenticatorSessionBase;

import java.util.List;
import java.util.Map;

public class BiometricsAuthenticatorSession extends AAuthenticatorSessionBase<DeviceBiometricsInput> implements UIAuthenticatorSession<DeviceBiometricsInput>{
    public ViewGroup rootView;
    public TransmitLoginActivity activity;

    public BiometricsAuthenticatorSession (ViewGroup activeAuthmethodLayout){
        super(activeAuthmethodLayout);
    }

    @Override
    public void startSession(AuthenticatorDescription authenticatorDescription, AuthenticatorSessionMode mode,
                             PolicyAction policyAction, Map<String, Object> clientContext) {
        // The base session is started first, and mode is then written again because
        // promiseRecoveryForError reads it.
        super.startSession(authenticatorDescription,mode,policyAction,clientContext);
        this.rootView = DefaultUIHandler.hostingContextFromClientContext().getRootView(clientContext);
        this.mode = mode;
        if(this.rootView != null){
            // Later methods dereference activity, so they require a root view to have been found
            // here.
            this.activity = (TransmitLoginActivity) this.rootView.getContext();
            this.activity.setScreen(TransmitLoginActivity.LoginScreen.BiometricsClickX);
        }
    }

    @Override
    public PromiseFuture<InputOrControlResponse<DeviceBiometricsInput>, Void> promiseInput() {
        // The future is completed synchronously, so nothing waits on the user here. The subtitle
        // is a fixed literal, and the other three strings come from resources.
        PromiseFuture<InputOrControlResponse<DeviceBiometricsInput>, Void> future = new PromiseFuture<>();
        final String kSubtitle = "___";
        future.complete(
                InputOrControlResponse.createInputResponse(
                        DeviceBiometricsInput.createFull(activity.getString(R.string.transmit_biometric_title),
                                kSubtitle,
                                activity.getString(R.string.transmit_biometric_alert_text),
                                activity.getString(R.string.general_cancel2))));
        return future;
    }

    @Override
    public PromiseFuture <AuthenticationErrorRecovery, Void> promiseRecoveryForError(AuthenticationError authenticationError, List<AuthenticationErrorRecovery> list, AuthenticationErrorRecovery authenticationErrorRecovery){
        PromiseFuture<AuthenticationErrorRecovery, Void> future = new PromiseFuture<>();

        switch (authenticationError.getErrorCode()) {
            // For a wrong biometric the SDK's default recovery is returned unchanged. When that
            // default is Fail or ChangeAuthenticator, the locked screen and alert are shown first.
            // Any other default passes through without UI.
            case InvalidInput:
                if (authenticationErrorRecovery.equals(AuthenticationErrorRecovery.Fail)
                        || authenticationErrorRecovery.equals(AuthenticationErrorRecovery.ChangeAuthenticator)) {
                    activity.setScreen(TransmitLoginActivity.LoginScreen.LockedMethod);
                    activity.showAuthenticatorLockedAlert(AuthenticatorTypeInfo.DeviceBiometricsType);
                }

                future.complete(authenticationErrorRecovery);
                break;
            // A locked authenticator always asks the SDK to switch authenticator, ignoring the
            // suggested default.
            case AuthenticatorLocked:
                future.complete(AuthenticationErrorRecovery.ChangeAuthenticator);
                break;

            // In Authentication mode the suggested recovery is kept. In any other mode the step
            // fails.
            case AuthenticatorExternalConfigError:
                activity.setScreen(TransmitLoginActivity.LoginScreen.ExternalConfigError);
                if (mode.equals(AuthenticatorSessionMode.Authentication)) {
                    future.complete(authenticationErrorRecovery);
                } else {
                    future.complete(AuthenticationErrorRecovery.Fail);
                }
                break;
            // The cast requires the activity to be a FibiAuthenticationMethodsActivity. After the
            // settings dialog is shown, the step fails.
            case AuthenticatorInvalidated:
                FibiAuthenticationMethodsActivity fibiAuthenticationMethodsActivity = (FibiAuthenticationMethodsActivity) activity;
                fibiAuthenticationMethodsActivity.showSettingsDialog(AuthenticatorTypeInfo.DeviceBiometricsType, R.string.transmit_biometric_settings_error);
                future.complete(AuthenticationErrorRecovery.Fail);
                break;

             default:
                 future.complete(authenticationErrorRecovery);
        }

        return future;
        }
    }
