package com.ts.common.internal.core.collection.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Signs that the app was tampered with: it runs debuggable.
 */
public class TamperDetectionUtils {

    public static boolean isTampered(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
