/*
 * Ties the account-opening screens to a session deadline. Each screen takes the shared session
 * from the application and checks on resume whether timeoutMillis has passed. It listens for a
 * logout broadcast only while resumed. A timeout clears the session, resets OCR state and finishes
 * with result 99. onActivityResult passes a 99 from any child upward, so the whole stack of these
 * screens closes.
 */
package app.openaccount.ui;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import app.network2.AppSession;
import app.network2.SessionTimeoutManager;
import ocr.flow.OcrSession;

import com.evnenix.FibiApplication;

public abstract class TimeoutBaseActivity extends AppCompatActivity {
    public AppSession session;

    public void clearSession() {
        session.sessionToken = null;
        session.scanResult = null;
        // -1 is the value onResume reads as no deadline. Committing it synchronously means the
        // stored deadline is cleared before the method goes on.
        session.timeoutMillis = -1L;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FibiApplication.instance).edit();
        editor.putLong("Open_account_timeoutTimeMillisKey", session.timeoutMillis);
        editor.commit();
        PendingIntent timeoutIntent = SessionTimeoutManager.timeoutPendingIntent;
        if (timeoutIntent != null) {
            SessionTimeoutManager.alarmManager.cancel(timeoutIntent);
            // Nulling the static reference makes a second call skip the cancel.
            SessionTimeoutManager.timeoutPendingIntent = null;
        }
    }
    public LogoutReceiver logoutReceiver;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // session must be set here, before onResume or clearSession read it.
        session = FibiApplication.instance.getNotificationManager();
    }

    @Override
    public void onResume() {
        super.onResume();
        String timeoutString = "***onResume current timeoutTimeMillis:" + session.timeoutMillis;
        // A new receiver is registered on each resume and paired with the unregister in onPause.
        logoutReceiver = new LogoutReceiver();
        IntentFilter filter = new IntentFilter("ralvilix.intent.action.LOGOUT_ACTIVITY");
        registerReceiver(logoutReceiver, filter);
        if (session.timeoutMillis != -1) {
            String deltaString = "***onResume current delta millis:" + (session.timeoutMillis - System.currentTimeMillis());
            // For example, a deadline of 1000 with the clock at 1500 has passed, so the timeout
            // fires right here on resume.
            if (session.timeoutMillis <= System.currentTimeMillis()) {
                onSessionTimeout();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. It is caught so that onPause still completes.
            unregisterReceiver(logoutReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void onSessionTimeout() {
        String timeoutString = "*** timeoutTimeMillis:" + session.timeoutMillis;
        String deltaString = "*** delta millis:" + (session.timeoutMillis - System.currentTimeMillis());
        clearSession();
        OcrSession.reset();
        finishOnTimeout();
    }

    public void finishOnTimeout() {
        setResult(99);
        finish();
    }

    public class LogoutReceiver extends BroadcastReceiver {
        public LogoutReceiver() {
            super();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            onSessionTimeout();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == 99) {
            // finishOnTimeout sets 99 on this screen too, so the timeout keeps travelling up to
            // its own caller.
            finishOnTimeout();
        }
    }
}
