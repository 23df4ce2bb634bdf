/*
 * Shows the last screen of a transfer to a contact: the contact and amount, plus a success or
 * failure status. onCreate reads the contact, the amount and the transfer response from the
 * arguments, and onViewCreated builds the view from them. A transfer counts as successful when the
 * response has no displayable message. Success shows the success texts, wires the SMS button and
 * animates the header and the SMS note into place. Failure shows the response's message detail,
 * pushes the header down and hides the SMS note. The SMS and new-transfer buttons cast listener to
 * TransferToContactMainActivity.Step4Listener to reach the main activity.
 */
package app.transfer.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.data.PhoneContact;
import com.evnenix.data.TransferToContactResponseData;
import com.evnenix.ui.transfer_to_contact.TransferToContactMainActivity;
import com.evnenix.ui.transfer_to_contact.TransferToContactSummaryView;

import app.core.ui.dialog.base.BaseScreenFragment;
import app.navigation.AmountFormatter;

import java.io.File;

public class TransferToContactStatusFragment extends BaseScreenFragment {
    public PhoneContact contact;
    public String amount;
    public TransferToContactResponseData transferData;

    /**
     * Must be a TransferToContactMainActivity.Step4Listener before the SMS or new-transfer button
     * is tapped; both casts rely on it.
     */
    public ResultCallback listener;

    public TransferToContactSummaryView summaryView;
    public ImageView statusIcon;
    public TextView statusTitle;
    public TextView statusText;
    public TextView smsNoteText;
    public View smsNoteView;
    public Button sendSmsButton;
    public View newTransferButton;
    public View statusHeaderView;
    public View shareButton;

    public TextView newTransferButtonTitle;

    /**
     * Same rule as isSuccessful, in static form for the inner click listeners.
     */
    public static boolean isTransferSuccessful(TransferToContactStatusFragment fragment) {
        return !fragment.transferData.hasDisplayableMessage();
    }

    public static ResultCallback getListener(TransferToContactStatusFragment fragment) {
        return fragment.listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onViewCreated, so contact, amount and transferData are set by the
        // time the view is built.
        Bundle bundle = this.requireArguments();
        contact = bundle.getParcelable("EXTRA_PHONE_CONTACT_KEY");
        amount = bundle.getString("EXTRA_AMOUNT_KEY");
        transferData = bundle.getParcelable("EXTRA_TRANSFER_DATA_KEY");
    }

    @Override
    public int getTitleRes() {
        return R.string.transfer_to_contact;
    }


    public int getContainerId() {
        return R.id.activityMainLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        return inflater.inflate(R.layout.transfer_to_contact_step4, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle saveInstance) {
        summaryView = (TransferToContactSummaryView) view.findViewById(R.id.transferToContactContactAndAmount);
        summaryView.setPhoneContact(contact);
        summaryView.showAmount(amount);

        statusIcon = (ImageView) view.findViewById(R.id.transferToContactStatusIcon);
        statusTitle = (TextView) view.findViewById(R.id.transferToContactStatusHeaderTitle);
        statusText = (TextView) view.findViewById(R.id.transferToContactStatusText);
        smsNoteView = view.findViewById(R.id.transferToContactSmsNoteView);
        smsNoteText = (TextView) view.findViewById(R.id.transferToContactSmsNoteText);
        sendSmsButton = (Button) view.findViewById(R.id.transferToContactSendSMSButton);
        newTransferButton = view.findViewById(R.id.transferToContactNewTransferButton);
        newTransferButtonTitle = (TextView) newTransferButton.findViewById(R.id.transferToContactPlusBotomButtonTitle);
        statusHeaderView = view.findViewById(R.id.transferStatusHeaderView);
        shareButton = view.findViewById(R.id.shareBtn);
        shareButton.setOnClickListener(new ShareButtonListener());

        boolean successful = isSuccessful();
        statusIcon.setImageResource(successful ? R.drawable.transfer_to_contact_success : R.drawable.transfer_to_contact_failed);
        statusTitle.setText(getString(successful ? R.string.transfer_to_contact_step4_success_header_title_format : R.string.transfer_to_contact_step4_failed_header_title));

        CharSequence successText = AmountFormatter.formatText(getString(R.string.transfer_to_contact_step4_success_text));
        statusText.setText(successful ? successText : transferData.getMessageDetail());

        // On failure the listener is set to null, so tapping the message detail does nothing.
        statusText.setOnClickListener(successful ? new RightContainerClickListener() : null);
        if (successful) {
            smsNoteText.setText(getString(R.string.transfer_to_contact_step4_sms_note_text_format));
            sendSmsButton.setOnClickListener(new SendSmsClickListener());

            // The header starts shifted down by the animation offset. After a 1000 ms delay it
            // slides back to 0 over 2000 ms, and the SMS note fades and bounces in on the same
            // timing.
            statusHeaderView.setTranslationY(getResources().getDimension(R.dimen.transfer_to_contact_status_animation_translation));
            statusHeaderView.animate().setDuration(2000).setStartDelay(1000).translationY(0).start();
            smsNoteView.setAlpha(0);
            smsNoteView.setTranslationY(getResources().getDimension(R.dimen.transfer_to_contact_sms_note_animation_translation));
            smsNoteView.animate().setDuration(2000).setStartDelay(1000).translationY(0).alpha(1).setInterpolator(new BounceInterpolator()).start();
        } else {
            LinearLayout.LayoutParams statusHeaderLayoutParams = (LinearLayout.LayoutParams) statusHeaderView.getLayoutParams();
            // On failure the header is placed lower permanently, by the same offset the success
            // header starts from. topMargin is an int, so the compound += truncates the dimension;
            // 24.6f adds 24.
            statusHeaderLayoutParams.topMargin += getResources().getDimension(R.dimen.transfer_to_contact_status_animation_translation);
            statusHeaderView.setLayoutParams(statusHeaderLayoutParams);

            smsNoteView.setVisibility(View.GONE);
        }

        // The same button reads as a new transfer after success and as a different transfer after
        // failure; its click handler branches the same way.
        int buttonTitle = successful ? R.string.transfer_to_contact_step4_new_transfer_button_title : R.string.transfer_to_contact_step4_different_transfer_button_title;
        newTransferButtonTitle.setText(getString(buttonTitle));
        newTransferButton.setOnClickListener(new NewTransferClickListener());
    }

    public final boolean isSuccessful() {
        return !transferData.hasDisplayableMessage();
    }

    @Override
    public void onScreenshotCaptured(File screenshot) {
        // Receives a screenshot file and passes it to shareScreenshot.
        shareScreenshot(screenshot);
    }

    public class ShareButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            captureScreenshot();
        }
    }

    private class SendSmsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            TransferToContactMainActivity mainActivity = ((TransferToContactMainActivity.Step4Listener) getListener(TransferToContactStatusFragment.this)).mainActivity;
            TransferToContactMainActivity.showShareFor(mainActivity, TransferToContactMainActivity.getParams(mainActivity).getSmsContent(), false);
        }
    }

    private class NewTransferClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // After success, the main activity is started afresh and the current one finished,
            // which resets the flow. After failure, the bank transfer screen is opened instead.
            if (isTransferSuccessful(TransferToContactStatusFragment.this)) {
                TransferToContactMainActivity.Step4Listener step4Listener = ((TransferToContactMainActivity.Step4Listener) getListener(TransferToContactStatusFragment.this));
                step4Listener.mainActivity.startActivity(new Intent(step4Listener.mainActivity, TransferToContactMainActivity.class));
                step4Listener.mainActivity.finish();
            } else {
                TransferToContactMainActivity.Step4Listener step4Listener = ((TransferToContactMainActivity.Step4Listener) getListener(TransferToContactStatusFragment.this));
                step4Listener.mainActivity.openBankTransferActivity(false);
            }

        }
    }

    private class RightContainerClickListener implements View.OnClickListener {
        private LinearLayout rightContainer;

        @Override
        public void onClick(View view) {
            // The activity's rightContainer is looked up on the first tap and cached for later
            // taps; a tap on it is simulated with performClick.
            if (rightContainer == null) {
                rightContainer = (LinearLayout) getActivity().findViewById(R.id.rightContainer);
            }
            rightContainer.performClick();
        }
    }

    /**
     * Declares no methods; the click handlers cast the listener to
     * TransferToContactMainActivity.Step4Listener.
     */
    public interface ResultCallback {

    }
}
