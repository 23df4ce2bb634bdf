/*
 * Clears the text field inside a RalviLixEditText when the attached view is tapped.
 */
package openaccount.edittext;

import android.view.View;

import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

public class ClearTextAltClickListener implements View.OnClickListener {
    public final RalviLixEditText editText;

    public ClearTextAltClickListener(final RalviLixEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        // Setting an empty string still triggers any text watchers on that field.
        editText.binding.editText.setText("");
    }
}
