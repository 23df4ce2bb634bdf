package app.deviceinfo;

import android.content.Context;

// Gives the identifiers a device report carries.
public interface DeviceIdSource {
    String getInstanceToken(Context context);

    String getPackageHash(Context context);

    String getHashedAdvertisingId(Context context);
}
