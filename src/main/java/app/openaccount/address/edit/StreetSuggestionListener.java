/*
 * Click handler for the mail form's city suggestions that switches the form to the chosen city. It
 * resets the street state first (disables the street input, shows its error, clears the stored
 * streets and rebuilds an empty street list), then starts loading the streets for the city code.
 * The chosen name is written into the city input and the city list and keyboard are hidden. The
 * street input is enabled again only when the loaded list reaches showStreets.
 */
package app.openaccount.address.edit;

import static app.openaccount.address.edit.MailAddressFragment.getBinding;
import static app.openaccount.address.edit.MailAddressFragment.loadStreets;
import static app.openaccount.address.edit.MailAddressFragment.setStreets;
import static app.openaccount.address.edit.MailAddressFragment.showStreets;

import android.view.View;

import app.intent.ViewUtils;

import app.openaccount.address.suggest.SearchSuggestionAdapter;

import com.evnenix.R;

/**
 * City suggestion item click listener; resets the street field and loads the streets of the chosen city.
 */
public class StreetSuggestionListener implements SearchSuggestionAdapter.SuggestionClickListener {
    public final MailAddressFragment fragment;

    public StreetSuggestionListener(MailAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(String cityName) {
        // The code is looked up before the street state is cleared, since loadStreets needs it.
        String cityCode = fragment.addressViewModel.findCityCode(cityName);

        getBinding(fragment).fifthInput.setEnabled(false);
        getBinding(fragment).fifthInput.setErrorText(fragment.getString(R.string.mail_address_street_edit_text_error));
        getBinding(fragment).fifthInput.showError();
        // Clearing the stored streets makes updateState treat any street as invalid until the new
        // list arrives, which keeps submit disabled.
        setStreets(fragment, null);
        showStreets(fragment, null);
        // Loading is asynchronous; the callback stores the list, rebuilds the street suggestions
        // and reruns updateState.
        loadStreets(fragment, cityCode);
        getBinding(fragment).secondInput.setText(cityName);
        getBinding(fragment).secondList.setVisibility(View.GONE);
        ViewUtils.hideKeyboard(fragment.getContext(), getBinding(fragment).secondInput);
    }
}
