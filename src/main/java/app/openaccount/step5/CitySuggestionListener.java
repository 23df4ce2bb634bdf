/*
 * Handles a tap on a city suggestion by putting the chosen name in the city field, closing the
 * list and keyboard, and marking the city valid. The list is hidden after the text is set, so any
 * visibility the text change triggers through the city text listener is overridden. The button is
 * refreshed last, after the flag is stored.
 */
package app.openaccount.step5;

import android.content.Context;
import android.view.View;

import app.databinding2.OpenAccountUserDetailsBinding;
import app.intent.ViewUtils;
import app.openaccount.address.suggest.SearchSuggestionAdapter;

public class CitySuggestionListener implements SearchSuggestionAdapter.SuggestionClickListener {
    public final OpenAccountStep5Fragment fragment;

    public CitySuggestionListener(OpenAccountStep5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(String city) {
        OpenAccountUserDetailsBinding binding = OpenAccountStep5Fragment.getBinding(this.fragment);
        binding.cityView.setText(city);
        binding = OpenAccountStep5Fragment.getBinding(this.fragment);
        binding.cityListView.setVisibility(View.GONE);
        Context context = this.fragment.getContext();
        binding = OpenAccountStep5Fragment.getBinding(this.fragment);
        ViewUtils.hideKeyboard(context, binding.cityView);
        OpenAccountStep5Fragment host = this.fragment;
        // setCityValid only stores the flag, so refreshButtonState must follow for the button to
        // reflect it.
        OpenAccountStep5Fragment.setCityValid(host, true);
        host = this.fragment;
        OpenAccountStep5Fragment.refreshButtonState(host);
    }
}
