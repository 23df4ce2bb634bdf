package app.alert.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches the instruments each time the search text changes, showing the results in place of the
 * tabs (as the strategy's stock search does); an empty text sends nothing and shows the tabs again.
 */
public class SearchTextWatcher implements TextWatcher {

    public final AlartSearchFragment fragment;

    public SearchTextWatcher(AlartSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            fragment.showTabs();
        } else {
            fragment.showSearchResults();
            fragment.showProgress();
            fragment.search(s.toString());
        }
    }
}
