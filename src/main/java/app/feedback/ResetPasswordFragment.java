/*
 * Shows the first reset-password screen of the open-account flow, with a title that greets the
 * user by first name, a confirm button and a link that opens the bank-message popup. onAttach
 * requires the host context to implement ResetPasswordFragmentListener and keeps it until
 * onDetach; the click handlers and onActivityResult report back through it. Data requests ask only
 * for the first name, which onDataLoaded writes into the title. The popup is launched with request
 * code 7757, and its reply comes back to onActivityResult under the same code.
 */
package app.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding2.ResetPasswordStep1Binding;
import app.openaccount.base.OpenAccountStepFragment;

import com.evnenix.R;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.ui.main.end_session.RalviLixSendMessageToBankPopup;

public class ResetPasswordFragment extends OpenAccountStepFragment {

    /**
     * Set in onCreateView; onDataLoaded writes to it without a null check, so it relies on the
     * view having been created first.
     */
    public ResetPasswordStep1Binding binding;

    public ResetPasswordFragmentListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ResetPasswordStep1Binding.inflate(inflater, container, false);
        this.binding.confirmButton.setOnClickListener(new FinishClickListener(this));
        this.binding.subtitleText.setOnClickListener(new OpenBankMessagePopupClickListener());

        return this.binding.getRoot();
    }

    @Override
    public String getTrackScreenName() {
        return getString(R.string.open_account_track_step_18_finish);
    }

    @Override
    public OpenAccountGetDataParams getDataParams() {
        // Requests only the first name, the one field onDataLoaded reads.
        OpenAccountGetDataParams getDataParams = new OpenAccountGetDataParams();
        getDataParams.setFirstNameHe(true);
        return getDataParams;
    }

    @Override
    public void fetchTemplateData() {
        if (this.listener != null) {
            listener.onHelpClicked();
        }
    }

    @Override
    public void onDataLoaded(OpenAccountResponseData openAccountResponseData) {
        if (openAccountResponseData != null ) {
            // A missing or empty first name leaves the title as it was.
            if(openAccountResponseData.getFirstNameHe() != null && !openAccountResponseData.getFirstNameHe().isEmpty()){
                String firstName = openAccountResponseData.getFirstNameHe();
                if (firstName != null && !firstName.isEmpty()) {
                    binding.titleText.setText(getString(R.string.open_account_reset_password_title1, firstName ));
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement the listener.
        if (!(context instanceof ResetPasswordFragmentListener)) {
            throw new RuntimeException(context + " must implement RalviLixResetUserPasswordFragmentListener");
        } else {
            this.listener = (ResetPasswordFragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 7757 is the code OpenBankMessagePopupClickListener starts the popup with. The result
        // code is not checked, so any returned Intent with a non-empty "banker_message_extra_data"
        // string is passed on.
        if (requestCode == 7757 && data != null) {
            String bankMessage = data.getStringExtra("banker_message_extra_data");
            if (bankMessage != null && !bankMessage.isEmpty()) {
                if (this.listener != null) {
                    this.listener.onBankMessageSent(bankMessage);
                }
            }
        }
    }


    public interface ResetPasswordFragmentListener extends StepListener {
        void onStepCompleted(int step);
        void onBankMessageSent(String message);
    }

    /**
     * An inner, non-static class, so it can call the fragment's trackEvent and
     * startActivityForResult directly.
     */
    private class OpenBankMessagePopupClickListener implements View.OnClickListener {

        public OpenBankMessagePopupClickListener() {
        }

        @Override
        public void onClick(View v) {
            trackEvent(getString(R.string.open_account_track_category_finish),
                    getString(R.string.open_account_track_action_button),
                    getString(R.string.open_account_track_category_send_your_bank_message));

            Intent intent = new Intent(getContext(), RalviLixSendMessageToBankPopup.class);
            startActivityForResult(intent, 7757, null);
        }
    }
}
