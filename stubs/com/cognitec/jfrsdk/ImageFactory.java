package com.cognitec.jfrsdk;

/**
 * STAND-IN for the Cognitec face-recognition SDK (a proprietary JNI library that cannot be had).
 * Every entry point fails as the missing native library would, with UnsatisfiedLinkError, which
 * the SDK's face driver turns into a failed face operation.
 */
public class ImageFactory {
    public enum Rotation {
        ROTATION_90,
        ROTATION_180,
        ROTATION_270
    }

    public static Image create(byte[] encodedImage) {
        throw new UnsatisfiedLinkError("face recognition native library is not available");
    }

    public static Image createRotated(Image image, Rotation rotation) {
        throw new UnsatisfiedLinkError("face recognition native library is not available");
    }
}
