/*
 * Broadcast receiver that finishes its CreateStrategyActivity on every broadcast it receives and
 * ignores the intent's content. The filter it is registered with therefore decides which
 * broadcasts close that screen.
 */
package app.levent.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.levent.levent.activities.CreateStrategyActivity;

/**
 * BroadcastReceiver used to process closing CreateStrategy
 */
public class CreateStrategyCloseReceiver extends BroadcastReceiver {

    public final CreateStrategyActivity activity;

    public CreateStrategyCloseReceiver(CreateStrategyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }

}
