/*
 * Dialog button handler. It copies the dialog's input text into the static OcrSession.userId, then
 * asks OpenAccountMainActivity to start the open-account flow, so the flow runs with that id
 * already set.
 */
package app.openaccount.dialog;

import android.content.DialogInterface;
import android.widget.EditText;

import ocr.flow.OcrSession;

import com.ralvilix.ui.main.open_account_steps.OpenAccountMainActivity;

public class EditTextDialogListener implements DialogInterface.OnClickListener {
    public final OpenAccountMainActivity activity;
    public final EditText input;

    public EditTextDialogListener(OpenAccountMainActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OcrSession.userId = input.getText().toString();
        activity.startOpenAccountFlow();
    }

}
