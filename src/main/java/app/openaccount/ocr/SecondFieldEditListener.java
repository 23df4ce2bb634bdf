/*
 * Drives city suggestions from the city input. With two or more characters, it filters the city
 * adapter when both adapter and list view exist, and shows the list only if the city view has
 * focus. Shorter text hides the list. Every change, and any text that fails validation, is passed
 * to checkCityInput.
 */
package app.openaccount.ocr;

import android.view.View;

import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

public class SecondFieldEditListener implements RalviLixEditText.OnTextChangeListener {

    public final UserDetailsFragment fragment;

    public SecondFieldEditListener(UserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextValidated(boolean isValid, String text) {
        if (!isValid)
            UserDetailsFragment.checkCityInput(fragment, text);
    }

    @Override
    public void onTextChanged(String text) {
        // Example: "T" hides the list, while "Te" filters the suggestions by "Te" and shows them
        // if the field is focused.
        if (text.length() > 1) {
            if (fragment.getCityAdapter() != null && fragment.getCityListView() != null)
                fragment.getCityAdapter().filter.filter(text);

            if (fragment.getCityView().hasTextFocus()) {
                fragment.getCityListView().setVisibility(View.VISIBLE);
            }
        } else {
            fragment.getCityListView().setVisibility(View.GONE);
        }

        UserDetailsFragment.checkCityInput(fragment, text);
    }
}
