/*
 * Broadcast receiver that finishes its NotificationActivity on every broadcast it receives and
 * ignores the intent's content. The filter it is registered with therefore decides which
 * broadcasts close that screen.
 */
package app.levent.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.levent.levent.activities.NotificationActivity;

/**
 * BroadcastReceiver used to process closing Notification
 */
public class NotificationCloseReceiver extends BroadcastReceiver {

    public final NotificationActivity activity;

    public NotificationCloseReceiver(NotificationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
