package com.cognitec.jfrsdk;

import java.io.InputStream;

/**
 * STAND-IN for the Cognitec face-recognition SDK (a proprietary JNI library that cannot be had).
 * Every entry point fails as the missing native library would, with UnsatisfiedLinkError, which
 * the SDK's face driver turns into a failed face operation.
 */
public class Configuration {
    public Configuration(InputStream configuration) {
        throw new UnsatisfiedLinkError("face recognition native library is not available");
    }
}
