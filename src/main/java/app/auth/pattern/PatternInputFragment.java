/*
 * Shows the pattern entry screen during authentication and forwards input to a pattern session.
 * The listener is set before the view is created. It serves as the pattern view's listener and,
 * cast to PatternAuthSession, handles confirm and restart. setPatternMessage shows session
 * feedback in the error view and moves accessibility focus there.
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

import app.intent.ViewUtils;
import androidx.databinding.DataBindingUtil;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.ui.authentication_methods.FibiAuthenticationMethodsActivity;
import com.ts.mobile.sdk.control.PatternInputView;

/**
 * This class is responsible to show Pattern Input fragment to user, when a pattern is required from them
 */
public class PatternInputFragment extends PermissionFragment {
    /**
     * Must be a PatternAuthSession, since both buttons cast it to one.
     */
    public PatternInputView.Listener listener;
    public PatternAuthBaseBinding binding;
    public TransmitLoginActivity hostActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.new_login_pattern_fragment, container, false);

        FibiApplication.instance.getAuthManager();
        binding.patternInputView.setListener(listener);

        hostActivity.addBackStackListener(binding.getRoot(), FibiAuthenticationMethodsActivity.authenticatorsDetailTag);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        // Title and avatar are hidden here; the same layout is also inflated by the setup
        // fragment.
        binding.titleView.setVisibility(View.GONE);
        binding.avatarImage.setVisibility(View.GONE);
        // Clears the drawn pattern and steps the session back one stage. The confirmation pattern
        // is dropped before the first one, so one tap undoes only the latest stage.
        binding.restartButton.setOnClickListener(clickedView -> {
            binding.patternInputView.resetPattern();
            PatternAuthSession session = (PatternAuthSession) listener;
            // Drop the repeated pattern first, otherwise the first one
            if (session.confirmPattern != null) {
                session.confirmPattern = null;
            } else if (session.firstPattern != null) {
                session.firstPattern = null;
            }
        });
        binding.confirmButton.setOnClickListener(clickedView -> {
            ((PatternAuthSession) listener).handlePatternInput(binding.patternInputView);
        });
    }

    /**
     * Needs the view to exist, since binding is set in onCreateView; the message doubles as the
     * content description so it is read aloud when focus moves there.
     */
    public void setPatternMessage(String message) {
        binding.errorView.showError(message);
        binding.errorView.setContentDescription(message);
        ViewUtils.setAccessibilityFocus(binding.errorView, this);
    }

    public interface PatternInputListener {
    }
}
