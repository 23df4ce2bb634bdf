package app.openaccount.ui.screens.otp;

import android.widget.EditText;

import com.ralvilix.ui.custom_views.otp_edit_text.OtpEditTextView;

/**
 * Posted when a digit field gains the focus: the cursor goes after its digit, so typing replaces
 * it.
 */
public class FocusRunnable implements Runnable {

    public final OtpEditTextView.FocusListener focusListener;
    public final EditText editText;

    public FocusRunnable(OtpEditTextView.FocusListener focusListener, EditText editText) {
        this.focusListener = focusListener;
        this.editText = editText;
    }

    @Override
    public void run() {
        editText.setSelection(editText.getText().length());
    }
}
