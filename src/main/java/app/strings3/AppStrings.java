package app.strings3;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The permissions the wallet needs: those it always needs, and those it asks for when the
 * application requests them in its manifest.
 */
public final class AppStrings {
    public static final String[] LOOKUP_NAMES = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.NFC};
    public static final String[] EXTRA_NAMES = {Manifest.permission.ACCESS_FINE_LOCATION};
    public static AppStrings instance;

    public static synchronized AppStrings getInstance() {
        if (instance == null) {
            instance = new AppStrings();
        }
        return instance;
    }

    /**
     * The needed permissions that are not granted.
     */
    public static List<String> getInstalled(Context context) {
        return filterInstalled(context, Arrays.asList(LOOKUP_NAMES));
    }

    /**
     * The given permissions that are not granted.
     */
    public static List<String> filterInstalled(Context context, List<String> permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
