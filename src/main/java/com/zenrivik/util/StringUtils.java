package com.zenrivik.util;

import android.content.Context;

import com.zenrivik.controllers.imageanalyze.CameraManagerController;

/**
 * Texts of the capture screens: the host's replacement (CaptureIntent params dynamicStrings)
 * when it has one for the key, else the string resource of that name, else the key.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String dynamicString(Context context, String key) {
        if (CameraManagerController.dynamicStrings != null && CameraManagerController.dynamicStrings.get(key) != null) {
            return CameraManagerController.dynamicStrings.get(key);
        }
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : key;
    }
}
