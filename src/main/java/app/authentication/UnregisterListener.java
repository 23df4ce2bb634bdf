/*
 * Receives the outcome of removing an authenticator. On success it pops the back stack, sets the
 * session type back, refreshes the header, re-selects when the removed one was the default, and
 * refreshes the list if it is the fragment on screen; progress is hidden on either outcome.
 */
package app.authentication;

import app.intent.ViewUtils;

import androidx.fragment.app.Fragment;

import com.evnenix.R;
import com.evnenix.ui.authentication_methods.FibiAuthenticationMethodsActivity;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.ConfigurableAuthenticator;
import com.ts.mobile.sdk.util.ObservableFuture;

public class UnregisterListener implements ObservableFuture.Listener {

    public final FibiAuthenticationMethodsActivity activity;
    public final ConfigurableAuthenticator authenticator;
    public final Boolean showAlert;

    public UnregisterListener(FibiAuthenticationMethodsActivity activity, ConfigurableAuthenticator authenticator, Boolean showAlert) {
        this.activity = activity;
        this.authenticator = authenticator;
        this.showAlert = showAlert;
    }

    @Override
    public void onComplete(Object _value) {

        Boolean result = (Boolean) _value;
        ViewUtils.newStringBuilder("unregister success: ").append(authenticator.getDescription().getName()).toString();

        activity.getSupportFragmentManager().popBackStack();
        FibiAuthenticationMethodsActivity.updateSessionType(activity, "AuthenticatorsSession");
        activity.updateHeaderTitle();
        // showAlert is the removed authenticator's default flag, so only removing the default
        // selects the activity's current choice again; unboxing throws if it is null.
        if (showAlert) {
            activity.selectAuthenticator2(FibiAuthenticationMethodsActivity.getSelectedAuthenticator(activity));
        }

        Fragment authenticatorFragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        // The list is refreshed only when the fragment in fragmentLayout, after the pop above, is
        // an AuthenticatorsFragment.
        if (authenticatorFragment instanceof AuthenticatorsFragment) {
            AuthenticatorsFragment authenticatorsFragment = (AuthenticatorsFragment) authenticatorFragment;
            authenticatorsFragment.refreshList();
        }

        activity.hideProgress();
    }

    @Override
    public void onReject(Object _error) {
        AuthenticationError error = (AuthenticationError) _error;
        ViewUtils.computeConcat("unregister failed: ", error);
        activity.hideProgress();

    }

}
