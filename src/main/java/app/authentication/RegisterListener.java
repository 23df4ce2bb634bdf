/*
 * Receives the outcome of an authenticator registration. Success records an analytics event,
 * selects the new authenticator on the activity, hides progress and shows a success screen;
 * failure records an event, restores the activity's pending authenticator as default, resets the
 * session type and header, and hands the error to the activity.
 */
package app.authentication;

import app.intent.ViewUtils;
import app.session.AnalyticsTracker;

import com.evnenix.R;
import com.evnenix.ui.authentication_methods.FibiAuthenticationMethodsActivity;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.ConfigurableAuthenticator;
import com.ts.mobile.sdk.util.ObservableFuture;

public class RegisterListener implements ObservableFuture.Listener {

    public final FibiAuthenticationMethodsActivity activity;
    public final ConfigurableAuthenticator authenticator;

    public RegisterListener(FibiAuthenticationMethodsActivity activity, ConfigurableAuthenticator authenticator) {
        this.activity = activity;
        this.authenticator = authenticator;
    }

    @Override
    public void onComplete(Object _value) {

        AuthenticationResult result = (AuthenticationResult) _value;

        ViewUtils.newStringBuilder("register success: ").append(authenticator.getDescription().getName()).toString();
        // The analytics label formats the authenticator type's string into the success template;
        // onReject uses the fail template.
        String authenticatorName = activity.getString(R.string.piwik_authenticator_registration_success, authenticator.getDescription().getType().toString());
        AnalyticsTracker.getInstance().sendEvent("Authenticators", "Alert", authenticatorName, 0f);

        activity.selectAuthenticator2(authenticator);
        activity.hideProgress();

        activity.showAuthenticatorSuccess(authenticator);
    }

    @Override
    public void onReject(Object _error) {
        AuthenticationError error = (AuthenticationError) _error;

        ViewUtils.computeConcat("register failed: ", error);
        String authenticatorName = activity.getString(R.string.piwik_authenticator_registration_fail, authenticator.getDescription().getType().toString());
        AnalyticsTracker.getInstance().sendEvent("Authenticators", "Alert", authenticatorName, 0f);

        // Without a pending authenticator the default is left unchanged.
        if(activity.getPendingAuthenticator() != null) {
            activity.setDefaultAuthenticator(activity.getPendingAuthenticator());
        }

        // The session type is set back before the header title is refreshed, then the error goes
        // to the activity's handler.
        FibiAuthenticationMethodsActivity.setSessionType(activity, "AuthenticatorsSession");
        activity.updateHeaderTitle();
        activity.handleAuthenticationError(error);

    }

}
