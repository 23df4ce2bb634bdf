/*
 * Ends the scanner session for the activity when a broadcast arrives, unless the activity is
 * already finishing. The intent's action is not checked, so the filter it is registered with
 * decides which broadcasts trigger this.
 */
package app.scan.hybrid.basescanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ocrcore.common.logging.AppLogger;
import nornemex.control.activities.basescanner.view.AbstractScannerActivity;
import nornemex.ocr.common.SNUtils;

public class ScreenOffReceiver extends BroadcastReceiver {

    public final AbstractScannerActivity controller;

    public ScreenOffReceiver(AbstractScannerActivity activity) {
        controller = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A finishing activity gets no further end-of-session call from here.
        if(!controller.isFinishing()) {
            AppLogger.instance.log(AbstractScannerActivity.TAG, SNUtils.getCallerMethodName(), "Screen off broadcast message called on scanovate receiver. App is going to background");
            AbstractScannerActivity.endSessionFor(controller);
        }
    }

}
