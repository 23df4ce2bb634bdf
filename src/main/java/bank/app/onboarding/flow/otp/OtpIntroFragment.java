package bank.app.onboarding.flow.otp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding2.OtpFragmentBinding;

/**
 * Phone entry shown when the OTP screen is opened from the open-account intro: the number typed
 * here goes to the host with the code popup opened at once (onPhoneSubmittedWithOtp).
 */
public class OtpIntroFragment extends Fragment {

    public OtpFragmentBinding binding;
    public OtpIntroListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OtpIntroListener, or attaching fails.
        if (!(context instanceof OtpIntroListener)) {
            throw new RuntimeException(context + " must implement OtpIntroListener");
        } else {
            listener = (OtpIntroListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OtpFragmentBinding.inflate(inflater, container, false);
        binding.submitOtpButton.setOnClickListener(new StartClickListener());
        return binding.getRoot();
    }

    public class StartClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String phoneNumber = binding.textInputEditText2.getText();
            if (phoneNumber == null || phoneNumber.isEmpty()) {
                binding.textInputEditText2.showError();
                return;
            }
            binding.textInputEditText2.hideError();
            if (listener instanceof OtpFragment.OtpFragmentCallback)
                ((OtpFragment.OtpFragmentCallback) listener).onPhoneSubmittedWithOtp(phoneNumber);
        }
    }

    public interface OtpIntroListener {
        void openMainScreen();
    }
}
