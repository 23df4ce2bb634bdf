/*
 * Launches the second authentication activity for the forgot-user journey when run. It tags the
 * intent with a fixed journey id and the message id given at construction.
 */
package app.forgotuser.step3;

import android.content.Intent;

import com.evnenix.ui.entrance.new_login_forgot_user.NewForgotUserActivity;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

/**
 * Starts the second authentication screen for the forgot-user journey
 */
public final class StartSecondAuthRunnable implements Runnable {

    public StartSecondAuthRunnable(NewForgotUserActivity.ForgotUserCallbacks activity, String messageId) {
        this.activity = activity;
        this.messageId = messageId;
    }

    public final void run() {
        Intent intent = new Intent(activity.forgotUserActivity, TransmitSecondAuthenticationActivity.class);
        intent.putExtra("JORNEY_ID", "forgetuser_ano");
        // Starting for a result returns the outcome to the forgot-user activity under request code
        // 1, which that activity must match when handling it.
        intent.putExtra("MS_ID", messageId); activity.forgotUserActivity.startActivityForResult(intent, 1);
    }

    public final String messageId;
    public final NewForgotUserActivity.ForgotUserCallbacks activity;
}
