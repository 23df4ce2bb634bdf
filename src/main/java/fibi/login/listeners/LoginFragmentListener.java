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
        FibiNewLoginFragment.getHostActivity(fragment).getHeader().setProgressBarVisibility(false);
        // The pending username is saved and bound to the fragment before the callback gets the
        // result.
        FibiNewLoginFragment.getUserStore(fragment).saveUsername(FibiNewLoginFragment.getPendingUsername(fragment));
        FibiNewLoginFragment.setBoundUsername(fragment, FibiNewLoginFragment.getPendingUsername(fragment));
        fragment.binding.loginPanel.container.setVisibility(View.GONE);
        ViewUtils.hideKeyboard(fragment.getActivity(), fragment.binding.passwordSection.passwordInput);
        // With no pending username, the username selected in the list is sent instead. The
        // password is read from the field as it stands when the future completes.
        FibiNewLoginFragment.getCallbacks(fragment).handleAuthResult((AuthenticationResult) result,
                FibiNewLoginFragment.getPendingUsername(fragment) == null ? FibiNewLoginFragment.getSelectedUsername(fragment) : FibiNewLoginFragment.getPendingUsername(fragment),
                FibiNewLoginFragment.getPasswordField(fragment).getText().toString());
    }

    @Override
    public void onReject(Object error) {
        FibiNewLoginFragment.getHostActivity(fragment).getHeader().setProgressBarVisibility(false);
        FibiNewLoginFragment.getHostActivity(fragment).
                handleAuthenticationError((AuthenticationError) error);
        // Only rejection clears the login-requested flag, so another attempt can start. Completion
        // leaves it set.
        FibiNewLoginFragment.setLoginRequested(fragment, false);
    }
}
