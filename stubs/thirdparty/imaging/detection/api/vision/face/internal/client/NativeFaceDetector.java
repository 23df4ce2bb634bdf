package thirdparty.imaging.detection.api.vision.face.internal.client;

import android.content.Context;

/**
 * STAND-IN for a renamed on-device face detector of the Play services vision library, which is not
 * served for this host. Without Play services no detector is operational, which the SDK checks
 * before use and reports as "face detection not ready".
 * This is the native detector behind the face detector; it is never operational here.
 */
public class NativeFaceDetector {
    public final Context context;
    public final FaceDetectorOptions options;

    public NativeFaceDetector(Context context, FaceDetectorOptions options) {
        this.context = context;
        this.options = options;
    }

    public boolean isOperational() {
        return false;
    }
}
