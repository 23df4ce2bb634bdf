package app.security;

import android.content.Context;
import android.os.Build;

import java.util.Arrays;
import java.util.List;

/**
 * Whether the device can run the wallet's secure module, whose native code is built for the
 * four Android architectures.
 */
public final class DeviceCheck {
    public static final List<String> SUPPORTED_ABIS = Arrays.asList("arm64-v8a", "armeabi-v7a", "x86_64", "x86");

    public static boolean isCpuArchitectureSupported(Context context) {
        for (String abi : Build.SUPPORTED_ABIS) {
            if (SUPPORTED_ABIS.contains(abi)) {
                return true;
            }
        }
        return false;
    }
}
