/*
 * Builds the detail view for one transfer history item on a zen timeline step. createContent reads
 * the item from zenData and shows either a contact layout or a payee layout with bank, branch and
 * account. It picks the dot drawable by isFromAccount and sets up a repeat-transfer button. That
 * button either returns the item through finishWithResult or opens the transfer-to-contact screen
 * with a phone contact parsed from the item's title.
 */
package app.transfer.steps;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.data.PhoneContact;
import com.evnenix.ui.transfer_to_contact.TransferToContactMainActivity;
import app.ui.accessibility.AccessibilityUtils;
import zen.ZenBaseFragment;

public class ZenPayeeFragment extends ZenBaseFragment {
    public View rootView2;
    public TransferHistoryItem controller;
    public LinearLayout payeeLayout;
    public LinearLayout contactLayout;
    /**
     * Set in createContent; it decides both which layout is visible and which click listener the
     * button gets.
     */
    public boolean contactMode;

    @Override
    public View createContent() {
        AccessibilityUtils.announce(getString(R.string.conDesc_payeeScreen), getActivity());
        // zenData must hold a TransferHistoryItem; any other type throws ClassCastException here.
        controller = (TransferHistoryItem) zenData;
        // attachToRoot is false, so contentContainer only supplies layout params and the view is
        // returned instead of being added here.
        rootView2 = getActivity().getLayoutInflater().inflate(R.layout.zen_transfer_layout, contentContainer, false);
        payeeLayout = (LinearLayout) rootView2.findViewById(R.id.payeeMainLayout);
        contactLayout = (LinearLayout) rootView2.findViewById(R.id.contactMainLayout);
        // without an account number the transfer is shown as a transfer to a contact
        contactMode = controller.getDate2() == null || controller.getDate2().isEmpty();
        if (contactMode) {
            contactLayout.setVisibility(View.VISIBLE);
            payeeLayout.setVisibility(View.GONE);
            TextView contactReason = (TextView) rootView2.findViewById(R.id.contactReason);
            TextView actionSource = (TextView) rootView2.findViewById(R.id.contactActionSource);
            TextView date = (TextView) rootView2.findViewById(R.id.contactDate);
            contactReason.setText(controller.getSecondaryName());
            actionSource.setText(controller.getPrimaryName());
            date.setText(controller.getRawAmount());
        } else {
            contactLayout.setVisibility(View.GONE);
            payeeLayout.setVisibility(View.VISIBLE);
            TextView inBank = (TextView) rootView2.findViewById(R.id.inBank);
            TextView inBranch = (TextView) rootView2.findViewById(R.id.inBranch);
            TextView inAccount = (TextView) rootView2.findViewById(R.id.inAccount);
            TextView inActionTitle = (TextView) rootView2.findViewById(R.id.inActionTitle);
            TextView inActionSource = (TextView) rootView2.findViewById(R.id.inActionSource);
            TextView inDate = (TextView) rootView2.findViewById(R.id.inDate);
            TextView inReason = (TextView) rootView2.findViewById(R.id.inReason);
            TextView reasonTitle = (TextView) rootView2.findViewById(R.id.reasonTitle);
            LinearLayout line = (LinearLayout) rootView2.findViewById(R.id.purposeOfTransaction);

            // row supplies the bank and branch, while getDate2 fills the account field and is also
            // what decided contactMode.
            inBank.setText(controller.row.getBank());
            inBranch.setText(controller.row.getSnif());
            inAccount.setText(controller.getDate2());
            // When not from the account, the title becomes the comment label and the secondary
            // name goes in the source field. The purpose-of-transaction row is hidden, so inReason
            // stays unset.
            if (!controller.isFromAccount()) {
                inActionTitle.setText(R.string.zen_transfers_comment);
                inActionSource.setText(controller.getSecondaryName());
                line.setVisibility(View.GONE);
            } else {
                inActionSource.setText(controller.getPrimaryName());
                inReason.setText(controller.getSecondaryName());
            }
            inDate.setText(controller.getRawAmount());
        }

        Button requestButton = (Button) rootView2.findViewById(R.id.buttonZenTransfer);
        // When showDate is set the button is hidden; otherwise it is shown and wired according to
        // contactMode.
        if (controller.showDate) {
            requestButton.setVisibility(View.GONE);
        } else {
            requestButton.setVisibility(View.VISIBLE);
            requestButton.setText(R.string.transfer_to_contact_history_make_another_transfer);
            // Contact items open the contact transfer screen; payee items return the item as the
            // step's result.
            requestButton.setOnClickListener(contactMode ? new ContactTransferClickListener() : new NewTransferClickListener());
        }

        // The dot drawable depends only on isFromAccount: the red bullet when true, the green one
        // otherwise.
        if (controller.isFromAccount())
            dotImage.setImageResource(R.drawable.osh_timeline_bullet_red_zen_today);
        else
            dotImage.setImageResource(R.drawable.osh_timeline_bullet_green_zen_today);

        return rootView2;
    }

    /**
     * Sends the current item back under the extra key chosenZenDataTransfer through forwardIntent.
     */
    public class NewTransferClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent in = new Intent();
            in.putExtra("chosenZenDataTransfer", getController());
            forwardIntent(in);
        }
    }

    /**
     * Starts TransferToContactMainActivity directly, passing the parsed PhoneContact under
     * EXTRA_PHONE_CONTACT_KEY; this screen is not finished.
     */
    public class ContactTransferClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), TransferToContactMainActivity.class);

            PhoneContact phoneContact = buildPhoneContact();
            intent.putExtra("EXTRA_PHONE_CONTACT_KEY", phoneContact);

            getActivity().startActivity(intent);
        }
    }
    /**
     * For contact info "Name - 123", the part after the last " - " separator is "123". Without a
     * separator no phone number is filled in.
     */
    private PhoneContact buildPhoneContact() {
        // the phone number follows the last " - " separator of the contact info
        String title = getController().getTitle();
        int sep = title.lastIndexOf(" - ");
        PhoneContact phoneContact = new PhoneContact();
        // lastIndexOf returns -1 when the separator is missing, and then the number stays unset.
        if (sep >= 0) {
            // Adding 3 skips the separator itself. For example, "A - B - 555" gives sep 5 and the
            // substring "555", and trim removes any spaces left around it.
            String foo = title.substring(sep + 3);
            phoneContact.setTransferToPhoneNum(foo.trim());
        }
        return phoneContact;
    }

    public TransferHistoryItem getController() {
        return controller;
    }

    /**
     * Ends this step by handing the intent to finishWithResult.
     */
    public void forwardIntent(final Intent intent) {
        finishWithResult(intent);
    }
}
