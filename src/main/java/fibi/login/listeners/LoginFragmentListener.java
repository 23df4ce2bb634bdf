/*
 * Handles the outcome of an authentication future for the login fragment. On success it hides the
 * progress bar, stores and binds the pending username, hides the footer and keyboard, then passes
 * the result, a username and the typed password to the fragment's callbacks. On rejection it
 * reports the error through the host activity and clears the login-requested flag.
 */
package fibi.login.listeners;

import android.view.View;

import app.intent.ViewUtils;

import com.evnenix.ui.entrance.new_login.FibiNewLoginFragment;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.util.ObservableFuture;

/**
 * Receives the authentication result for the FibiNewLoginFragment
 */
public class LoginFragmentListener implements ObservableFuture.Listener {

    public final FibiNewLoginFragment fragment;

    public LoginFragmentListener(FibiNewLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Object result) {
        fragment.getHostActivity().getHeader().setProgressBarVisibility(false);
        fragment.getUserStore().setUserCode(fragment.getPendingUsername());
        fragment.setBoundUsername(fragment.getPendingUsername());
        fragment.binding.footerLayout.setVisibility(View.GONE);
        ViewUtils.hideKeyboard(fragment.getActivity(), fragment.binding.footerBinding.passwordInput);
        // The pending username wins when set; only when it is null does the selected list entry
        // stand in. For example, pending null with selected "A" passes "A".
        fragment.getCallbacks().handleAuthResult((AuthenticationResult) result,
                fragment.getPendingUsername() == null ? fragment.getSelectedUsername() : fragment.getPendingUsername(),
                fragment.getPasswordField().getText().toString());
    }

    @Override
    public void onReject(Object error) {
        fragment.getHostActivity().getHeader().setProgressBarVisibility(false);
        fragment.getHostActivity().
                handleAuthenticationError((AuthenticationError) error);
        fragment.setLoginRequested(false);
    }
}
