/*
 * Handles a tap on a street suggestion. It writes the item into the street view, hides the list
 * and the keyboard, and sets the street as found. updateNextButton runs last so it sees the new
 * street state.
 */
package app.openaccount.ocr;

import android.view.View;

import app.intent.ViewUtils;
import app.openaccount.address.suggest.SearchSuggestionAdapter;

public class ThirdFieldResultCallback implements SearchSuggestionAdapter.SuggestionClickListener {

    public final UserDetailsFragment fragment;

    public ThirdFieldResultCallback(UserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(String item) {
        fragment.getStreetView().setText(item);
        fragment.getStreetsListView().setVisibility(View.GONE);
        ViewUtils.hideKeyboard(fragment.getContext(), fragment.getStreetView());
        fragment.setStreetFound(true);
        fragment.updateNextButton();
    }
}
