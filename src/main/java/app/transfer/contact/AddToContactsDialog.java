/*
 * Shows a contact's first phone number and avatar over a background image passed in the arguments,
 * and lets the user either confirm that number or go add the contact. onCreateView reads the
 * "contact_key" contact and the "comp_key" image bytes, binds the views and wires the listeners.
 * The two-button view sends its left tap to onConfirm and its right tap to onCancel. Both of those
 * pop the parent back stack first, then cast listener to
 * TransferToContactStep1Fragment.ContactNotFoundListener and call its fragment. The X button and
 * the background only pop the back stack.
 */
package app.transfer.contact;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ui.base.PermissionFragment;
import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.data.PhoneContact;
import com.evnenix.ui.views.TransferToContactUserAvatarView;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.two_buttons_view.FibTwoButtonsView;

public class AddToContactsDialog extends PermissionFragment {

    public PhoneContact contact;
    public FibTwoButtonsView buttons;
    public FibiFontTextView phoneText;
    public TransferToContactUserAvatarView avatarView;
    public RelativeLayout rootLayout;
    public View dialogContainer;

    /**
     * Declared as the method-less AddContactCallback, but both button handlers cast it to
     * TransferToContactStep1Fragment.ContactNotFoundListener. It must be set to one before either
     * button is tapped.
     */
    public AddContactCallback listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        View view = inflater.inflate(R.layout.add_to_contacts_dialog, parent, false);
        // requireArguments throws if the fragment was created without arguments, so callers must
        // supply both "contact_key" and "comp_key".
        Bundle parsedBundle = this.requireArguments();
        contact = parsedBundle.getParcelable("contact_key");
        byte[] temp_byte_array = parsedBundle.getByteArray("comp_key");
        Bitmap temp_bitmap = BitmapFactory.decodeByteArray(temp_byte_array, 0, temp_byte_array.length);

        FibiFontTextView addToContactsDialogHeadline = (FibiFontTextView) view.findViewById(R.id.addToContactsHeadline);
        phoneText = (FibiFontTextView)view.findViewById(R.id.addToContactDialogPhone);

        avatarView = (TransferToContactUserAvatarView)view.findViewById(R.id.addToContactsDialogContactAvatar);
        rootLayout = (RelativeLayout)view.findViewById(R.id.addToContactsRootLayout);
        dialogContainer = view.findViewById(R.id.addToContactsDialogContainer);
        buttons = (FibTwoButtonsView)view.findViewById(R.id.addToContactsDialogTwoButtonsView);


        // Needs at least one number in the contact; only index 0 is shown, first normalized and
        // then formatted for display.
        phoneText.setText(AmountFormatter.formatForDisplay(AmountFormatter.normalizePhone(contact.getPhoneNums().get(0)),false));
        rootLayout.setBackground(new BitmapDrawable(getResources(), temp_bitmap));
        if(contact.getPhoto() != null) {
            avatarView.setAvatarImage(contact.getPhoto());
        } else {
            avatarView.setImageResourceIcon(R.drawable.transfer_to_contact_default_avatar);
        }

        CloseDialogListener closeDialogListener = new CloseDialogListener();
        rootLayout.findViewById(R.id.addToContactsDialogXBtn).setOnClickListener(closeDialogListener);
        rootLayout.setOnClickListener(closeDialogListener);
        // The container consumes every touch, so taps inside the card never fall through to
        // rootLayout's close listener. Only taps outside the card dismiss.
        dialogContainer.setOnTouchListener(new DialogTouchBlocker(this));
        buttons.setOnClickListener(new TwoButtonsCallback());

        return view;

    }

    private class TwoButtonsCallback implements FibTwoButtonsView.TwoButtonsListener {

        @Override
        public void onLeftClick() {
            onConfirm(AddToContactsDialog.this);
        }

        @Override
        public void onRightClick() {
            onCancel(AddToContactsDialog.this);
        }
    }

    /**
     * Left button: makes the first phone number the transfer target, then hands the contact to the
     * step-1 fragment. A contact whose lookup ended NOT_FOUND has its name cleared, so later steps
     * see no name.
     */
    public static void onConfirm(AddToContactsDialog addToContactsDialog) {
        addToContactsDialog.contact.setTransferToPhoneNum(addToContactsDialog.contact.getPhoneNums().get(0));

        if(addToContactsDialog.contact.getLoadStatus() == PhoneContact.LoadStatuses.NOT_FOUND) {
            addToContactsDialog.contact.setName(null);
        }

        // The dialog is popped before onContactChosen runs, so any screen that handler opens is
        // not stacked under this dialog.
        addToContactsDialog.getParentFragmentManager().popBackStack();
        ((TransferToContactStep1Fragment.ContactNotFoundListener)addToContactsDialog.listener).fragment.onContactChosen(addToContactsDialog.contact);

    }

    /**
     * Right button: closes the dialog, then asks the step-1 fragment to open the add-contact
     * intent. The contact is left unchanged.
     */
    public static void onCancel(AddToContactsDialog addToContactsDialog) {
        addToContactsDialog.getParentFragmentManager().popBackStack();
        ((TransferToContactStep1Fragment.ContactNotFoundListener)addToContactsDialog.listener).fragment.openAddContactIntent();
    }

    private class CloseDialogListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            AddToContactsDialog.this.getParentFragmentManager().popBackStack();
        }
    }

    /**
     * Declares no methods; the field typed with it is cast to the concrete listener when used.
     */
    interface AddContactCallback {

    }


}
