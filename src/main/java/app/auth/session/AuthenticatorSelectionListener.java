/*
 * Completes AuthUIHandler's pending selection once a bind started in selectAuthenticator finishes.
 * owner.activity and owner.selectionFuture are read at completion time, so they are the handler's
 * latest values rather than those from when the bind began.
 */
package app.auth.session;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorSelectionResult;
import com.ts.mobile.sdk.util.ObservableFuture;

public class AuthenticatorSelectionListener implements ObservableFuture.Listener {
    public final AuthUIHandler owner;
    public AuthenticatorSelectionListener(final AuthUIHandler handler) {
        owner = handler;
    }
    @Override
    public void onComplete(final Object result) {
        final AuthenticationResult authenticationResult
                = (AuthenticationResult) result;
        // On success the activity's current authenticator is selected, and only after that is the
        // screen set to PasswordClickX.
        AuthenticatorDescription description = owner.activity.getAuthenticatorDescription();
        owner.selectionFuture.complete(
                AuthenticatorSelectionResult.createSelectionRequest(description)
        );
        owner.activity.setScreen(TransmitLoginActivity.LoginScreen.PasswordClickX);
    }
    @Override
    public void onReject(final Object error) {
        final AuthenticationError authenticationError
                = (AuthenticationError) error;
        // A failed bind aborts the selection instead of leaving the promise pending.
        owner.selectionFuture.complete(AuthenticatorSelectionResult.createAbortRequest());
    }
}
