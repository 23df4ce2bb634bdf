/*
 * Shows the second reset-password screen: the user code, branch and account number loaded for the
 * open-account flow, with controls to show or hide an extra-information panel, copy the user code
 * to the clipboard, and continue. onAttach takes the host as ResetPasswordStep2FragmentListener
 * and onDetach clears it; the next button and the help action go through it. The click listeners
 * in this package reach into the public binding field, so they depend on onCreateView having run.
 * The copy indicator starts unchecked in onCreateView and switches to a checked icon and the
 * "copied" text after a copy.
 */
package app.feedback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.account2.OpenAccountViewModel;
import app.databinding2.ResetPasswordStep2FragmentBinding;
import app.intent.ViewUtils;
import app.openaccount.base.OpenAccountStepFragment;

import com.evnenix.R;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;

public class ResetPasswordStep2Fragment extends OpenAccountStepFragment {

    public ResetPasswordStep2FragmentBinding binding;

    public ResetPasswordStep2FragmentListener listener;

    public String userCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final OpenAccountViewModel viewModel = (OpenAccountViewModel) ViewUtils.getViewModel(this, OpenAccountViewModel.class);
        this.binding = ResetPasswordStep2FragmentBinding.inflate(inflater, container, false);
        this.binding.nextButton.setOnClickListener(new NextStepClickListener(this));
        this.binding.nextButton.setText(getString(R.string.open_account_reset_password_step2_bottom_button_text));
        this.binding.checkIcon.setImageResource(R.drawable.open_account_un_checked_icon);
        // getText is used instead of getString, which keeps any styling spans in the resource
        // text.
        this.binding.instructionText.setText(getText(R.string.open_account_reset_step2_copy));
        this.binding.toggleButton.setOnClickListener(new ToggleVisibilityClickListener(this));
        this.binding.hideButton.setOnClickListener(new HideClickListener(this));
        this.binding.copyButton.setOnClickListener(new CopyUserCodeClickListener());

        return this.binding.getRoot();
    }

    @Override
    public String getTrackScreenName() {
        return getString(R.string.open_account_track_step_18_display_user_code);
    }

    @Override
    public OpenAccountGetDataParams getDataParams() {
        OpenAccountGetDataParams getDataParams = new OpenAccountGetDataParams();
        // Requests the three fields onDataLoaded reads: internet user, branch and account number.
        getDataParams.setInternetUser(true);
        getDataParams.setBranch(true);
        getDataParams.setAccountRequested(true);
        return getDataParams;
    }

    /**
     * The help action is delegated to the host listener; nothing happens while the fragment is
     * detached.
     */
    @Override
    public void fetchTemplateData() {
        if (this.listener != null) {
            listener.onHelpClicked();
        }
    }

    @Override
    public void onDataLoaded(OpenAccountResponseData openAccountResponseData) {
        if (openAccountResponseData != null ) {

            // Each field is written only when present, so a missing value leaves the earlier text
            // on screen, and userCode keeps its earlier value too.
            if (openAccountResponseData.getInternetUser() != null) {
                // userCode is stored here, but copying reads the displayed text view instead.
                this.userCode = openAccountResponseData.getInternetUser();
                binding.userCodeText.setText(userCode);
            }

            if (openAccountResponseData.getBranch() != null) {
                binding.branchText.setText(openAccountResponseData.getBranch());
            }

            if (openAccountResponseData.getAccountNumber() != null) {
                binding.accountNumberText.setText(openAccountResponseData.getAccountNumber());
            }
            if (openAccountResponseData.getAccountNumber() != null) {
                binding.accountNumberText.setText(openAccountResponseData.getAccountNumber());
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement the listener.
        if (!(context instanceof ResetPasswordStep2FragmentListener)) {
            throw new RuntimeException(context + " must implement RalviLixResetUserPasswordStep2FragmentListener");
        } else {
            this.listener = (ResetPasswordStep2FragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    public interface ResetPasswordStep2FragmentListener extends StepListener {
        void onNextClicked2();
    }

    /**
     * Marks the code as copied even when the field is empty, but puts text on the clipboard only
     * when it is non-empty.
     */
    private class CopyUserCodeClickListener implements View.OnClickListener {

        public CopyUserCodeClickListener() {
        }

        @Override
        public void onClick(View v) {
            trackEvent(getString(R.string.open_account_track_category_display_user_password),
                    getString(R.string.open_account_track_action_button),
                    getString(R.string.open_account_track_copy));

            binding.checkIcon.setImageResource(R.drawable.open_account_check_icon);
            binding.instructionText.setText(getText(R.string.open_account_reset_step2_copied));

            String textToCopy = binding.userCodeText.getText().toString();
            if (!textToCopy.isEmpty()) {
                // The clip label comes from the toast string resource; no toast is shown here.
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(getString(R.string.open_account_reset_step2_copy_toast_text), textToCopy);
                clipboard.setPrimaryClip(clip);
            }
        }
    }
}
