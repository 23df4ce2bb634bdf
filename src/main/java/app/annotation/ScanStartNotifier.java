/*
 * Runnable that calls the scan listener's onScanStart when a listener is set, reaching the manager
 * through the owning SessionCallback.
 */
package app.annotation;

public class ScanStartNotifier implements Runnable {
    public final SessionCallback owner;

    public ScanStartNotifier(SessionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (HybridOcrSessionManager.getListenerForStart(owner.manager) != null) {
            HybridOcrSessionManager.getListenerForScanStart(owner.manager).onScanStart();
        }
    }
}
