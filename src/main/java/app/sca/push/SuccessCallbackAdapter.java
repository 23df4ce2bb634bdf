package app.sca.push;

import app.json3.SyncTask;
import fr.welvivik.sdk.WelvivikCallback;

public final class SuccessCallbackAdapter implements SyncTask.SyncConfig {
    // Counters that drive the branch checks below.
    public static int flowCounter;
    public static int flowState = 1;
    public WelvivikCallback callback;

    public SuccessCallbackAdapter(WelvivikCallback welvivikCallback) {
        this.callback = welvivikCallback;
    }

    /**
     * Passes a finished sync on to the wrapped WelvivikCallback. callback is used without a null
     * check, so it must be set.
     */
    public final void onSynced() {
        int i = flowState;
        int j = ((i | 111) << 1) - (i ^ 111);
        flowCounter = j % 128;
        if (j % 2 == 0) {
            this.callback.onSuccess();
        } else {
            this.callback.onSuccess();
            int fault = 5 / 0;
        }
        int k = flowCounter + 117;
        flowState = k % 128;
    }
}
