/*
 * Text watcher for the field whose hint comes from getLastNameHint. Only afterTextChanged does
 * work. It hides the hint when the text is empty and shows it otherwise. It then re-validates the
 * text and calls setViewVisibility with true, where the focus listener passes false, and finally
 * re-evaluates the next button.
 */
package app.openaccount.ocr;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class FifthFieldTextWatcher implements TextWatcher {

    public final UserDetailsFragment fragment;

    public FifthFieldTextWatcher(UserDetailsFragment fragment) {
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
            fragment.getLastNameHint().setVisibility(View.INVISIBLE);
        } else {
            fragment.getLastNameHint().setVisibility(View.VISIBLE);
        }

        // The text counts as valid when isNotBlank accepts it, read back from getLastNameEditText,
        // and the result goes through setFirstNameValid. That is the same flag
        // FifthFieldFocusListener reads, so updateNextButton runs last and sees the new value.
        fragment.setFirstNameValid(fragment.isNotBlank(fragment.getLastNameEditText().getText().toString()));
        fragment.setViewVisibility(true, fragment.getLastNameError(), fragment.isFirstNameValid());

        fragment.updateNextButton();
    }

}
