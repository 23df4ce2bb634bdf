package app.liveness.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sydedor.control.activities.SNLivenessActivity;
import sydedor.core.common.SNUtils;

/**
 * Screen turned off: the check ends if the app has left the foreground.
 */
public class ScreenOffReceiver extends BroadcastReceiver {
    public final SNLivenessActivity activity;

    public ScreenOffReceiver(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SNLivenessActivity.checkForeground(activity, SNUtils.getCallerMethodName());
    }
}
