/*
 * Lets the user pick one of a contact's several phone numbers before continuing a transfer.
 * onCreateView reads the contact and the background image bytes from the arguments, binds the
 * views and fills a list with the contact's numbers. It starts the selection at the first number.
 * onItemClick keeps selectedPhone and selectedIndex in step and redraws the list, so the adapter
 * can highlight the chosen row. Continue writes the chosen number into the contact and pops the
 * dialog. It then forwards the contact to the step-1 fragment through the listener. The X button
 * and the background close the dialog; touches inside the card are consumed.
 */
package app.transfer.contact;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.base.PermissionFragment;
import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.data.PhoneContact;
import com.evnenix.ui.views.TransferToContactUserAvatarView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.List;

public class ChoosePhoneDialog extends PermissionFragment implements AdapterView.OnItemClickListener {
    public FibiFontTextView headline;
    public PhoneContact contact;
    /**
     * Typed as the empty PhoneSelectionListener; the continue handler casts it to
     * TransferToContactStep1Fragment.PopulatedContactListener.
     */
    public PhoneSelectionListener listener;
    public ListView listView;
    public PhoneNumberAdapter adapter;
    public String selectedPhone;
    public int selectedIndex = 0;
    public FibiFontButton continueButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        View view = inflater.inflate(R.layout.choose_phone_dialog, parent, false);
        Bundle parsedBundle = this.requireArguments();
        contact = parsedBundle.getParcelable("contact_key");
        byte[] temp_byte_array = parsedBundle.getByteArray("comp_key");
        Bitmap temp_bitmap = BitmapFactory.decodeByteArray(temp_byte_array, 0, temp_byte_array.length);

        headline = (FibiFontTextView)view.findViewById(R.id.choose_phone_headline);
        FibiFontTextView subTitle = (FibiFontTextView)view.findViewById(R.id.choosePhoneFragSubtitle);
        TransferToContactUserAvatarView avatar = (TransferToContactUserAvatarView)view.findViewById(R.id.choose_phone_contactAvatar);
        listView = (ListView)view.findViewById(R.id.choosePhone_listView);
        continueButton = (FibiFontButton)view.findViewById(R.id.choose_phone_continueButton);
        RelativeLayout chooseBg = (RelativeLayout)view.findViewById(R.id.choose_phone_bg);
        View dialogContainer = view.findViewById(R.id.choose_phone_dialog_container);


        // Consumes touches on the card, so only taps outside it reach chooseBg's close listener.
        dialogContainer.setOnTouchListener(new ChoosePhoneTouchBlocker(this));
        chooseBg.setBackground(new BitmapDrawable(getResources(), temp_bitmap));
        CloseClickListener closeClickListener = new CloseClickListener();
        chooseBg.findViewById(R.id.choose_phone_x_btn).setOnClickListener(closeClickListener);
        chooseBg.setOnClickListener(closeClickListener);
        continueButton.setOnClickListener(new ContinueClickListener());

        if(contact.getPhoto() != null ) {
            avatar.setAvatarImage(contact.getPhoto());
        } else {
            avatar.setImageResourceIcon(R.drawable.transfer_to_contact_default_avatar);
        }

        // The contact's name fills the format argument of the string resource, and the result is
        // set on the headline.
        String selectPhoneSubTitle = getString(R.string.transfer_to_contact_moreThanOnePhoneWithArg, contact.getName());
        headline.setText(selectPhoneSubTitle);

        // The adapter is given the contact's phone list itself; each row's text view is filled
        // from one String in it.
        adapter = new PhoneNumberAdapter(getActivity(),
                                                              R.layout.choose_phone_row_pattern,
                                                              R.id.choose_phone_row_pattern_phoneNumber,
            contact.getPhoneNums());
        // Requires a non-empty phone list; the first number is the default if the user taps
        // Continue without choosing.
        selectedPhone = contact.getPhoneNums().get(0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return view;
    }

    /**
     * Static accessors over the fields, used by the inner listeners in this class.
     */
    public static String getSelectedPhone(ChoosePhoneDialog choosePhoneDialog) {
        return choosePhoneDialog.selectedPhone;
    }

    public static PhoneContact getContact(ChoosePhoneDialog choosePhoneDialog) {
        return choosePhoneDialog.contact;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View row, int index, long position) {
        // Example: tapping the third row sets index 2 and selectedPhone to the third number.
        // notifyDataSetChanged then redraws the rows, so the highlight moves to that row.
        selectedPhone = (String)adapter.getItem(index);
        selectedIndex = index;
        adapter.notifyDataSetChanged();
    }

    private class ContinueClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The transfer target is whichever number was selected, not always the first as in
            // AddToContactsDialog.
            ChoosePhoneDialog.getContact(ChoosePhoneDialog.this).setTransferToPhoneNum(ChoosePhoneDialog.getSelectedPhone(ChoosePhoneDialog.this));
            if(ChoosePhoneDialog.getContact(ChoosePhoneDialog.this).getLoadStatus() == PhoneContact.LoadStatuses.NOT_FOUND) {
                ChoosePhoneDialog.getContact(ChoosePhoneDialog.this).setName(null);
            }

            // Dismisses before handing on. listener must be a PopulatedContactListener. onContactChosen
            // is skipped when the step-1 fragment reports the contact as already handled.
            ChoosePhoneDialog.this.getParentFragmentManager().popBackStack();
            PhoneSelectionListener selectionListener = ChoosePhoneDialog.getListener(ChoosePhoneDialog.this);
            PhoneContact chosenContact = ChoosePhoneDialog.getContact(ChoosePhoneDialog.this);
            TransferToContactStep1Fragment.PopulatedContactListener phoneChosenListener = (TransferToContactStep1Fragment.PopulatedContactListener) selectionListener;
            if (!phoneChosenListener.fragment.isKosherNumber(chosenContact)) {
                phoneChosenListener.fragment.onContactChosen(chosenContact);
            }

        }
    }


    public static PhoneSelectionListener getListener(ChoosePhoneDialog choosePhoneDialog) {
        return choosePhoneDialog.listener;
    }

    public static int getSelectedIndex(ChoosePhoneDialog choosePhoneDialog) {
        return choosePhoneDialog.selectedIndex;
    }

    /**
     * Draws each number formatted for display and highlights the row at selectedIndex.
     */
    private class PhoneNumberAdapter extends ArrayAdapter {
        public PhoneNumberAdapter(Context context, int resourceId, int textViewId, List list) {
            super(context, resourceId, textViewId, list);
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            // super.getView fills the row's text from the raw list item on each call. The
            // formatting below is therefore applied to the unformatted number every time and never
            // stacks.
            View rowView = super.getView(position, row, parent);
            TextView phoneNumberText = (TextView)rowView.findViewById(R.id.choose_phone_row_pattern_phoneNumber);
            String formattedPhone = AmountFormatter.formatForDisplay(AmountFormatter.normalizePhone(phoneNumberText.getText().toString()),false);
            phoneNumberText.setText(formattedPhone);
            // Recycled rows may carry the yellow highlight from an earlier position, so every row
            // is first reset to transparent.
            phoneNumberText.setBackground(new ColorDrawable(ChoosePhoneDialog.this.getResources().getColor(android.R.color.transparent)));
            // Only the row whose position matches selectedIndex is painted yellow.
            if (position == ChoosePhoneDialog.getSelectedIndex(ChoosePhoneDialog.this)) {
                phoneNumberText.setBackground(new ColorDrawable(ChoosePhoneDialog.this.getResources().getColor(R.color.contact_photo_yellow_background)));
            }
            return rowView;
        }
    }

    /**
     * Used for both the X button and the background; popping the back stack dismisses without
     * touching the contact.
     */
    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ChoosePhoneDialog.this.getParentFragmentManager().popBackStack();
        }
    }

    /**
     * Declares no methods. Callers cast it to PopulatedContactListener.
     */
    interface PhoneSelectionListener {

    }

}
