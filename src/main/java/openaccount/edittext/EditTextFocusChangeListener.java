/*
 * Relays focus changes of a RalviLixEditText's inner field back to that view. It also enables
 * error display the first time the field gains focus.
 */
package openaccount.edittext;

import android.view.View;

import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

public class EditTextFocusChangeListener implements View.OnFocusChangeListener {
    public final RalviLixEditText editText;
    public EditTextFocusChangeListener(final RalviLixEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // errorEnabled is only ever turned on here, never off, so it stays set after focus leaves
        // the field.
        if (hasFocus) editText.errorEnabled = true;
        editText.onFocusChanged(hasFocus);
    }
}
