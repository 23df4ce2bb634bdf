/*
 * Handles a tap on a city suggestion. It writes the item into the city view, hides the suggestion
 * list and the keyboard, and marks the city as found. setCityFound runs before updateNextButton so
 * the button check sees the chosen city.
 */
package app.openaccount.ocr;

import android.view.View;

import app.intent.ViewUtils;
import app.openaccount.address.suggest.SearchSuggestionAdapter;

public class SecondFieldResultCallback implements SearchSuggestionAdapter.SuggestionClickListener {

    public final UserDetailsFragment fragment;

    public SecondFieldResultCallback(UserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(String item) {
        fragment.getCityView().setText(item);
        fragment.getCityListView().setVisibility(View.GONE);
        ViewUtils.hideKeyboard(fragment.getContext(), fragment.getCityView());
        fragment.setCityFound(true);
        fragment.updateNextButton();
    }
}
