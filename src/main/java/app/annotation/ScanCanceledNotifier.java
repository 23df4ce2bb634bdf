/*
 * Main-thread runnable that delivers an abort reason, an optional error JSON object and a
 * description to the scan listener's onScanCanceled.
 */
package app.annotation;

import org.json.JSONObject;

import nornemex.control.models.SNHybridOCRAbortReason;

public class ScanCanceledNotifier implements Runnable {
    public final HybridOcrSessionManager manager;
    public final SNHybridOCRAbortReason reason;
    public final JSONObject error;
    public final String description;

    public ScanCanceledNotifier(HybridOcrSessionManager manager, SNHybridOCRAbortReason reason, JSONObject error, String description) {
        this.manager = manager;
        this.reason = reason;
        this.error = error;
        this.description = description;
    }

    @Override
    public void run() {
        // No listenerCalled check here; postCanceled makes that check and sets the flag before
        // posting this runnable.
        if (HybridOcrSessionManager.getListenerForCancelPost(manager) != null) {
            HybridOcrSessionManager.getListenerForCancelPostCall(manager).onScanCanceled(reason, error, description);
        }
    }
}
