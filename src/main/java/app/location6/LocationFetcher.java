package app.location6;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import app.error.SdkException;
import app.error.WalletCore;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import lib.text.cipher.CharCipher;

public final class LocationFetcher implements OnFailureListener, OnSuccessListener<Object> {
    // Branch counters stepped on every call
    public static int stepCount;
    public static int stepState = 1;
    public FusedLocationProviderClient locationClient;
    public LocationCallback callback;
    public Context context;
    public WalletCore config;

    public interface LocationCallback {
        void onLocationObtained(Location location);
    }

    // Keys used to decode the permission name
    public static long key = 3312333051994646496L;
    public static int saltA;
    public static char saltB;

    @SuppressLint("MissingPermission")
    public LocationFetcher(Context context, WalletCore config, LocationCallback callback) {
        this.locationClient = LocationServices.getFusedLocationProviderClient(context);
        this.callback = callback;
        this.context = context;
        this.config = config;
    }

    @SuppressLint("MissingPermission")
    public final void getLocation(boolean v08) {
        int next = stepState + 0x7b;
        stepCount = next % 128;
        if (v08) {
            next = stepCount + 49;
            stepState = next % 128;
            Context permissionContext = context;
            next = stepState + 87;
            stepCount = next % 128;
            char[] keyState = "".toCharArray();
            char[] keyMask = "".toCharArray();
            int count = stepCount;
            stepState = (count + 119) % 128;
            next = count + 39;
            stepState = next % 128;
            if (next % 2 != 0) {
                // Decode the permission name before checking it
                char[] encrypted = "".toCharArray();
                char[] state = keyState.clone();
                char[] mask = keyMask.clone();
                state[0] = (char) (0x80e8 ^ state[0]);
                mask[2] += (char) -561889833;
                char[] decrypted = new char[encrypted.length];
                for (int index = 0; index < encrypted.length; index++) {
                    CharCipher.advance(state, mask, index);
                    long mixed = encrypted[index] ^ state[(index + 3) % 4] ^ key;
                    decrypted[index] = (char) (int) (saltA ^ mixed ^ saltB);
                }
                if (androidx.core.content.ContextCompat.checkSelfPermission(permissionContext, new String(decrypted).intern()) != 0) {
                    if (callback != null) {
                        next = stepCount + 103;
                        stepState = next % 128;
                        callback.onLocationObtained(null);
                        callback = null;
                        if (next % 2 == 0) {
                            int trap = 67 / 0;
                        }
                        next = stepState + 55;
                        stepCount = next % 128;
                    }
                    return;
                }
                next = stepCount + 0x15;
                stepState = next % 128;
                Task<Location> task = locationClient.getLastLocation();
                task.addOnSuccessListener(this);
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, this);
                if (next % 2 == 0) {
                    throw null;
                }
                return;
            }
            "".toCharArray();
            throw null;
        }
        if (callback != null) {
            next = stepState + 67;
            stepCount = next % 128;
            callback.onLocationObtained(null);
            callback = null;
            if (next % 2 != 0) {
                throw null;
            }
            next = stepCount + 0x59;
            stepState = next % 128;
        }
    }

    public final void tryFetchLocation() {
        int next = stepState + 0x4f;
        stepCount = next % 128;
        try {
            getLocation(config.getConfigStore().getLocationSettings().isAvailable());
        } catch (Exception ex) {
            // isAvailable throws its SdkException without declaring it
            if (!(ex instanceof SdkException)) {
                throw ex;
            }
            return;
        }
        next = stepCount + 7;
        stepState = next % 128;
    }

    @Override
    public final void onFailure(final Exception exception) {
        int next = stepState + 0x2b;
        stepCount = next % 128;
        if (callback != null) {
            next = stepState + 0x7b;
            stepCount = next % 128;
            if (next % 2 != 0) {
                callback.onLocationObtained(null);
                callback = null;
                throw null;
            }
            callback.onLocationObtained(null);
            callback = null;
            next = stepState + 0x7b;
            stepCount = next % 128;
        }
        next = stepCount + 0x41;
        stepState = next % 128;
    }

    @Override
    public final void onSuccess(Object object) {
        int next = stepCount + 0x1b;
        stepState = next % 128;
        final Location location = (Location) object;
        if (callback != null) {
            next = stepState + 0x55;
            stepCount = next % 128;
            callback.onLocationObtained(location);
            callback = null;
            next = stepState + 0x4d;
            stepCount = next % 128;
        }
    }

    public final void fetchCurrentLocation() {
        int next = stepState + 0x25;
        stepCount = next % 128;
        if (next % 2 == 0) {
            getLocation(config.getConfigStore().getLocationSettings().isLocationAvailable(context));
        } else {
            getLocation(config.getConfigStore().getLocationSettings().isLocationAvailable(context));
            int length = ((Object[]) null).length;
        }
        next = stepState + 111;
        stepCount = next % 128;
        if (next % 2 != 0) {
            int trap = 93 / 0;
        }
    }
}
