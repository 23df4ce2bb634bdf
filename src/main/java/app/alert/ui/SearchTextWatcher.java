package app.alert.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches the instruments each time the search text changes; an empty text sends nothing.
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
        if (s.length() > 0) {
            fragment.search(s.toString());
        }
    }
}
