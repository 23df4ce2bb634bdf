package com.ts.common.internal.core.collection.utils;

import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

/**
 * Signs that the device is rooted: a test-keys build, an su binary on the usual paths, and, when
 * asked, an installed root-manager app.
 */
public class RootDetectionUtils {
    public static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/.su",
            "/system/usr/we-need-root/su-backup", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"};
    public static final String[] ROOT_PACKAGES = {
            "com.noshufou.android.su", "eu.chainfire.supersu", "com.koushikdutta.superuser",
            "com.topjohnwu.magisk", "com.thirdparty.superuser"};

    public static boolean isRooted(boolean checkPackages, PackageManager packageManager) {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        if (checkPackages && packageManager != null) {
            for (String packageName : ROOT_PACKAGES) {
                try {
                    packageManager.getPackageInfo(packageName, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        }
        return false;
    }
}
