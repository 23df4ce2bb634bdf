package app.common.abort;

import org.json.JSONObject;

import nornemex.control.models.SNHybridOCRAbortReason;
import ocrcore.common.callbacks.AbortNotifier;

/**
 * Posted to the UI thread by the scan screen's abort: hands the reason, the data and the front
 * image path to the host's result callback.
 */
public class AbortRunnable implements Runnable {
    public final AbortNotifier notifier;
    public final SNHybridOCRAbortReason reason;
    public final JSONObject abortData;
    public final String frontImagePath;

    public AbortRunnable(AbortNotifier notifier, SNHybridOCRAbortReason reason, JSONObject abortData, String frontImagePath) {
        this.notifier = notifier;
        this.reason = reason;
        this.abortData = abortData;
        this.frontImagePath = frontImagePath;
    }

    @Override
    public void run() {
        notifier.resultCallback.onAbort(reason, abortData, frontImagePath);
    }
}
