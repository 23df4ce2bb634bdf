/*
 * Runnable that calls the scan listener's onScanCompleted when a listener is set, reaching the
 * manager through the owning SessionCallback.
 */
package app.annotation;

public class ScanCompletedNotifier implements Runnable {
    public final SessionCallback owner;

    public ScanCompletedNotifier(SessionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (HybridOcrSessionManager.getListenerForCompletion(owner.manager) != null) {
            HybridOcrSessionManager.getListenerForCompleted(owner.manager).onScanCompleted();
        }
    }
}
