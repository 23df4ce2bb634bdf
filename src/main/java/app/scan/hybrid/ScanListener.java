/*
 * Relays scan-engine callbacks to the hybrid OCR activity as UI changes or an end to the activity.
 * Card-detection updates are posted to the main looper as CardDetectionTask. Success and
 * completion hand the outcome to the AbortNotifier's result callback when that notifier is active
 * and abort with SystemError otherwise; failure aborts with SystemError every time.
 */
package app.scan.hybrid;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;

import org.json.JSONObject;

import ocrcore.common.callbacks.AbortNotifier;
import app.common.callback.ScanCompletedTask;
import app.common.callback.ScanSuccessTask;
import ocrcore.common.logging.AppLogger;
import nornemex.control.activities.SNHybridOCRActivity;
import nornemex.control.models.SNHybridOCRAbortReason;
import nornemex.ocr.common.SNScanListener;
import nornemex.ocr.common.SNUtils;

public class ScanListener implements SNScanListener {

    public final SNHybridOCRActivity activity;

    public ScanListener(SNHybridOCRActivity activity) {
        this.activity = activity;
    }

    /*
    SNScanListener functions.
    */
    @Override public void onProcessingFinished() {
        AppLogger.instance.log(SNHybridOCRActivity.TAG, SNUtils.getCallerMethodName(), "");

        activity.fadingHintTextView.animate().alpha(0.0f).setDuration(500);

        if (activity.loaderFragment != null) {
            // The loader is made fully transparent before it is made visible, so it fades in from
            // zero over the same 500 ms as the hint fades out, with no flash at full opacity.
            activity.loaderFragment.getView().setAlpha(0.0f);
            activity.loaderFragment.getView().setVisibility(View.VISIBLE);
            activity.loaderFragment.getView().animate().alpha(1.0f).setDuration(500);
        }

        if (activity.movingScannerLine != null) {
            // A view's animator keeps its listener and start delay between animations, so both are
            // cleared here to make the fade start at once without earlier callbacks.
            activity.movingScannerLine.animate().alpha(0.0f).setDuration(500).setListener(null)
                    .setStartDelay(0);
        }
    }

    @Override public void onScanCanceled(SNHybridOCRAbortReason reason, JSONObject initialEvent,
                                         String extra) {
        AppLogger.instance.log(SNHybridOCRActivity.TAG, SNUtils.getCallerMethodName(), "");
        // The scan is marked finished before abort runs, as on the success path.
        activity.scanFinished = true;
        activity.abort(reason, initialEvent, extra);
    }

    @Override public void onScanCardDetection(Boolean isCardDetected, Boolean isCardFront) {
        // A new main-looper Handler is made on each call, so the activity's show methods run on
        // the UI thread whatever thread delivers the callback.
        new Handler(Looper.getMainLooper())
                .post(new CardDetectionTask(this, isCardDetected, isCardFront));
    }

    @Override public void onScanCompleted() {
        AppLogger.instance.log(SNHybridOCRActivity.TAG, SNUtils.getCallerMethodName(), "");

        // The result callback, if set, goes through runOnUiThread, which runs it at once on the UI
        // thread and posts it from any other thread; the activity finishes whether or not a
        // callback is set.
        if (AbortNotifier.getInstance().isActive()) {
            AbortNotifier notifier = AbortNotifier.getInstance();
            if (notifier.resultCallback != null) {
                activity.runOnUiThread(new ScanCompletedTask(notifier));
            }
            activity.finish();
        } else {
            activity.abortWithReason(SNHybridOCRAbortReason.SystemError);
        }
    }

    @Override public void onScanFailed(HashMap<String, Object> result) {
        AppLogger.instance.log(SNHybridOCRActivity.TAG, SNUtils.getCallerMethodName(), "");
        activity.abortWithReason(SNHybridOCRAbortReason.SystemError);
    }

    @Override public void onScanSuccess(HashMap<String, Object> resultMap) {
        AppLogger.instance.log(SNHybridOCRActivity.TAG, SNUtils.getCallerMethodName(), "");
        // The cast gives null when the key is missing, and that null is passed on to
        // ScanSuccessTask; a value of another type throws ClassCastException.
        JSONObject res = (JSONObject) resultMap.get(
                "SN_RESULT_KEY_HYBRID_OCR_MANAGER_JSON_RESULTS");

        activity.scanFinished = true;
        // Native and web components are released before the outcome is delivered and the activity
        // finishes.
        activity.releaseNativeComponents();

        activity.sessionManager.freeWebComponents();

        if (AbortNotifier.getInstance().isActive()) {
            AbortNotifier notifier = AbortNotifier.getInstance();
            if (notifier.resultCallback != null) {
                activity.runOnUiThread(new ScanSuccessTask(notifier, res));
            }
            activity.finish();
        } else {
            activity.abortWithReason(SNHybridOCRAbortReason.SystemError);
        }
    }

    @Override public void onScanStart() {
        // hide the view once scanning starts
        if (activity.loaderFragment != null) {
            // INVISIBLE keeps the loader's layout space; onProcessingFinished later makes it
            // visible again and fades it in.
            activity.loaderFragment.getView().setVisibility(View.INVISIBLE);
        }
    }
}
