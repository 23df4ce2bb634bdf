package com.cognitec.jfrsdk;

/**
 * STAND-IN for the Cognitec face-recognition SDK (a proprietary JNI library that cannot be had).
 * Every entry point fails as the missing native library would, with UnsatisfiedLinkError, which
 * the SDK's face driver turns into a failed face operation.
 */
public class AnnotatedImage {
    public AnnotatedImage(Image image, EyesFinder.Location eye0, EyesFinder.Location eye1) {
        throw new UnsatisfiedLinkError("face recognition native library is not available");
    }
}
