/*
 * Broadcast receiver that finishes its BeckTestingActivity on every broadcast it receives and
 * ignores the intent's content. The filter it is registered with therefore decides which
 * broadcasts close that screen.
 */
package app.levent.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.levent.levent.activities.BeckTestingActivity;

/**
 * BroadcastReceiver used to process closing BeckTesting
 */
public class BeckTestingCloseReceiver extends BroadcastReceiver {

    public final BeckTestingActivity activity;

    public BeckTestingCloseReceiver(BeckTestingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
