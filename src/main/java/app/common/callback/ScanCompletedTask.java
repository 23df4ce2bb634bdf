package app.common.callback;

import ocrcore.common.callbacks.AbortNotifier;

/**
 * Posted to the UI thread when the server reports the scan completed: tells the host's result
 * callback.
 */
public class ScanCompletedTask implements Runnable {
    public final AbortNotifier notifier;

    public ScanCompletedTask(AbortNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void run() {
        notifier.resultCallback.onCompleted();
    }
}
