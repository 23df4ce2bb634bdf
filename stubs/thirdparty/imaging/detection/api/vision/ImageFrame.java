package thirdparty.imaging.detection.api.vision;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * STAND-IN for a renamed on-device face detector of the Play services vision library, which is not
 * served for this host. Without Play services no detector is operational, which the SDK checks
 * before use and reports as "face detection not ready".
 */
public class ImageFrame {
    public static class Metadata {
        public int width;
        public int height;
        public int format;
    }

    public final Metadata metadata = new Metadata();
    public ByteBuffer imageData;
    public Bitmap bitmap;

    public ImageFrame(Object unused) {
    }
}
