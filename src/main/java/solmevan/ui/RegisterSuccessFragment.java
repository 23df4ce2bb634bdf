/*
 * Shows the registration-success screen; its submit button opens the confirm fragment on the host
 * SolmeVanActivity reached through listener.
 */
package solmevan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ScrollButtonBinding;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.fibi_guard.SolmeVanActivity;

public class RegisterSuccessFragment extends PermissionFragment {

    public ScrollButtonBinding binding;
    /**
     * Typed as an empty interface, so the click handler casts it to reach the activity.
     */
    public RegisterSuccessListener listener;

    public interface RegisterSuccessListener {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fibi_guard_register_success_layout, container, false);
        // The handler is wired each time the view is created and reads listener only at tap time.
        binding.submitButton.setOnClickListener(new RegisterSuccessClickListener());

        return binding.getRoot();
    }

    private class RegisterSuccessClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // listener must be a SolmeVanActivity.ConfirmationCallback; a null or other listener
            // throws.
            SolmeVanActivity.openConfirmFragment(((SolmeVanActivity.ConfirmationCallback) listener).activity);

        }
    }
}
