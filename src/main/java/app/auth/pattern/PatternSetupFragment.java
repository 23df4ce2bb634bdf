/*
 * Shows the pattern setup screen and passes pattern input to a PatternAuthSession. The session is
 * set before the view is created and becomes the pattern view's listener. onViewCreated then
 * switches the host's session type and header title and hides the subtitle and both buttons. It
 * also hides the title and avatar when login data exists, and finally points accessibility focus
 * at the header.
 */
package app.auth.pattern;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.auth.session.PatternAuthSession;
import app.auth.session.TransmitLoginActivity;
import app.databinding2.PatternAuthBaseBinding;
import app.ui.base.PermissionFragment;

import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.authentication_methods.FibiAuthenticationMethodsActivity;

/**
 * This class is responsible to show the Pattern Setup to users
 */
public class PatternSetupFragment extends PermissionFragment {
    public PatternAuthSession patternSession;
    public PatternAuthBaseBinding binding;
    public TransmitLoginActivity host;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.new_login_pattern_fragment, container, false);
        binding.patternInputView.setListener(patternSession);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        host.setSessionType("PATTERN_SESSION_TYPE");
        host.updateHeaderTitle();

        // INVISIBLE rather than GONE keeps their space in the layout.
        binding.subtitleView.setVisibility(View.INVISIBLE);
        binding.confirmButton.setVisibility(View.INVISIBLE);
        binding.restartButton.setVisibility(View.INVISIBLE);

        // Title and avatar stay visible only while the repository has no login data.
        if (host.getDataRepository().getLoginData() != null) {
            binding.titleView.setVisibility(View.GONE);
            binding.avatarImage.setVisibility(View.GONE);
        }

        // Registered under the registration tag, whereas the input fragment uses the detail tag.
        host.addBackStackListener(binding.getRoot(),
                FibiAuthenticationMethodsActivity.authenticatorsRegistrationTag);
        // Setup header
        StringBuilder contentDescriptionForAuth = new StringBuilder();
        // The header's spoken label is the pattern label plus a comma; focus is requested last,
        // after the title layout is hidden from accessibility.
        contentDescriptionForAuth.append(host.getString(R.string.conDesc_login_pattern)).append(", ");
        host.getHeader().setContentDescription(contentDescriptionForAuth.toString());
        host.getHeader().setHeaderAccessibility(true);
        host.getHeader().hideTitleLayoutFromAccessibility();
        host.getHeader().requestAccessibilityFocus();
    }

    public interface PatternSetupListener {
    }
}
