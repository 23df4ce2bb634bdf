package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches the instruments for the typed text and shows the results instead of the tabs; an
 * empty text shows the tabs again.
 */
public class SearchTextWatcher implements TextWatcher {
    public final SecondStepFragment owner;

    public SearchTextWatcher(SecondStepFragment owner) {
        this.owner = owner;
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
            SecondStepFragment.showTabs(this.owner);
        } else {
            SecondStepFragment.showSearchResults(this.owner);
            SecondStepFragment.searchInstruments(this.owner, s.toString());
        }
    }
}
