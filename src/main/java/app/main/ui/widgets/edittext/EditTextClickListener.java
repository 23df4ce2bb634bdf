package app.main.ui.widgets.edittext;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evnenix.ui.views.edit_text.FibiEditText;

/**
 * A tap anywhere on a FibiEditText puts the cursor in its field and opens the keyboard.
 */
public class EditTextClickListener implements View.OnClickListener {

    public final FibiEditText fibiEditText;
    public final Context context;

    public EditTextClickListener(FibiEditText fibiEditText, Context context) {
        this.fibiEditText = fibiEditText;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (fibiEditText.isEnabled()) {
            fibiEditText.getEditText().requestFocus();
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(fibiEditText.getEditText(), InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
