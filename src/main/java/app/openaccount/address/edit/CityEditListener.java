/*
 * Text listener for the mail form's city input, which keeps the city suggestion list and the city
 * and street error states in step with what is typed. While more than one character is typed it
 * filters the adapter and shows the list if the input has focus; one character or fewer hides it.
 * An exact match in the city list clears the city error, anything else marks it and also empties
 * the street input, because streets depend on the chosen city. Each text change ends with the
 * fragment's updateState so the submit button follows.
 */
package app.openaccount.address.edit;

import static app.openaccount.address.edit.MailAddressFragment.getBinding;

import android.view.View;

import app.openaccount.address.suggest.SearchSuggestionAdapter;

import com.evnenix.R;
import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

import java.util.ArrayList;

/**
 * City edit text listener.
 */
public class CityEditListener implements RalviLixEditText.OnTextChangeListener {
    public final MailAddressFragment fragment;
    public final SearchSuggestionAdapter adapter;
    /**
     * The same list the adapter suggests from; exact membership decides whether the city error
     * shows.
     */
    public final ArrayList<String> cities;

    public CityEditListener(MailAddressFragment fragment,
                            SearchSuggestionAdapter adapter,
                            ArrayList<String> cityNames) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.cities = cityNames;
    }

    @Override
    public void onTextChanged(String text) {
        // Filtering starts only at two characters; a single letter would list too many cities, so
        // the list is hidden instead.
        if (text.length() <= 1) {
            getBinding(fragment).secondList.setVisibility(View.GONE);
        } else {
            if (adapter != null && getBinding(fragment).secondList != null) {
                adapter.filter.filter(text);
            }
            if (getBinding(fragment).secondInput.hasTextFocus()) {
                getBinding(fragment).secondList.setVisibility(View.VISIBLE);
            }
        }

        // Matching is exact and case-sensitive through List.contains, so "Par" or a differently
        // cased name counts as an error until a full name is chosen.
        if (cities.contains(text)) {
            getBinding(fragment).secondInput.hideError();
        } else {
            getBinding(fragment).secondInput.showError();
            getBinding(fragment).fifthInput.setErrorText(fragment.getString(R.string.mail_address_street_first_error));
            getBinding(fragment).fifthInput.setText("");
        }

        fragment.updateState();
    }

    /**
     * On valid text the list is filtered and shown without the focus check used in onTextChanged,
     * and no updateState call is made in that branch.
     */
    @Override
    public void onTextValidated(boolean isValid, String text) {
        if (!isValid) {
            fragment.updateState();
            getBinding(fragment).secondList.setVisibility(View.GONE);
        } else {
            if (text.length() > 1) {
                if (adapter != null && getBinding(fragment).secondList != null) {
                    adapter.filter.filter(text);
                }
                getBinding(fragment).secondList.setVisibility(View.VISIBLE);
            }
        }
    }
}
