package fibi.login.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.evnenix.ui.entrance.new_login.FibiNewLoginFragment;

/**
 * Enables the login button only while both the username and the password fields hold text
 */
public class LoginTextWatcher implements TextWatcher {

    public final FibiNewLoginFragment fragment;

    public LoginTextWatcher(FibiNewLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean filled = fragment.getUsernameField().getText().length() > 0
                && fragment.getPasswordField().getText().length() > 0;
        fragment.binding.headerBinding.loginButton.setEnabled(filled);
    }
}
