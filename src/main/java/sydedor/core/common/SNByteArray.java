package sydedor.core.common;

/**
 * A frame or image as raw bytes with its size: NV21 for camera frames, RGBA for bitmaps
 * (SNUtils.toByteArray / toBitmap).
 */
public class SNByteArray {
    public byte[] data;
    public int width;
    public int height;
}
