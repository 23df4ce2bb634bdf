/*
 * Main-thread runnable posted by cancelScan that reports a user cancellation to the scan listener
 * once.
 */
package app.annotation;

import nornemex.control.models.SNHybridOCRAbortReason;

public class ScanCancelNotifier implements Runnable {
    public final HybridOcrSessionManager manager;

    public ScanCancelNotifier(HybridOcrSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Skipped when there is no listener or a terminal callback was already sent; the flag is
        // set before the listener is called.
        if (HybridOcrSessionManager.getListenerForCancelCheck(manager) != null && !HybridOcrSessionManager.isCallbackSent(manager)) {
            HybridOcrSessionManager.setCallbackFired(manager, true);
            SNHybridOCRAbortReason reason = SNHybridOCRAbortReason.UserCanceled;
            // The web session is marked failed with the user-canceled description before the
            // listener hears of it, which also keeps freeWebComponents from closing the socket.
            manager.onWebSessionFailure(reason.getDescription());
            HybridOcrSessionManager.getListenerForCancelNotify(manager).onScanCanceled(reason, null, null);
        }
    }
}
