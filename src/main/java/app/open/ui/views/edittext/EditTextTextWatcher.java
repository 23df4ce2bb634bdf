package app.open.ui.views.edittext;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

/**
 * Keeps the field's clear button in step with its text and reports each change to the field's
 * listener, if one is set.
 */
public class EditTextTextWatcher implements TextWatcher {

    public final RalviLixEditText editText;

    public EditTextTextWatcher(RalviLixEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.updateClearButton();
        if (editText.listener != null) {
            editText.listener.onTextChanged(s.toString());
        }
    }
}
