/*
 * Broadcast receiver that finishes its StrategyInfoActivity on every broadcast it receives and
 * ignores the intent's content. The filter it is registered with therefore decides which
 * broadcasts close that screen.
 */
package app.levent.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.levent.levent.activities.StrategyInfoActivity;

/**
 * BroadcastReceiver used to process closing StrategyInfo
 */
public class StrategyInfoCloseReceiver extends BroadcastReceiver {

    public final StrategyInfoActivity activity;

    public StrategyInfoCloseReceiver(StrategyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
