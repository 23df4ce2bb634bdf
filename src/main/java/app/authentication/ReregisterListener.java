/*
 * Receives the outcome of re-registering an authenticator; both success and failure only hide the
 * activity's progress indicator, with no other change to the screen or selection.
 */
package app.authentication;

import app.intent.ViewUtils;

import com.evnenix.ui.authentication_methods.FibiAuthenticationMethodsActivity;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.ConfigurableAuthenticator;
import com.ts.mobile.sdk.util.ObservableFuture;

public class ReregisterListener implements ObservableFuture.Listener {

    public final FibiAuthenticationMethodsActivity activity;
    public final ConfigurableAuthenticator authenticator;

    public ReregisterListener(FibiAuthenticationMethodsActivity activity, ConfigurableAuthenticator authenticator) {
        this.activity = activity;
        this.authenticator = authenticator;
    }

    @Override
    public void onComplete(Object _value) {

        // The value must be an AuthenticationResult, or the cast throws ClassCastException before
        // progress is hidden.
        AuthenticationResult result = (AuthenticationResult) _value;
        ViewUtils.newStringBuilder("reregister success: ").append(authenticator.getDescription().getName()).toString();
        activity.hideProgress();
    }

    @Override
    public void onReject(Object _error) {
        // The same holds for the error, which must be an AuthenticationError.
        AuthenticationError error = (AuthenticationError) _error;
        ViewUtils.computeConcat("reregister failed: ", error);
        activity.hideProgress();

    }

}
