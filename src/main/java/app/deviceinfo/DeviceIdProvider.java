package app.deviceinfo;

import android.content.Context;
import android.util.Base64;

import app.hash.HashUtil;
import app.identity.PrefStore;
import app.json.CharsetLocale;

/**
 * The identifiers of the device report: the instance token kept by PrefStore, and the package
 * name as a URL-safe Base64 digest.
 */
public final class DeviceIdProvider implements DeviceIdSource {
    public static DeviceIdProvider instance;

    public static DeviceIdSource getInstance() {
        if (instance == null) {
            instance = new DeviceIdProvider();
        }
        return instance;
    }

    // The literals this class keeps hidden are not in the tree; decoding nothing, this gives an
    // empty text.
    public static String decodeString(int offset, char mask, int length) {
        return "";
    }

    // Whether a report must wait for a SIM that is neither absent nor ready.
    public static boolean requiresSimReady() {
        return false;
    }

    @Override
    public final String getInstanceToken(Context context) {
        return PrefStore.getStoredToken(context);
    }

    @Override
    public final String getPackageHash(Context context) {
        return hash(context.getPackageName());
    }

    // No advertising id service is linked into the app, so there is no id to hash.
    @Override
    public final String getHashedAdvertisingId(Context context) {
        return "";
    }

    public static String hash(String value) {
        return Base64.encodeToString(HashUtil.hashBytes(value.getBytes(CharsetLocale.getCharset())),
                Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
