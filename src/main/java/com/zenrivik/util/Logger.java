package com.zenrivik.util;

import android.util.Log;

/**
 * The capture component's logger: logcat lines under the component's tags.
 */
public final class Logger {

    private Logger() {
    }

    public static String makeLogTag(String name) {
        return "MobiFlow_" + name;
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
