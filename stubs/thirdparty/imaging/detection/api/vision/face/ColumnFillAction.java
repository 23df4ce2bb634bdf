package thirdparty.imaging.detection.api.vision.face;

import android.util.SparseArray;

import thirdparty.imaging.detection.api.vision.ImageFrame;
import thirdparty.imaging.detection.api.vision.face.internal.client.CandlestickFillAction;

/**
 * STAND-IN for a renamed on-device face detector of the Play services vision library, which is not
 * served for this host. Without Play services no detector is operational, which the SDK checks
 * before use and reports as "face detection not ready".
 * This is the face detector.
 */
public class ColumnFillAction {
    public final CandlestickFillAction operationalChecker;

    public ColumnFillAction(CandlestickFillAction nativeDetector, Object unused) {
        this.operationalChecker = nativeDetector;
    }

    public SparseArray<DetectedFace> detect(ImageFrame frame) {
        if (!operationalChecker.isOperational()) {
            throw new IllegalStateException("Face detector is not operational");
        }
        return new SparseArray<>();
    }

    /** Frees the detector; there is nothing to free when it never ran. */
    public void release() {
    }
}
