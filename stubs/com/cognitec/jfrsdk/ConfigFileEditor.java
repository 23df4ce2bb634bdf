package com.cognitec.jfrsdk;

import java.io.Reader;
import java.io.Writer;

/**
 * STAND-IN for the Cognitec face-recognition SDK (a proprietary JNI library that cannot be had).
 * Every entry point fails as the missing native library would, with UnsatisfiedLinkError, which
 * the SDK's face driver turns into a failed face operation.
 */
public class ConfigFileEditor {
    public static void setValue(Reader template, Writer output, String key, String value) {
        throw new UnsatisfiedLinkError("face recognition native library is not available");
    }
}
