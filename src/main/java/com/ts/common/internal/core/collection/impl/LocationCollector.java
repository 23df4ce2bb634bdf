/*
 * Collects whether location is enabled and, when possible, latitude, longitude and horizontal
 * accuracy into an Information object under the location ID. Without a fused location client or
 * fine location permission, update writes enabled as false and returns true at once. Otherwise it
 * returns false and works asynchronously: it asks for the last known location, and if that is null
 * or fails it starts location updates guarded by a timer. The first non-null fix, or null, is
 * written by doUpdate, then the stored callback is notified and cleared. mInfo, mCallback,
 * mLocationCallback and mTimer carry this state between callbacks.
 */
package com.ts.common.internal.core.collection.impl;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.ts.common.api.core.collection.Collector;
import com.ts.common.api.core.collection.Information;
import com.ts.common.internal.core.logger.Log;

import java.util.Map;
import java.util.Timer;

import javax.inject.Inject;

/**
 * Information collector for location services
 */
public class LocationCollector extends CollectorBase {
    public static final String TAG = Log.getLogTag(LocationCollector.class);

    public static final String ENABLED_KEY = "enabled";
    public static final String STATE_KEY = "state";
    public static final String COUNTRY_KEY = "country";
    public static final String CITY_KEY = "city";
    public static final String LAT_KEY = "lat";
    public static final String LONG_KEY = "lng";
    public static final String ACCURACY_KEY = "h_acc";
    /**
     * After this many milliseconds, ten seconds, the timer task removes the location updates and
     * cancels the timer.
     */
    public static final int LOCATION_UPDATES_TIMEOUT_MSEC = 10000;

    public Collector.CollectorCallback mCallback = null;
    public Context mContext = null;
    public Information mInfo;
    public FusedLocationProviderClient mFusedLocationClient;
    public Timer mTimer;
    public LocationCallback mLocationCallback;

    @Inject
    public LocationCollector(Context context) {
        mContext = context;
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
    }

    @Override
    public String toString() {
        return LocationCollector.class.getSimpleName();
    }

    @Override
    public boolean update(Information info, Collector.CollectorCallback callback, Map<String, Object> args) {

        if (mFusedLocationClient == null) {
            Log.d(TAG, "FusedLocationProviderClient is unavailable, skipping update.");
        } else if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            mCallback = callback;
            mInfo = info;

            // A non-null mLocationCallback means updates from an earlier call are still
            // registered; they are removed first so two location callbacks are not live at once.
            if (mLocationCallback != null) {
                /*
                Location collector update was invoked a second time while a previous one is
                still running - stop the previous location updates.
                 */
                stopLocationUpdatesAndTimer();
            }

            requestLastKnownLocation();
            // False tells the caller that the result arrives later through updateDone.
            return false;
        } else {
            Log.d(TAG, "ACCESS_FINE_LOCATION is not granted, skipping update.");
        }

        // no permission or google fused location client is not present - return empty
        info.put(getID(), ENABLED_KEY, false);
        return true;
    }

    @Override
    public String getID() {
        return "location";
    }

    // private
    private void requestLastKnownLocation() {
        Log.d(TAG, "Requesting last known location.");

        Task<Location> lastLocationTask = mFusedLocationClient.getLastLocation();

        OnSuccessListener<Location> success = new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                processReceivedLastLocation(location);
            }
        };
        lastLocationTask.addOnSuccessListener(success);

        OnFailureListener failure = new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A failed lookup is handled the same as no known location, which leads on to live
                // updates.
                processReceivedLastLocation(null);
            }
        };
        // The failure listener is bound to the main thread executor.
        lastLocationTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failure);
    }

    private void processReceivedLastLocation(Location location) {
        // location is null when no last location is known or the request failed
        if (mInfo != null) {
            if (location == null) {
                Log.d(TAG, "Last known location is null, requesting location updates.");
                startLocationUpdates();
            } else {
                Log.d(TAG, "Received a non null last known location.");
                sendUpdateAndNotifyDone(location);
            }
        }
    }

    /**
     * Relies on mInfo and mCallback set by update; both are cleared afterwards, so one update
     * delivers its result once.
     */
    private void sendUpdateAndNotifyDone(Location location) {
        // update info object with collection data
        doUpdate(mInfo, location);

        // clean up
        mInfo = null;

        // notify
        mCallback.updateDone(this);
        mCallback = null;
    }

    /**
     * Asks for fixes every 1000 ms at balanced power accuracy; the setters return the same request
     * object, which is what gets returned.
     */
    public LocationRequest createLocationRequest() {
        LocationRequest mLocationRequest = new LocationRequest();
        LocationRequest locationRequest = mLocationRequest.setInterval(1000);
        LocationRequest locationRequest1 = locationRequest.setFastestInterval(1000);
        locationRequest1.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        return mLocationRequest;
    }

    private void startLocationUpdates() {

        // The first result stops updates and the timer before anything else, then reports the
        // first non-null location in the batch, or null if there is none.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                stopLocationUpdatesAndTimer();

                if (locationResult == null) {
                    Log.d(TAG, "Received null location from location updates");
                    sendUpdateAndNotifyDone(null);
                    return;
                }

                for (Location lastLocation : locationResult.getLocations()) {
                    if (lastLocation != null) {
                        Log.d(TAG, "Received location from location updates");
                        sendUpdateAndNotifyDone(lastLocation);

                        return;
                    }
                }
                Log.d(TAG, "No valid location received from location updates.");
                sendUpdateAndNotifyDone(null);
            }
        };

        LocationRequest locationRequest = createLocationRequest();

        mFusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, null);


        // The timeout starts after the request is registered; mTimer being set is what
        // stopLocationUpdatesAndTimer checks to know updates are active.
        setUpLocationUpdatesTimeout();
    }

    private void setUpLocationUpdatesTimeout() {
        mTimer = new java.util.Timer();
        mTimer.schedule(
                new java.util.TimerTask() {
                    @Override
                    public void run() {
                        stopLocationUpdatesAndTimer();
                    }
                },
                LOCATION_UPDATES_TIMEOUT_MSEC
        );
    }

    private void stopLocationUpdatesAndTimer() {
        // Guarded by mTimer, so calls from both the result callback and the timer task remove the
        // updates only once.
        if (mTimer != null) {
            Log.d(TAG, "Stopping the timer and removing location updates");

            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            mLocationCallback = null;
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    private void doUpdate(Information info, Location lastLocation) {
        boolean isEnabled = isLocationEnabled();

        // update availability info regardless if we have a location.
        info.put(getID(), ENABLED_KEY, isEnabled);

        if (lastLocation == null) {
            // no location fix, only the enabled flag is reported
            Log.w(TAG, "Failed to get location fix");
            return;
        }

        info.put(getID(), LAT_KEY, lastLocation.getLatitude());
        info.put(getID(), LONG_KEY, lastLocation.getLongitude());

        // Accuracy is optional: a fix without it reports only lat and lng.
        if (lastLocation.hasAccuracy()) {
            info.put(getID(), ACCURACY_KEY, lastLocation.getAccuracy());
        }

        Log.d(TAG, "Collection sourceCollectionComplete");
    }

    private boolean hasPermission(String permission) {
        int res = ContextCompat.checkSelfPermission(mContext, permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    private boolean isLocationEnabled() {
        int locationMode = 0;

        try {
            // If the setting cannot be read, locationMode stays 0, equal to LOCATION_MODE_OFF, so
            // the method returns false.
            locationMode = Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            Log.e(TAG, "failed to read location settings");
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }
}
