/*
 * Shows the registration screen, whose submit button starts the OTP journey on the host activity.
 * The host activity is reached through listener.
 */
package solmevan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding2.PanelsBinding;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.fibi_guard.SolmeVanActivity;

public class RegisterFragment extends PermissionFragment {
    public PanelsBinding binding;
    /**
     * The declared interface is empty; the click handler relies on the runtime type instead.
     */
    public RegisterFragment.RegisterFragmentListener listener;

    public interface RegisterFragmentListener {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fibi_guard_register_layout, container, false);
        // A fresh click listener is attached each time the view is created, so it always reads the
        // current listener field at tap time.
        binding.submitButton.setOnClickListener(new RegisterFragment.RegisterClickListener());

        return binding.getRoot();
    }

    private class RegisterClickListener implements View.OnClickListener {
        /**
         * listener must be set to a SolmeVanActivity.OtpCallback before a tap. A null or other
         * listener throws.
         */
        @Override
        public void onClick(View v) {
            //startOtpJourney call from here
            SolmeVanActivity.startOtpJourney(((SolmeVanActivity.OtpCallback)listener).activity);
        }
    }
}
