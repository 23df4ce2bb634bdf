package app.task;

import android.location.Location;

import app.location6.LocationFetcher;

/**
 * A worker whose work needs the device's location: it asks for it, and goes on once the
 * location is delivered.
 *
 * @param <T> the operation
 */
public abstract class LocationTask<T extends TaskController<?>> extends BaseAsyncTask<T> implements LocationFetcher.LocationCallback {

    public LocationTask(T taskHolder, byte marker) {
        super(taskHolder);
    }

    public abstract void requestLocation(LocationFetcher fetcher);

    public abstract void deliverLocation(Location location);

    @Override
    public final void prepare() {
        requestLocation(new LocationFetcher(getTaskHolder().getContext(), getTaskHolder().getSettings(), this));
    }

    @Override
    public final void onLocationObtained(Location location) {
        deliverLocation(location);
    }
}
