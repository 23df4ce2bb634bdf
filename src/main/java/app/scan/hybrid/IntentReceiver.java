/*
 * Turns any received broadcast into a foreground check on the scan activity, passing the name
 * SNUtils.getCallerMethodName returns; the intent and context are never read.
 */
package app.scan.hybrid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import nornemex.control.activities.SNHybridOCRActivity;
import nornemex.ocr.common.SNUtils;

public class IntentReceiver extends BroadcastReceiver {

    public final SNHybridOCRActivity activity;

    public IntentReceiver(SNHybridOCRActivity activity) {
        this.activity = activity;
    }

    @Override public void onReceive(Context context, Intent intent) {
        activity.checkForeground(SNUtils.getCallerMethodName());
    }
}
