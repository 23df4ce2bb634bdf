/*
 * Military mail form with a single input that must start with a fixed prefix and hold more than
 * the prefix alone. The prefix listener installed in onViewCreated re-applies the prefix and calls
 * updateState on each change. updateState enables submit and sets isValid only when the prefix
 * check passes, and saveData stores a MilitaryMail in the activity view model or null when
 * invalid.
 */
package app.openaccount.address.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding2.OpenAccountEditAddressMilitaryAddressFragmentBinding;
import app.openaccount.address.data.MilitaryMail;

import com.evnenix.R;

public class MilitaryAddressFragment extends AddressBaseFragment {
    public OpenAccountEditAddressMilitaryAddressFragmentBinding binding4;

    @Override
    public void bindData() {
        MilitaryMail mail = addressViewModel.getMilitaryMail();

        binding4.editText.setHint(getString(R.string.military_mail_title));

        if (mail != null) {
            // A stored mail number of null is shown as "-".
            binding4.editText.setText(mail.mailNumber == null ? "-" : mail.mailNumber);
        }
    }

    @Override
    public void saveData() {
        // An invalid form clears any military mail stored earlier in the shared view model.
        if (isValid) {
            MilitaryMail mail = new MilitaryMail(binding4.editText.getText());
            addressViewModel.setMilitaryMail(mail);
        } else {
            addressViewModel.setMilitaryMail((MilitaryMail) null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding4 = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.open_account_edit_address_military_address_fragment, null, false);
        // The form view is added before the listener is set, so the field exists in the layout
        // when the prefix handling starts.
        addFormView(binding4.getRoot());
        binding4.editText.setErrorText(getString(R.string.mail_address_military_zip_code_edit_text_error));
        bindPrefixField(binding4.editText, getString(R.string.mail_address_military_mail_prefix));
    }

    public static MilitaryAddressFragment newInstance() {
        Bundle args = new Bundle();

        MilitaryAddressFragment fragment = new MilitaryAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void updateState() {
        // isValid stays false unless the prefix check below leaves no error.
        this.isValid = false;
        validatePrefixField(binding4.editText, getString(R.string.mail_address_military_mail_prefix));
        if (binding4.editText.isErrorShown()) {
            binding.bottomButton.setEnabled(false);
        } else {
            binding.bottomButton.setEnabled(true);
            this.isValid = true;
        }
    }

    @Override
    public void resetFocus() {
        binding4.editText.clearFocus();
        binding4.editText.setFocusableInTouchMode(true);
    }
}
