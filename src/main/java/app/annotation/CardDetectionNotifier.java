/*
 * Runnable that forwards one card-detection result, the found and in-bounds flags, to the
 * manager's scan listener when one is set. SessionCallback posts it onto the UI thread.
 */
package app.annotation;

public class CardDetectionNotifier implements Runnable {
    public final SessionCallback owner;
    public final Boolean found;
    public final Boolean inBounds;

    public CardDetectionNotifier(SessionCallback owner, Boolean found, Boolean inBounds) {
        this.owner = owner;
        this.found = found;
        this.inBounds = inBounds;
    }

    @Override
    public void run() {
        if (HybridOcrSessionManager.getListenerForCardCall(owner.manager) != null) {
            HybridOcrSessionManager.getListenerForCardNotify(owner.manager).onScanCardDetection(found, inBounds);
        }
    }
}
