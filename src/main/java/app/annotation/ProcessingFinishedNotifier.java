/*
 * Runs on the UI thread after the engine stops: if a scan listener is set, it marks the scan
 * finished and then calls onProcessingFinished.
 */
package app.annotation;

public class ProcessingFinishedNotifier implements Runnable {
    public final SessionCallback owner;

    public ProcessingFinishedNotifier(SessionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (HybridOcrSessionManager.getListenerForProcessing(this.owner.manager) != null) {
            // isFinished is raised only when a listener exists.
            HybridOcrSessionManager.setScanFinished(this.owner.manager, true);
            HybridOcrSessionManager.getListenerForPreview(this.owner.manager).onProcessingFinished();
        }
    }
}
