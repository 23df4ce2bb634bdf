/*
 * Text watcher for the ID field, with all work in afterTextChanged. It shows the hint only while
 * the text is non-empty, stores the result of isValidId, refreshes the error view with true as the
 * first flag, and then calls updateNextButton.
 */
package app.openaccount.ocr;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class FirstFieldTextWatcher implements TextWatcher {

    public final UserDetailsFragment fragment;

    public FirstFieldTextWatcher(UserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.toString().isEmpty()) {
            fragment.getIdHint().setVisibility(View.INVISIBLE);
        } else {
            fragment.getIdHint().setVisibility(View.VISIBLE);
        }

        // Validation reads the text from getIdEditText instead of the editable argument. Setting
        // the flag before setViewVisibility and updateNextButton lets both see this edit's result.
        fragment.setIdValid(fragment.isValidId(fragment.getIdEditText().getText().toString()));
        fragment.setViewVisibility(true, fragment.getIdError(), fragment.isIdValid());
        fragment.updateNextButton();
    }
}
