package thirdparty.imaging.detection.api.vision.face.internal.client;

/**
 * STAND-IN for a renamed on-device face detector of the Play services vision library, which is not
 * served for this host. Without Play services no detector is operational, which the SDK checks
 * before use and reports as "face detection not ready".
 * This is the detector's options.
 */
public class FaceDetectorOptions {
    public int landmarkMode;
    public int classificationMode;
    public float minFaceSize;
    public boolean trackingEnabled;
    public boolean prominentFaceOnly;
    public float threshold;
}
