/*
 * Timer task that, when run, logs the user out of the application and opens LoginActivity from the
 * listener's activity with a slide transition. FLAG_ACTIVITY_CLEAR_TOP removes any activities
 * above an existing LoginActivity in the task.
 */
package app.dialog;

import android.content.Intent;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.ui.entrance.LoginActivity;
import com.evnenix.ui.shared.NativeDialogActivity;

import java.util.TimerTask;

public class LogoutTask extends TimerTask {

    public final NativeDialogActivity.DialogDismissListener dismissListener;

    public LogoutTask(NativeDialogActivity.DialogDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void run() {
        FibiApplication.instance.logout();
        Intent intent = new Intent(dismissListener.activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        dismissListener.activity.startActivity(intent);
        dismissListener.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
