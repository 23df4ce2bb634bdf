package app.common.callback;

import org.json.JSONObject;

import ocrcore.common.callbacks.AbortNotifier;

/**
 * Posted to the UI thread when the scan succeeds: hands the server's JSON result to the host's
 * result callback.
 */
public class ScanSuccessTask implements Runnable {
    public final AbortNotifier notifier;
    public final JSONObject result;

    public ScanSuccessTask(AbortNotifier notifier, JSONObject result) {
        this.notifier = notifier;
        this.result = result;
    }

    @Override
    public void run() {
        notifier.resultCallback.onSuccess(result);
    }
}
