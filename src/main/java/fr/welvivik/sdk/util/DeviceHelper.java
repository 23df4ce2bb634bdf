package fr.welvivik.sdk.util;

import android.content.Context;

import app.json.AppHelper;
import app.json.DeviceInfo;

public class DeviceHelper {

    /**
     * Function used to get an identifier for the Android device.
     *
     * @param context Android context.
     * @return Identifier of the device on which this code is executed, 24 characters long.
     */
    public static String getDeviceId(Context context) {
        DeviceInfo.getInstance();
        return AppHelper.encodeBase64(DeviceInfo.getAndroidId(context)).substring(0, 24);
    }
}
