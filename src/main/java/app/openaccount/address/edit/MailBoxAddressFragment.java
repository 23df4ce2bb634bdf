/*
 * Post office box form with three inputs: city, box number (which must carry a fixed prefix) and a
 * required zip code. Its text listeners come from the base class helpers (suggestions for city,
 * prefix listener for the box, required zip check), and each one calls updateState. updateState
 * marks the city against the activity's city list and re-runs the zip and prefix checks; submit is
 * enabled only when none of the three shows an error. saveData stores a MailBox in the activity
 * view model when valid, or null otherwise.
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

public class MailBoxAddressFragment extends AddressBaseFragment {
    /**
     * Inflated in onViewCreated and placed inside the base container by addFormView.
     */
    public EditTextsRecyclerBinding binding3;

    @Override
    public void updateState() {
        this.isValid = false;
        String cityName = binding3.firstInput.getText();
        ArrayList<String> cities = addressViewModel.getCityNames();
        // A null city list counts as an error, so the button cannot be enabled before cities are
        // loaded.
        if (cities == null || !cities.contains(cityName)) {
            binding3.firstInput.showError();
        } else {
            binding3.firstInput.hideError();
        }

        // Zip is required here, so empty text fails as well as any length outside 5 to 7.
        validateField(binding3.thirdInput);
        validatePrefixField(binding3.secondInput, getString(R.string.mail_address_mail_box_prefix));

        // All three inputs gate the button; clearing any one error is not enough on its own.
        if (binding3.firstInput.isErrorShown()
                || binding3.thirdInput.isErrorShown()
                || binding3.secondInput.isErrorShown()) {
            binding.bottomButton.setEnabled(false);
        } else {
            binding.bottomButton.setEnabled(true);
            this.isValid = true;
        }
    }

    @Override
    public void bindData() {
        // Stored fields that are null are shown as "-"; in the zip input that single character
        // fails the length check, so updateState will flag it.
        MailBox mailBox = addressViewModel.getMailBox();

        binding3.firstInput.setHint(getString(R.string.city_title));
        binding3.secondInput.setHint(getString(R.string.mail_box_title));
        binding3.thirdInput.setHint(getString(R.string.zip_code_number_title));

        if (mailBox != null) {
            binding3.firstInput.setText(mailBox.recipient == null ? "-" : mailBox.recipient);
            binding3.secondInput.setText(mailBox.poBox == null ? "-" : mailBox.poBox);
            binding3.thirdInput.setText(mailBox.zipCode == null ? "-" : mailBox.zipCode);
        }
    }

    @Override
    public void saveData() {
        // Relies on isValid as left by the last updateState; an invalid form clears any saved mail
        // box.
        if (isValid) {
            MailBox mailBox = new MailBox(
                    binding3.firstInput.getText(),
                    binding3.secondInput.getText(),
                    binding3.thirdInput.getText());
            addressViewModel.setMailBox(mailBox);
        } else {
            addressViewModel.setMailBox((MailBox) null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding3 = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.open_account_edit_address_mail_box_address_fragment, null, false);
        binding3.thirdInput.setErrorText(getString(R.string.mail_address_zip_code_edit_text_error));
        binding3.secondInput.setErrorText(getString(R.string.mail_address_mail_box_edit_text_error));
        // Passing true makes an empty zip code an error, unlike the optional zip on the mail
        // address form.
        bindRequiredField(binding3.thirdInput, true);
        bindPrefixField(binding3.secondInput, getString(R.string.mail_address_mail_box_prefix));
        addFormView(binding3.getRoot());
        // The city list is read from the view model once, when the view is created; later changes
        // to that list are not picked up by these suggestions.
        setupSuggestions(binding3.firstInput, binding3.list,
                addressViewModel.getCityNames(),
                getString(R.string.mail_address_city_edit_text_error));

    }

    public static MailBoxAddressFragment newInstance() {
        Bundle args = new Bundle();

        MailBoxAddressFragment fragment = new MailBoxAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void resetFocus() {
        binding3.firstInput.clearFocus();
        binding3.firstInput.setFocusableInTouchMode(true);
        binding3.thirdInput.clearFocus();
        binding3.thirdInput.setFocusableInTouchMode(true);
        binding3.secondInput.clearFocus();
        binding3.secondInput.setFocusableInTouchMode(true);
    }
}
