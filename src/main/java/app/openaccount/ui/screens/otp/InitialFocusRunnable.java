package app.openaccount.ui.screens.otp;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ralvilix.ui.custom_views.otp_edit_text.OtpEditTextView;

/**
 * Posted for each digit field once it is built: the first field takes the focus and the keyboard
 * opens, so the user can type the code at once.
 */
public class InitialFocusRunnable implements Runnable {

    public final OtpEditTextView view;
    public final int index;
    public final EditText editText;

    public InitialFocusRunnable(OtpEditTextView view, int index, EditText editText) {
        this.view = view;
        this.index = index;
        this.editText = editText;
    }

    @Override
    public void run() {
        if (index == 0 && editText.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
