package levent.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches the instruments for the benchmark each time the search text changes; an empty text
 * sends nothing.
 */
public class SearchTextWatcher implements TextWatcher {

    public final BenchmarkSearchDialog dialog;

    public SearchTextWatcher(BenchmarkSearchDialog dialog) {
        this.dialog = dialog;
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
            BenchmarkSearchDialog.searchInstruments(dialog, s.toString());
        }
    }
}
