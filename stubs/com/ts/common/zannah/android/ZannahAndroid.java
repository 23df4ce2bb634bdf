package com.ts.common.zannah.android;

import android.content.Context;

import java.io.IOException;

/**
 * STAND-IN for the SDK's native face-feature engine (a JNI library that does not ship for this
 * host). ZannahAndroid.initialize fails as loading the missing library would, so no Zannah is
 * ever made and the SDK reports the face engine as unavailable; the methods of Zannah stand for
 * the native calls and fail the same way.
 */
public class ZannahAndroid {
    public static void initialize(Context context) throws IOException {
        throw new UnsatisfiedLinkError("face engine native library is not available");
    }

    public static void waitInitialized(long timeoutMillis) throws InterruptedException {
        throw new UnsatisfiedLinkError("face engine native library is not available");
    }
}
