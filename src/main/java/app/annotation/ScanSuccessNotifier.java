/*
 * Main-thread runnable posted by completeScan that passes the manager's resultMap to onScanSuccess
 * when a scan listener is set.
 */
package app.annotation;

public class ScanSuccessNotifier implements Runnable {
    public final HybridOcrSessionManager manager;

    public ScanSuccessNotifier(HybridOcrSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (HybridOcrSessionManager.getListenerForSuccess(manager) != null) {
            HybridOcrSessionManager.getListenerForSuccessCall(manager).onScanSuccess(HybridOcrSessionManager.getResults(manager));
        }
    }
}
