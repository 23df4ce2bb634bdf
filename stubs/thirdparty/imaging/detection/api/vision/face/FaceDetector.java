package thirdparty.imaging.detection.api.vision.face;

import android.util.SparseArray;

import thirdparty.imaging.detection.api.vision.ImageFrame;
import thirdparty.imaging.detection.api.vision.face.internal.client.NativeFaceDetector;

/**
 * STAND-IN for a renamed on-device face detector of the Play services vision library, which is not
 * served for this host. Without Play services no detector is operational, which the SDK checks
 * before use and reports as "face detection not ready".
 * This is the face detector.
 */
public class FaceDetector {
    public final NativeFaceDetector operationalChecker;

    public FaceDetector(NativeFaceDetector nativeDetector, Object unused) {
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
