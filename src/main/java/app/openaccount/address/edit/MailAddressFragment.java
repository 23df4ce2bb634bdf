/*
 * Mail address form: six inputs for city, street, home number, apartment, entry and zip code,
 * where city and street are chosen from suggestion lists. Choosing a city from its list
 * (StreetSuggestionListener) clears the streets and starts loadStreets, whose async result stores
 * the street list, rebuilds the street suggestions and reruns updateState. updateState checks
 * every input against the city list, the loaded streets and fixed rules and enables submit only
 * when city, street and home number are free of errors; saveData then writes an AddressMail into
 * the activity view model, or null when invalid. The static helpers give the listeners access to
 * the binding and street state.
 */
package app.openaccount.address.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.EditTextFormBindingBase;
import app.openaccount.address.data.AddressMail;
import app.openaccount.address.suggest.SearchSuggestionAdapter;

import com.evnenix.R;
import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

import java.util.ArrayList;

/**
 * Mail Address fragment;
 */
public class MailAddressFragment extends AddressBaseFragment {
    /**
     * Inflated in onViewCreated and added into the base container; the listeners reach it through
     * getBinding.
     */
    public EditTextFormBindingBase binding2;
    /**
     * Null until a street search result arrives and reset to null when another city is picked,
     * which keeps the street input in error meanwhile.
     */
    public ArrayList<String> streets;

    /**
     * The observer is tied to the activity lifecycle, so it can fire after this fragment is
     * detached; showStreets guards against that with isAdded.
     */
    public static void loadStreets(MailAddressFragment fragment, String cityCode) {
        fragment.streetViewModel.searchCities(cityCode).observe(fragment.getActivity(), (ArrayList<String> streetList) -> {
            fragment.streets = streetList;
            fragment.showStreets(fragment.streets);
            fragment.updateState();
        });
    }

    @Override
    public void updateState() {
        this.isValid = false;
        String cityName = binding2.secondInput.getText();
        ArrayList<String> cities = addressViewModel.getCityNames();
        // A null city list from the view model also counts as an error, so the button stays
        // disabled until the cities are available.
        if (cities == null || !cities.contains(cityName)) {
            binding2.secondInput.showError();
        } else {
            binding2.secondInput.hideError();
        }

        String streetName = binding2.fifthInput.getText();
        // Street must match an entry of the loaded list exactly; while streets is null every
        // street is rejected.
        if (streets == null || !streets.contains(streetName)) {
            binding2.fifthInput.showError();
        } else {
            binding2.fifthInput.hideError();
        }

        RalviLixEditText homeNumberInput = binding2.fourthInput;
        // Home number is required and "0" is rejected; any other non-empty text passes.
        if (homeNumberInput.getText().isEmpty()
                || homeNumberInput.getText().equals("")
                || homeNumberInput.getText().equals("0")) {
            homeNumberInput.showError();
        } else {
            homeNumberInput.hideError();
        }

        // only "0" is rejected as entry number, an empty one is accepted
        RalviLixEditText entryInput = binding2.thirdInput;
        if (entryInput.getText().equals("0")) {
            entryInput.showError();
        } else {
            entryInput.hideError();
        }
        // Only city, street and home number gate the button; entry and zip code errors do not
        // block submit.
        if (binding2.secondInput.isErrorShown() || binding2.fifthInput.isErrorShown() || binding2.fourthInput.isErrorShown()) {
            binding.bottomButton.setEnabled(false);
        } else {
            binding.bottomButton.setEnabled(true);
            this.isValid = true;
        }
    }

    /**
     * Hints are set on every resume; stored values are filled in only when an address was saved
     * earlier, and the street list for its city is then fetched again so updateState can validate
     * the restored street.
     */
    @Override
    public void bindData() {
        AddressMail addressMail = addressViewModel.getAddressMail();

        binding2.secondInput.setHint(getString(R.string.city_title));
        binding2.fifthInput.setHint(getString(R.string.street_title));
        binding2.fourthInput.setHint(getString(R.string.home_number_title));
        binding2.firstInput.setHint(getString(R.string.apartments_number_title));
        binding2.thirdInput.setHint(getString(R.string.entry_number_title));
        binding2.sixthInput.setHint(getString(R.string.zip_code_number_title));

        if (addressMail != null) {
            binding2.secondInput.setText(addressMail.firstLine);
            binding2.fifthInput.setText(addressMail.street);
            binding2.fourthInput.setText(addressMail.city);
            binding2.firstInput.setText(addressMail.country);
            binding2.thirdInput.setText(addressMail.getRegion());
            binding2.sixthInput.setText(addressMail.postalCode);

            // The city code is looked up from the stored first line; the street search result
            // arrives asynchronously, so validation runs in the callback rather than here.
            String cityCode = addressViewModel.findCityCode(addressMail.firstLine);
            streetViewModel.searchCities(cityCode).observe(getActivity(), streetList -> {
                streets = streetList;
                showStreets(streets);
                updateState();
            });
        }
    }

    /**
     * A zip code that fails its check is saved as an empty string rather than blocking the save,
     * since the zip field is optional.
     */
    @Override
    public void saveData() {
        String postalCode = binding2.sixthInput.getText();
        if (binding2.sixthInput.isErrorShown()) {
            postalCode = "";
        }

        // Relies on isValid from the last updateState, not on a fresh check of the inputs.
        if (isValid) {
            AddressMail addressMail = new AddressMail(
                    binding2.secondInput.getText(),
                    binding2.fifthInput.getText(),
                    binding2.fourthInput.getText(),
                    postalCode,
                    binding2.firstInput.getText(),
                    binding2.thirdInput.getText());
            addressViewModel.setAddressMail(addressMail);
        } else {
            // An invalid form clears any mail address stored earlier.
            addressViewModel.setAddressMail((AddressMail) null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding2 = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.open_account_edit_address_mail_address_fragment, null, false);
        binding2.sixthInput.setErrorText(getString(R.string.mail_address_zip_code_edit_text_error));
        // Zip code is optional here: empty passes, otherwise it must be 5 to 7 characters.
        bindRequiredField(binding2.sixthInput, false);
        binding2.fourthInput.setErrorText(getString(R.string.mail_address_home_number_edit_text_error));
        binding2.fourthInput.setListener(new HomeNumberListener(this));
        ArrayList<String> cityNames = addressViewModel.getCityNames();
        CityEditListener cityEditListener;
        binding2.secondInput.setErrorText(getString(R.string.mail_address_city_edit_text_error));
        // City suggestions come from the view model's city list as it stands now; picking one goes
        // to StreetSuggestionListener, while typed text goes to CityEditListener.
        SearchSuggestionAdapter adapter = new SearchSuggestionAdapter(binding2.secondList, getActivity(), cityNames, new StreetSuggestionListener(this), R.layout.cutsom_autocomlete_item_list);
        cityEditListener = new CityEditListener(this, adapter, cityNames);
        binding2.secondInput.setListener(cityEditListener);
        binding2.secondList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding2.secondList.setAdapter(adapter);
        addFormView(binding2.getRoot());
    }

    /**
     * Takes no arguments; the form state lives in the activity view model instead.
     */
    public static MailAddressFragment newInstance() {
        Bundle args = new Bundle();

        MailAddressFragment fragment = new MailAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static EditTextFormBindingBase getBinding(MailAddressFragment fragment) {
        return fragment.binding2;
    }

    /**
     * Returns the list it stored so a caller can chain on it.
     */
    public static ArrayList<String> setStreets(MailAddressFragment fragment, ArrayList<String> streets) {
        fragment.streets = streets;
        return streets;
    }

    public static void showStreets(MailAddressFragment fragment, ArrayList<String> streets) {
        fragment.showStreets(streets);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Rebuilds the street suggestion adapter from scratch each time, so a null list gives a street
     * input that rejects any text until streets load.
     */
    public final void showStreets(ArrayList<String> streets) {
        // Called from async callbacks; getString would throw IllegalStateException on a fragment
        // that is not attached.
        if (isAdded()) {
            setupSuggestions(binding2.fifthInput, binding2.listView, streets, getString(R.string.mail_address_street_edit_text_error));
            binding2.fifthInput.setEnabled(true);
            binding2.fifthInput.requestFocus();
        }
    }

    /**
     * Clearing focus on each input hides the suggestion behaviour tied to focus, and
     * setFocusableInTouchMode(true) keeps each input tappable again afterwards.
     */
    @Override
    public void resetFocus() {
        binding2.secondInput.clearFocus();
        binding2.secondInput.setFocusableInTouchMode(true);
        binding2.fifthInput.clearFocus();
        binding2.fifthInput.setFocusableInTouchMode(true);
        binding2.sixthInput.clearFocus();
        binding2.sixthInput.setFocusableInTouchMode(true);
        binding2.thirdInput.clearFocus();
        binding2.thirdInput.setFocusableInTouchMode(true);
        binding2.firstInput.clearFocus();
        binding2.firstInput.setFocusableInTouchMode(true);
        binding2.fourthInput.clearFocus();
        binding2.fourthInput.setFocusableInTouchMode(true);
    }
}
