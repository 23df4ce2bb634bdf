package thirdparty.imaging.detection.api.vision.face;

import android.graphics.PointF;

/**
 * STAND-IN for a renamed on-device face detector of the Play services vision library, which is not
 * served for this host. Without Play services no detector is operational, which the SDK checks
 * before use and reports as "face detection not ready".
 */
public class DetectedFace {
    public final PointF position = new PointF();
    public float width;
    public float height;
    public float leftEyeOpenProbability;
    public float rightEyeOpenProbability;

    public PointF getPosition() {
        return position;
    }
}
