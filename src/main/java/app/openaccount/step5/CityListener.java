package app.openaccount.step5;

import android.view.View;
import android.view.ViewGroup;

import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

/**
 * Revalidates the city and drives the suggestion list. Suggestions are shown only from two
 * characters on.
 */
public class CityListener implements RalviLixEditText.OnTextChangeListener {
    public final OpenAccountStep5Fragment fragment;

    public CityListener(OpenAccountStep5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(String text) {
        OpenAccountStep5Fragment host = this.fragment;
        // City and street errors are raised together, so either flag triggers the pending action.
        if (OpenAccountStep5Fragment.isCityError(host) || OpenAccountStep5Fragment.isStreetError(host)) {
            OpenAccountStep5Fragment.applyPendingAction(host);
        }

        // Filters the suggestions and shows the list only from two characters on
        ViewGroup listView;
        int visibility;
        if (text.length() > 1) {
            // Filtering is skipped until both the adapter and the list exist.
            if (OpenAccountStep5Fragment.getCityAdapter(host) != null && OpenAccountStep5Fragment.getBinding(host).cityListView != null) {
                OpenAccountStep5Fragment.getCityAdapter(host).filter.filter(text);
            }

            // The list is shown only while the city field has focus. Text set
            // without focus filters but leaves visibility as it was.
            if (OpenAccountStep5Fragment.getBinding(host).cityView.hasTextFocus()) {
                listView = OpenAccountStep5Fragment.getBinding(host).cityListView;
                visibility = View.VISIBLE;
                listView.setVisibility(visibility);
            }
        } else {
            listView = OpenAccountStep5Fragment.getBinding(host).cityListView;
            // With 0 or 1 characters the list is hidden.
            visibility = View.GONE;
            listView.setVisibility(visibility);
        }

        // Validation runs on every change, whatever the length. It matches against the full option
        // list, not the filtered one.
        OpenAccountStep5Fragment.updateCityValidity(host, text);
    }

    @Override
    public void onTextValidated(boolean valid, String text) {
        if (!valid) {
            OpenAccountStep5Fragment host = this.fragment;
            OpenAccountStep5Fragment.updateCityValidity(host, text);
        }

    }
}
