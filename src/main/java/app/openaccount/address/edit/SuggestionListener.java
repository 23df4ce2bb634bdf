/*
 * Text listener that drives a suggestion list for one field: for text of two or more characters it
 * filters the adapter and, if the field has focus, shows the list; shorter text hides it. The
 * field's error shows unless the text is an exact entry of the suggestion list, and each change
 * ends with the fragment's updateState. setupSuggestions in the base fragment builds one for each
 * autocomplete field.
 */
package app.openaccount.address.edit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.openaccount.address.suggest.SearchSuggestionAdapter;

import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

import java.util.List;

/**
 * Suggestion edit text listener.
 */
public class SuggestionListener implements RalviLixEditText.OnTextChangeListener {
    public final AddressBaseFragment fragment;
    public final SearchSuggestionAdapter adapter;
    public final RecyclerView recycler;
    public final RalviLixEditText field;
    /**
     * May be null, for example the street list while it is loading; then every text is marked as
     * an error.
     */
    public final List<String> suggestions;

    public SuggestionListener(AddressBaseFragment fragment,
                              SearchSuggestionAdapter adapter,
                              RecyclerView recycler,
                              RalviLixEditText field, List<String> suggestions) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.recycler = recycler;
        this.field = field;
        this.suggestions = suggestions;
    }

    @Override
    public void onTextChanged(String text) {
        // Filtering starts only at two characters; one character or an empty field hides the list.
        if (text.length() <= 1) {
            recycler.setVisibility(View.GONE);
        } else {
            if (adapter != null && recycler != null) {
                adapter.filter.filter(text);
            }
            // The list is shown only for the focused field, so programmatic text changes on an
            // unfocused field do not open it.
            if (field.hasTextFocus()) {
                recycler.setVisibility(View.VISIBLE);
            }
        }

        // Exact, case-sensitive match; "Main" does not match "Main St" or "main st".
        if (suggestions != null && suggestions.contains(text)) {
            field.hideError();
        } else {
            field.showError();
        }

        fragment.updateState();
    }

    @Override
    public void onTextValidated(boolean isValid, String text) {
        // Invalid text hides the list and re-evaluates the form; valid text only filters and shows
        // the list, with no focus check and no updateState call.
        if (!isValid) {
            recycler.setVisibility(View.GONE);
            fragment.updateState();
        } else {
            if (text.length() > 1) {
                if (adapter != null && recycler != null) {
                    adapter.filter.filter(text);
                }
                recycler.setVisibility(View.VISIBLE);
            }
        }
    }
}
