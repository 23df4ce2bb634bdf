/*
 * Handles the scanner's cancel button: the first press marks the activity as back-pressed,
 * disables the button and cancels the scan, and any later press while the flag is set is only
 * logged.
 */
package app.scan.hybrid.basescanner;

import android.view.View;

import ocrcore.common.logging.AppLogger;
import nornemex.control.activities.basescanner.view.AbstractScannerActivity;
import nornemex.ocr.common.SNUtils;

public class CancelClickListener implements View.OnClickListener {

    public final AbstractScannerActivity activity;

    public CancelClickListener(AbstractScannerActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        // Double-tap guard: the flag is set and the button disabled before cancelScan runs, so later
        // presses only log.
        if (!AbstractScannerActivity.isBackPressed(activity)) {
            // The flag is stored on the activity through static accessors, not in this listener.
            AbstractScannerActivity.setBackPressed(activity, true);
            v.setClickable(false);
            AppLogger.instance.log(AbstractScannerActivity.TAG, SNUtils.getCallerMethodName(), "cancel scan button clicked.");
            activity.cancelScan();
        } else {
            AppLogger.instance.log(AbstractScannerActivity.TAG, SNUtils.getCallerMethodName(), "cancel button pressed more than once");
        }
    }
}
