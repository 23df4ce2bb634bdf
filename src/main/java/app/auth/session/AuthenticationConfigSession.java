/*
 * Opens the authenticator-configuration screen for the SDK. startSession binds to the hosting
 * activity, and stores the session services only when a root view exists. setAuthenticatorsList
 * then marks the default authenticator on the activity and wires the header back button to end the
 * session. Finally it swaps in an AuthenticatorsFragment that receives the list and the services.
 */
package app.auth.session;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import app.authentication.AuthenticatorsFragment;

import com.evnenix.R;
import com.evnenix.ui.authentication_methods.FibiAuthenticationMethodsActivity;
import com.ts.mobile.sdk.AuthenticationConfigurationSessionServices;
import com.ts.mobile.sdk.ConfigurableAuthenticator;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIAuthenticationConfigurationSession;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;

import java.util.List;
import java.util.Map;

public class AuthenticationConfigSession implements UIAuthenticationConfigurationSession {

    public ViewGroup rootView;
    public AuthenticationConfigurationSessionServices sessionServices;
    public List<ConfigurableAuthenticator> authenticators;
    public TransmitLoginActivity activity;
    public FragmentTransaction fragmentTransaction;
    public AuthenticatorsFragment methodsFragment;

    @Override
    public void startSession(AuthenticationConfigurationSessionServices authenticationConfigurationSessionServices, PolicyAction policyAction, Map<String, Object> clientContext) {
        this.rootView = (DefaultUIHandler.hostingContextFromClientContext().getRootView(clientContext));
        if (rootView != null) {
            activity = (TransmitLoginActivity) this.rootView.getContext();
            this.activity.getMethodType();
            this.sessionServices = authenticationConfigurationSessionServices;
        }
    }

    @Override
    public void endSession() {

    }

    @Override
    public void setAuthenticatorsList(List<ConfigurableAuthenticator> list) {
        this.authenticators = list;
        // The list opens with the user's default authenticator selected (AuthenticatorsFragment
        // moves it to the top).
        for (ConfigurableAuthenticator each : list) {
            // If several entries are flagged default, each is passed to setAuthenticator in turn,
            // so the last one wins.
            if (each.getDescription().getDefaultAuthenticator()) {
                activity.setAuthenticator(each);
            }
        }
        this.fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        activity.getHeader().setBackButtonClickListener(v -> {
            activity.endSession();
            activity.finish();
        });
        this.methodsFragment = new AuthenticatorsFragment();
        // The cast requires the hosting activity to be a FibiAuthenticationMethodsActivity. The
        // same object also serves as the fragment's host.
        methodsFragment.callbacks = (FibiAuthenticationMethodsActivity) this.activity;
        methodsFragment.host = this.activity;
        // The services are handed to both the activity and the fragment callbacks before the
        // transaction is committed.
        this.activity.setConfigurationSessionServices(this.sessionServices);
        methodsFragment.callbacks.openSessionServices(this.sessionServices);
        methodsFragment.authenticators = this.authenticators;
        // replace clears whatever occupies fragmentLayout. The back-stack entry uses the same tag,
        // so popping to that tag reverses this step.
        fragmentTransaction.replace(R.id.fragmentLayout, methodsFragment, FibiAuthenticationMethodsActivity.authenticatorsFragmentTag);
        fragmentTransaction.addToBackStack(FibiAuthenticationMethodsActivity.authenticatorsFragmentTag);
        fragmentTransaction.commit();
    }
}
