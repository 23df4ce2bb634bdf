// Stand-in for Google Play services location (not served): the device's location comes from the
// setting `device.location` ("latitude,longitude", a system property); without it there is none.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.Collections;

public class FusedLocationProviderClient {

    public FusedLocationProviderClient(Context context) {
    }

    static Location deviceLocation() {
        String setting = System.getProperty("device.location");
        if (setting == null || !setting.contains(",")) {
            return null;
        }
        String[] parts = setting.split(",");
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setTime(System.currentTimeMillis());
        return location;
    }

    public Task<Location> getLastLocation() {
        return new Task<>(deviceLocation(), null);
    }

    /** Delivers the set location once, on the given looper (the main one when null). */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Location location = deviceLocation();
        if (location != null) {
            new Handler(looper == null ? Looper.getMainLooper() : looper).post(() ->
                    callback.onLocationResult(new LocationResult(Collections.singletonList(location))));
        }
        return new Task<>(null, null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return new Task<>(null, null);
    }
}
