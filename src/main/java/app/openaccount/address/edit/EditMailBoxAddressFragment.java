/*
 * Edit form for a mailbox address with three inputs: a city field with a suggestion list, checked
 * against the view model's city names; a second field bound and validated with a prefix string;
 * and a required zip code. bindData fills the inputs from the view model's secondary mailbox.
 * updateState validates them and toggles the base fragment's bottom button, and saveData writes
 * the values back or clears them. All of these read the binding made in onViewCreated, so they
 * need that call first.
 */
package app.openaccount.address.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding2.EditTextsRecyclerBinding;
import app.openaccount.address.data.MailBox;

import com.evnenix.R;

import java.util.ArrayList;

public class EditMailBoxAddressFragment extends AddressBaseFragment {


    /**
     * Hides the base fragment's field of the same name, which is why updateState reaches the
     * bottom button through super.binding.
     */
    public EditTextsRecyclerBinding binding;

    public static EditMailBoxAddressFragment newInstance() {

        Bundle args = new Bundle();


        EditMailBoxAddressFragment fragment = new EditMailBoxAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Inflated without a parent and handed to addFormView, so the base fragment decides where
        // the form sits.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.open_account_edit_address_mail_box_address_fragment, null, false);
        binding.secondInput.setErrorText(this.getString(R.string.mail_address_moving_mail_box_edit_text_error));
        binding.thirdInput.setErrorText(this.getString(R.string.mail_address_zip_code_edit_text_error));
        bindRequiredField(binding.thirdInput, true); //zip-code
        bindPrefixField(this.binding.secondInput, this.getString(R.string.mail_address_moving_mail_prefix));
        this.addFormView(binding.getRoot());
        setupSuggestions(this.binding.firstInput, this.binding.list, this.addressViewModel.getCityNames(), this.getString(R.string.mail_address_city_edit_text_error));

    }

    @Override
    public void bindData() {
        MailBox mailBoxData = this.addressViewModel.getSecondaryMailBox();

        this.binding.firstInput.setHint(this.getString(R.string.city_title));
        this.binding.secondInput.setHint(this.getString(R.string.moving_mail_tab_title));
        this.binding.thirdInput.setHint(this.getString(R.string.zip_code_number_title));

        if (mailBoxData != null) {
            // Each null field shows as "-"; with no stored mailbox the inputs keep what they held.
            this.binding.firstInput.setText(mailBoxData.recipient == null ? "-" :mailBoxData.recipient );
            this.binding.secondInput.setText(mailBoxData.poBox == null ? "-" :mailBoxData.poBox );
            this.binding.thirdInput.setText(mailBoxData.zipCode == null ? "-" :mailBoxData.zipCode );
        }

    }

    @Override
    public void updateState() {
        // Starts false so any failing check below leaves the form invalid.
        this.isValid = false;
        String cityNameValue = this.binding.firstInput.getText();
        ArrayList<String> cityNames = this.addressViewModel.getCityNames();
        // The city must equal an entry exactly: with a list holding "Haifa", the text "haifa" or
        // "Haifa " fails, and a null list fails every value.
        if ((cityNames != null) && cityNames.contains(cityNameValue)) {
            this.binding.firstInput.hideError();
        } else {
            this.binding.firstInput.showError();
        }
        this.validateField(this.binding.thirdInput); // zip code
        this.validatePrefixField(this.binding.secondInput, this.getString(R.string.mail_address_moving_mail_prefix));
        // All three checks run before this test so each field shows its own error state, not just
        // the first failing one.
        if (!this.binding.firstInput.isErrorShown()
                && !this.binding.thirdInput.isErrorShown()
                && !this.binding.secondInput.isErrorShown()) {
            super.binding.bottomButton.setEnabled(true);
            this.isValid = true;
        } else {
            super.binding.bottomButton.setEnabled(false);
        }
    }

    @Override
    public void saveData() {
        // An invalid form clears the stored mailbox instead of leaving an older value in the view
        // model.
        if (this.isValid) {
            MailBox mailBoxData =
                    new MailBox(this.binding.firstInput.getText(),
                            this.binding.secondInput.getText(),
                            this.binding.thirdInput.getText());
            this.addressViewModel.setSecondaryMailBox(mailBoxData);
        } else {
            this.addressViewModel.setSecondaryMailBox(null);
        }
    }

    @Override
    public void resetFocus() {
        // Each input loses focus but stays focusable by touch, so the user can tap back into it.
        this.binding.firstInput.clearFocus();
        this.binding.firstInput.setFocusableInTouchMode(true);
        this.binding.secondInput.clearFocus();
        this.binding.secondInput.setFocusableInTouchMode(true);
        this.binding.thirdInput.clearFocus();
        this.binding.thirdInput.setFocusableInTouchMode(true);
    }
}
