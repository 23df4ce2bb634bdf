package com.ts.common.zannah;

/**
 * STAND-IN for the SDK's native face-feature engine (a JNI library that does not ship for this
 * host). ZannahAndroid.initialize fails as loading the missing library would, so no Zannah is
 * ever made and the SDK reports the face engine as unavailable; the methods of Zannah stand for
 * the native calls and fail the same way.
 */
public class ZannahRgbaImage {
    public final byte[] data;
    public final long timestamp;
    public final int width;
    public final int height;
    public final int rowStride;

    public ZannahRgbaImage(byte[] data, long timestamp, int width, int height, int rowStride) {
        this.data = data;
        this.timestamp = timestamp;
        this.width = width;
        this.height = height;
        this.rowStride = rowStride;
    }
}
