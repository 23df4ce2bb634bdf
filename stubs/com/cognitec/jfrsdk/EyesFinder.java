package com.cognitec.jfrsdk;

/**
 * STAND-IN for the Cognitec face-recognition SDK (a proprietary JNI library that cannot be had).
 * Every entry point fails as the missing native library would, with UnsatisfiedLinkError, which
 * the SDK's face driver turns into a failed face operation.
 */
public class EyesFinder {
    public static class Location {
    }

    public static class Result {
        public boolean getIsFoundEye0() {
            throw new UnsatisfiedLinkError("face recognition native library is not available");
        }

        public boolean getIsFoundEye1() {
            throw new UnsatisfiedLinkError("face recognition native library is not available");
        }
    }

    public EyesFinder(Configuration configuration) {
        throw new UnsatisfiedLinkError("face recognition native library is not available");
    }

    public Result find(Image image, FaceFinder.Location face, Location eye0, Location eye1) {
        throw new UnsatisfiedLinkError("face recognition native library is not available");
    }
}
