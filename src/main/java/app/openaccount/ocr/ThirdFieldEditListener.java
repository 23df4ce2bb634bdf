/*
 * Drives street suggestions from the street input. With two or more characters, it filters the
 * streets adapter when adapter and list view both exist, and shows the list only while the street
 * view has focus. Shorter text hides the list. Each change, and any text reported invalid, goes to
 * checkStreetInput.
 */
package app.openaccount.ocr;

import android.view.View;

import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

public class ThirdFieldEditListener implements RalviLixEditText.OnTextChangeListener {

    public final UserDetailsFragment fragment;

    public ThirdFieldEditListener(UserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextValidated(boolean isValid, String text) {
        if (!isValid)
            UserDetailsFragment.checkStreetInput(fragment, text);
    }

    @Override
    public void onTextChanged(String text) {
        // Example: "M" hides the list, while "Ma" filters the suggestions by "Ma" and shows them
        // if the field is focused.
        if (text.length() > 1) {
            if (fragment.getStreetsAdapter() != null && fragment.getStreetsListView() != null) {
                fragment.getStreetsAdapter().filter.filter(text);
            }

            if (fragment.getStreetView().hasTextFocus()) {
                fragment.getStreetsListView().setVisibility(View.VISIBLE);
            }
        } else {
            fragment.getStreetsListView().setVisibility(View.GONE);
        }

        UserDetailsFragment.checkStreetInput(fragment, text);
    }
}
