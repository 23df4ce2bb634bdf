/*
 * Runs on the main thread for each card-detection update and shows one of three activity cues:
 * card in frame, card out of frame, or the placement hint.
 */
package app.scan.hybrid;

import nornemex.control.activities.SNHybridOCRActivity;

public class CardDetectionTask implements Runnable {
    public final ScanListener listener;
    public final Boolean cardDetected;
    public final Boolean cardFront;

    public CardDetectionTask(ScanListener l, Boolean cd, Boolean cf) {
        listener = l;
        cardDetected = cd;
        cardFront = cf;
    }

    @Override public void run() {
        // cardDetected is unboxed, so it must not be null; cardFront is read only when a card is
        // detected, so it may be null otherwise.
        if (cardDetected) {
            if (cardFront) {
                listener.activity.showCardInFrame();
            } else {
                listener.activity.showCardOutOfFrame();
            }
        } else {
            listener.activity.showPlacementHint();
        }
    }
}
