package bank.app.onboarding.flow.otp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding2.OtpFragmentBinding;

/**
 * Phone entry of the open-account OTP step: the phone number typed here is handed to the host,
 * which verifies it and asks for the SMS code.
 */
public class OtpFragment extends Fragment {

    public OtpFragmentBinding binding;
    public OtpFragmentCallback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OtpFragmentCallback, or attaching fails.
        if (!(context instanceof OtpFragmentCallback)) {
            throw new RuntimeException(context + " must implement OtpFragmentCallback");
        } else {
            callback = (OtpFragmentCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OtpFragmentBinding.inflate(inflater, container, false);
        binding.submitOtpButton.setOnClickListener(new SubmitClickListener());
        return binding.getRoot();
    }

    /**
     * An empty phone number shows the field's error; otherwise the number goes to the host.
     */
    public final void submitPhone() {
        String phoneNumber = binding.textInputEditText2.getText();
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            binding.textInputEditText2.showError();
            return;
        }
        binding.textInputEditText2.hideError();
        if (callback != null)
            callback.onPhoneSubmitted(phoneNumber);
    }

    public class SubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            submitPhone();
        }
    }

    public interface OtpFragmentCallback {
        void onTitleChanged(String title);

        void onPhoneSubmitted(String phoneNumber);

        void onPhoneSubmittedWithOtp(String phoneNumber);
    }
}
