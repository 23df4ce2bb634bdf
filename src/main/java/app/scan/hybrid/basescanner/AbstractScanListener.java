package app.scan.hybrid.basescanner;

import android.content.Intent;

import java.util.HashMap;

import org.json.JSONObject;

import nornemex.control.activities.basescanner.view.AbstractScannerActivity;
import nornemex.control.models.SNHybridOCRAbortReason;
import nornemex.ocr.common.SNScanListener;

public class AbstractScanListener implements SNScanListener {

    public final AbstractScannerActivity activity;

    /**
     * Creates a scan listener.
     *
     * @param activity activity that receives the scan results
     */
    public AbstractScanListener(final AbstractScannerActivity activity) {
        this.activity = activity;
    }

    /*
    SNScanListener functions.
    */
    @Override public void onScanCanceled(final SNHybridOCRAbortReason reason,
                                         final JSONObject initialEvent,
                                         final String extra) {
        activity.scanFinished = true;
        activity.abort(reason, initialEvent, extra);
    }

    @Override public void onScanCardDetection(final Boolean isCardDetected,
                                              final Boolean isCardFront) {
    }

    /**
     * Do nothing
     */
    @Override public void onProcessingFinished() {
    }

    /**
     * Finishes with result code -4004 and an empty map.
     */
    @Override public void onScanCompleted() {
        // An empty map is sent so the receiver always gets a non-null map with the -4004 code.
        activity.finishWithResult(-4004,
                new HashMap<String, Object>());
    }

    /**
     * Releases the scan components and finishes with the error result.
     *
     * @param resultMap result map
     */
    @Override public void onScanFailed(final HashMap<String, Object> resultMap) {
        Intent errorIntent = new Intent();

        // resultMap is passed here with the intent and again with -2002, so it must stay unchanged
        // between the two calls.
        activity.putMapIntoIntent(resultMap, errorIntent);

        // As on the cancel and success paths, scanFinished is set before the activity is told the outcome.
        activity.scanFinished = true;
        activity.releaseNativeComponents();
        activity.sessionManager.freeWebComponents();

        activity.finishWithResult(-2002, resultMap);
    }

    /**
     * Do nothing.
     */
    @Override public void onScanStart() {
    }

    @Override public void onScanSuccess(final HashMap<String, Object> resultMap) {
        activity.scanFinished = true;
        // Outcomes are told apart by code: -1001 success, -2002 failure, -4004 completion.
        activity.finishWithResult(-1001, resultMap);
    }
}
