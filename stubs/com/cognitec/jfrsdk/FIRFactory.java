package com.cognitec.jfrsdk;

/**
 * STAND-IN for the Cognitec face-recognition SDK (a proprietary JNI library that cannot be had).
 * Every entry point fails as the missing native library would, with UnsatisfiedLinkError, which
 * the SDK's face driver turns into a failed face operation.
 */
public class FIRFactory {
    public FIRFactory(Configuration configuration) {
        throw new UnsatisfiedLinkError("face recognition native library is not available");
    }

    public FIR create(byte[] data) {
        throw new UnsatisfiedLinkError("face recognition native library is not available");
    }
}
