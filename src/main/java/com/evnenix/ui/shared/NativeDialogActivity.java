/*
 * Shows a non-cancelable alert carrying the automatic network disconnect message with a single OK
 * button. Pressing OK finishes the activity and schedules a LogoutTask on a Timer to run 150 ms
 * later.
 */
package com.evnenix.ui.shared;

import android.content.DialogInterface;
import android.os.Bundle;

import app.databinding.BaseFibiActivity;
import app.dialog.LogoutTask;

import androidx.appcompat.app.AlertDialog;

import com.evnenix.R;

import java.util.Timer;

/**
 * Activity that shows a native dialog about an automatic network disconnect.
 */
public class NativeDialogActivity extends BaseFibiActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AlertDialog ab = new AlertDialog.Builder(this).create();
        ab.setMessage(getString(R.string.auto_network_disconnect));

        String sBtn1 = getString(R.string.general_ok);
        DialogDismissListener listener = new DialogDismissListener();
        // -3 is the neutral dialog button
        ab.setButton(AlertDialog.BUTTON_NEUTRAL, sBtn1, listener);
        // Back presses and outside touches cannot dismiss the dialog, so OK is the only way out of
        // it.
        ab.setCancelable(false);

        ab.show();
    }

    public class DialogDismissListener implements DialogInterface.OnClickListener {

        /**
         * Gives LogoutTask, which receives this listener, a reference to the enclosing activity.
         */
        public final NativeDialogActivity activity = NativeDialogActivity.this;


        @Override
        public void onClick(DialogInterface dialog, int which) {
            finish();
            Timer timer = new Timer();
            // The Timer runs the task on its own background thread after a 150 ms delay.
            timer.schedule(new LogoutTask(this), 150);
        }
    }

}
