/*
 * Supplies the password authenticator's input to the SDK. startSession takes the host activity
 * from the client context, and the password and usernames from additionalData. promiseInput then
 * answers with the stored password, opens the login fragment, or leaves the future open, depending
 * on the host screen and a retry flag. promiseRecoveryForError chooses retry or fail, passing the
 * error to the login fragment when that fragment is showing.
 */
package app.auth.session;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.entrance.new_login.FibiNewLoginFragment;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorRecovery;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorSessionMode;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PasswordInput;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;

import java.util.List;
import java.util.Map;

public class PasswordSession implements UIAuthenticatorSession<PasswordInput> {
    public ViewGroup rootView;
    public TransmitLoginActivity host;
    public PromiseFuture<InputOrControlResponse<PasswordInput>, Void> pendingInput;
    /**
     * Set when an error leads to a retry; from then on promiseInput only returns an open future
     * for the login screen to complete.
     */
    public boolean retryRequested = false;
    public String boundUsername;
    public String mobileApproveUsername;

    public PasswordInput passwordInput;

    public PasswordSession() {
    }

    @Override
    public void startSession(AuthenticatorDescription authenticatorDescription,
                             AuthenticatorSessionMode authenticatorSessionMode,
                             PolicyAction policyAction, Map<String, Object> additionalData) {
        // host is taken from the root view's context, which must be a TransmitLoginActivity.
        rootView = DefaultUIHandler.hostingContextFromClientContext().getRootView(additionalData);
        if (rootView != null) {
            host = (TransmitLoginActivity) rootView.getContext();
        }
        // A missing PASSWORD_KEY gives a null password here; additionalData itself must not be
        // null.
        String password = (String) additionalData.get("PASSWORD_KEY");
        boundUsername = (String) additionalData.get("BOUND_USERNAME_CHANGED");
        if (additionalData.get("MOBILE_APPROVE_USERNAME") != null) {
            mobileApproveUsername = (String) additionalData.get("MOBILE_APPROVE_USERNAME");
        }

        passwordInput = PasswordInput.create(password);
    }

    @Override
    public void changeSessionModeToRegistrationAfterExpiration() {

    }

    @Override
    public PromiseFuture<InputOrControlResponse<PasswordInput>, Void> promiseInput() {
        // A new future is made and registered with the host on every call, including the
        // early-return paths, so the host always holds the current one.
        pendingInput = new PromiseFuture<>();
        host.setPendingFuture(pendingInput);
        String username;
        if (retryRequested)
            return pendingInput;

        // On PasswordScreenBindUsernameChangedClickX the request is answered at once with
        // CancelAuthenticator; on PasswordScreenBindUsernameChanged the future is left open.
        if(host.getScreen().equals(TransmitLoginActivity.LoginScreen.PasswordScreenBindUsernameChangedClickX)) {
            ViewUtils.completeControlRequest(ControlRequestType.CancelAuthenticator, pendingInput);
            return pendingInput;
        } else if(host.getScreen().equals(TransmitLoginActivity.LoginScreen.PasswordScreenBindUsernameChanged)) {
            return pendingInput;
        }

        // A stored password answers immediately. Without one, the login fragment is opened, unless
        // the host is in PopUpMode, where the future just waits.
        if (passwordInput.getPassword() != null) {
            pendingInput.complete(InputOrControlResponse.createInputResponse(passwordInput));
        } else {
            if (!host.getScreen().equals(TransmitLoginActivity.LoginScreen.PopUpMode)) {
                // Prefers the bound username and falls back to the mobile-approve one; the result
                // may be null and is passed to the fragment as CHANGED_BOUND_EXTRA.
                username = (boundUsername == null) ? mobileApproveUsername : boundUsername;

                FibiNewLoginFragment fragment = new FibiNewLoginFragment();
                ViewUtils.setStringArgument("CHANGED_BOUND_EXTRA", username, fragment);
                host.setLoginFragment(fragment);
                FragmentTransaction t = host.getSupportFragmentManager().beginTransaction();
                t.replace(R.id.fragmentLayout, fragment, TransmitLoginActivity.loginFragmentTag);
                t.addToBackStack(TransmitLoginActivity.loginFragmentTag);
                t.commit();
            }
        }
        return pendingInput;
    }

    @Override
    public void endSession() {
    }

    @Override
    public PromiseFuture<AuthenticationErrorRecovery, Void> promiseRecoveryForError(AuthenticationError authenticationError,
                                                                                    List<AuthenticationErrorRecovery> availableRecoveryOptions,
                                                                                    AuthenticationErrorRecovery defaultRecovery) {
        PromiseFuture<AuthenticationErrorRecovery, Void> future = new PromiseFuture<>();
        // With the host's pendingFlag set, no UI is touched: a default of RetryAuthenticator is
        // kept, and any other default becomes Fail.
        if (host.pendingFlag) {
            if (defaultRecovery.equals(AuthenticationErrorRecovery.RetryAuthenticator))
                future.complete(defaultRecovery);
            else
                future.complete(AuthenticationErrorRecovery.Fail);
        } else {
            Fragment fragment = host.getSupportFragmentManager().findFragmentByTag(TransmitLoginActivity.loginFragmentTag);
            if (fragment instanceof FibiNewLoginFragment) {
                FibiNewLoginFragment loginFragment = (FibiNewLoginFragment) fragment;
                loginFragment.handleAuthError(authenticationError);
                // Only this path sets retryRequested, so the next promiseInput waits for the login
                // fragment instead of resubmitting the stored password.
                if (defaultRecovery.equals(AuthenticationErrorRecovery.RetryAuthenticator)) {
                    retryRequested = true;

                    future.complete(defaultRecovery);
                } else {
                    future.complete(AuthenticationErrorRecovery.Fail);
                }
            } else {
                // Without a login fragment, the future completes with Fail only if Fail is among
                // the offered options; otherwise it is returned incomplete.
                for (AuthenticationErrorRecovery recovery : availableRecoveryOptions) {
                    if (recovery == AuthenticationErrorRecovery.Fail)
                        future.complete(recovery);
                }
            }
        }
        return future;
    }
}
