package com.ts.common.internal.core.utils;

import com.eclipsesource.v8.V8;

/**
 * Facts about the JavaScript engine for the device report.
 */
public class J2V8Utils {

    /**
     * Bit 0: the engine's native library is loaded; bits 8 and up: the engine's major version.
     * Throws when the native library can't be used.
     */
    public static long getJsEngineAttrs() {
        if (!V8.isLoaded()) {
            throw new IllegalStateException("J2V8 native library is not loaded");
        }
        String version = V8.getV8Version();
        long major = Long.parseLong(version.substring(0, version.indexOf('.')));
        return 1L | (major << 8);
    }
}
