/*
 * Clears the text field inside a RalviLixEditText when the attached view is tapped, by setting its
 * text to an empty string.
 */
package openaccount.edittext;

import android.view.View;

import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

public class ClearTextClickListener implements View.OnClickListener {
    public final RalviLixEditText editText;

    public ClearTextClickListener(final RalviLixEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        editText.binding.editText.setText("");
    }
}
