/*
 * Shows the code-entry popup for a verification step and relays the user's actions to the host.
 * onCreate reads the title, subtitle and phone from the arguments, and onAttach requires the host
 * to implement OtpFragmentListener. onViewCreated binds the views, masks the phone number, posts a
 * focus request and sends a page-view event. Submit passes the entered text to onCodeSubmitted.
 * The resend link clears the input and calls onResendRequested. The close button hides the
 * keyboard and calls onCancelRequested. Each handler skips the host call once onDetach has cleared
 * stepListener.
 */
package app.openaccount.popup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.session.AnalyticsTracker;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.ui.custom_views.otp_edit_text.OtpEditTextView;

public class OtpVerificationFragment extends Fragment implements OtpEditTextView.Listener {
    public View errorView;
    public String title;
    public String subtitle;
    public String phone;
    /**
     * Set in onAttach and nulled in onDetach; the click handlers reach it through getStepListener.
     */
    public OtpFragmentListener stepListener;
    public Button button;
    /**
     * Set in onViewCreated; OtpFocusRunnable, clearOtp and the submit handler all read it.
     */
    public OtpEditTextView otpEditText;
    public LinkView linkView;

    public static void clearOtp(OtpVerificationFragment fragment) {
        fragment.otpEditText.clearAll();
    }

    public static OtpFragmentListener getStepListener(OtpVerificationFragment fragment) {
        return fragment.stepListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.title = args.getString("titleText");
            this.subtitle = args.getString("subtitleText");
            this.phone = args.getString("phoneText");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.stepListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String formattedPhone;
        FibiFontTextView titleTextView = view.findViewById(R.id.popupTitle);
        FibiFontTextView subtitleTextView = view.findViewById(R.id.popupSubTitle);
        FibiFontTextView phoneTextView = view.findViewById(R.id.phone);
        ConstraintLayout containerLayout = view.findViewById(R.id.popupMainLayout);
        this.otpEditText = view.findViewById(R.id.otpEditText);
        this.button = view.findViewById(R.id.bottombutton);
        this.linkView = view.findViewById(R.id.sendAgainLink);
        this.errorView = view.findViewById(R.id.otpError);
        ImageButton cancelButton = view.findViewById(R.id.popupCancelButton);
        // The submit button starts out disabled.
        this.button.setEnabled(false);
        this.button.setOnClickListener(new SubmitCodeListener());
        this.linkView.setLinkEnable(true);
        this.linkView.setOnClickListener(new ResendCodeListener());
        cancelButton.setOnClickListener(new OtpCancelListener());
        // Focus is requested 100 ms later through OtpFocusRunnable rather than immediately.
        this.otpEditText.postDelayed(new OtpFocusRunnable(this), 100);
        // Registers this fragment as the edit view's listener.
        this.otpEditText.setListener(this);
        titleTextView.setText(this.title);
        subtitleTextView.setText(this.subtitle);
        // Masks the middle digits of a 10-digit phone number
        if (this.phone == null || this.phone.isEmpty() || this.phone.length() != 10) {
            formattedPhone = "";
        } else {
            // Keeps the first 2 and the last 3 characters around five x's; for example, 0123456789
            // becomes 01xxxxx789.
            formattedPhone = this.phone.substring(0, 2) + "xxxxx" + this.phone.substring(this.phone.length() - 3, this.phone.length());
        }
        phoneTextView.setText(formattedPhone);
        // Page-view event for the code-entry screen, sent each time the view is created.
        AnalyticsTracker.getOpenAccountTracker().sendPageView(getString(R.string.open_account_track_main_title), getString(R.string.open_account_track_step_3_enter_code));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OtpFragmentListener) {
            this.stepListener = (OtpFragmentListener) context;
            return;
        }
        // Attach fails with this exception when the host does not implement OtpFragmentListener.
        throw new RuntimeException(ViewUtils.appendValueWithSuffix(context, new StringBuilder(), " must implement Step2FragmentListener"));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.open_account_otp_popup, container, false);
    }

    private class OtpCancelListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (OtpVerificationFragment.getStepListener(OtpVerificationFragment.this) != null) {
                // Hides the soft keyboard using the clicked view's window token before the host
                // handles the cancel.
                InputMethodManager imm = (InputMethodManager) OtpVerificationFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (!(imm == null || OtpVerificationFragment.this.otpEditText == null)) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                OtpVerificationFragment.getStepListener(OtpVerificationFragment.this).onCancelRequested();
            }
        }
    }

    private class ResendCodeListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Logs the resend click with value 0 before any listener check, so the event is sent
            // even after detach.
            AnalyticsTracker.getOpenAccountTracker().sendEvent(OtpVerificationFragment.this.getString(R.string.open_account_track_category_enter_confirm_code), OtpVerificationFragment.this.getString(R.string.open_account_track_action_link), OtpVerificationFragment.this.getString(R.string.open_account_track_name_send_code_again), Float.valueOf(0.0f));
            // Clears the previously typed digits before a new code is requested.
            OtpVerificationFragment.clearOtp(OtpVerificationFragment.this);
            if (OtpVerificationFragment.getStepListener(OtpVerificationFragment.this) != null) {
                OtpVerificationFragment.getStepListener(OtpVerificationFragment.this).onResendRequested();
            }
        }
    }

    private class SubmitCodeListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (OtpVerificationFragment.getStepListener(OtpVerificationFragment.this) != null) {
                // The submitted code is whatever getText returns at the moment of the click.
                OtpVerificationFragment.getStepListener(OtpVerificationFragment.this).onCodeSubmitted(OtpVerificationFragment.this.otpEditText.getText());
            }
        }
    }

    public interface OtpFragmentListener {
        void onCancelRequested();

        void onResendRequested();

        void onCodeSubmitted(String code);
    }
}
