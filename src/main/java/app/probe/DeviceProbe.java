package app.probe;

import android.content.Context;
import android.os.Build;

public final class DeviceProbe {

    /**
     * 1 on a real device, 0 when the build looks like an emulator's (a generic or SDK build, or
     * emulator hardware).
     */
    public static int checkDevice(Context context) {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String hardware = String.valueOf(Build.HARDWARE);
        String product = String.valueOf(Build.PRODUCT);
        boolean emulator = fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || hardware.contains("goldfish") || hardware.contains("ranchu")
                || product.contains("sdk");
        return emulator ? 0 : 1;
    }
}
