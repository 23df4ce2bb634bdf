/*
 * Text watcher for the issue date field. beforeTextChanged records whether the edit removes
 * characters. afterTextChanged then toggles the hint on emptiness, inserts date separators unless
 * deleting, validates with isValidDate, refreshes the error view with true as the first flag, and
 * updates the next button.
 */
package app.openaccount.ocr;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class SecondFieldTextWatcher implements TextWatcher {

    // true while characters are being removed, so no separator gets added
    public boolean deleting;
    public final UserDetailsFragment fragment;

    public SecondFieldTextWatcher(UserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Example: a backspace reports count 1 and after 0, so deleting is true. Typing one
        // character reports count 0 and after 1, so it is false. A same-length replacement also
        // counts as not deleting.
        deleting = count > after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        if (editable.toString().isEmpty()) {
            fragment.getIssueDateHint().setVisibility(View.INVISIBLE);
        } else {
            fragment.getIssueDateHint().setVisibility(View.VISIBLE);
        }

        if (!deleting)
            fragment.addDateSeparator(editable);

        // Validation reads the editable after addDateSeparator has had the chance to change it, so
        // it checks the formatted text.
        fragment.setIssueDateValid(fragment.isValidDate(editable.toString()));
        fragment.setViewVisibility(true, fragment.getIssueDateError(), fragment.isIssueDateValid());
        fragment.updateNextButton();
    }
}
