package app.identity;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

/**
 * The wallet's start-up hooks on the device.
 */
public final class Bootstrap {

    /**
     * Called before the wallet reads its settings from the app's manifest. The settings are
     * read straight from the package manager, so there is nothing to set up first.
     */
    public static void ensureInitialized() {
    }

    /**
     * The device got a new push token: checks that Play services can deliver the wallet's
     * push messages, and tells the user when a problem with them can be fixed.
     */
    public static void startProbe(Context context) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int code = availability.isGooglePlayServicesAvailable(context);
        if (code != 0 && availability.isUserResolvableError(code)) {
            availability.showErrorNotification(context, code);
        }
    }
}
