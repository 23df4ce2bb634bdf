/*
 * Gets device location updates from the best enabled provider and passes them to registered
 * callbacks. notifyListeners casts each callback to the branch finder's callback type and
 * recenters its map. Registering the first callback starts the updates. ProviderListener decides
 * whether a new fix replaces lastLocation, and it stops updates once the kept fix is accurate to
 * 30 meters or better. When a provider is enabled or disabled, or its status changes, the request
 * is restarted so that the best provider is chosen again.
 */
package app.session;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import app.branch.finder.BranchFinderFragment;

import java.util.ArrayList;

public class LocationTracker {
	public LocationManager locationManager;
	public ProviderListener listener;
	public ArrayList<LocationCallback> listeners;
	public Location lastLocation;

	public interface LocationCallback {

	}

	/**
	 * The name the branch finder's callback implements; it is a LocationCallback.
	 */
	public interface LocationListener extends LocationCallback {
	}

	private class ProviderListener implements android.location.LocationListener {

		@Override
		public void onLocationChanged(Location l) {
			boolean isBetter, isNewer, isMoreAccurate;
			// Without a previous fix, any fix is accepted.
			if (lastLocation != null) {
				isNewer = l.getTime() > lastLocation.getTime();
				isMoreAccurate = l.getAccuracy() < lastLocation.getAccuracy();
				float distance = l.distanceTo(lastLocation);
				if (isMoreAccurate && isNewer) {
					isBetter = true;
				} else if (isMoreAccurate) {
					// A more accurate but older fix is still kept if it is at most one hour older:
					// a fix 30 minutes older gives -1800000, which is greater than -3600000.
					isBetter = l.getTime() - lastLocation.getTime() > -60 * 60 * 1000;
				} else {
					// A fix that is not more accurate is kept only if it lies farther from the
					// last fix than its own accuracy radius, e.g. 150 m away with 50 m accuracy.
					isBetter = distance > l.getAccuracy();
				}
			} else {
				isBetter = true;
			}

			if (isBetter) {
				lastLocation = l;
				notifyListeners(LocationTracker.this, lastLocation);
				// Once a kept fix is accurate to 30 m or better, updates stop until requestUpdates
				// is called again.
				if (lastLocation.getAccuracy() <= 30.0f) {
					stopUpdates();
				}
			} else {
				notifyListeners(LocationTracker.this, l);
			}
		}

		@Override
		public void onProviderDisabled(String s) {
			stopUpdates();
			requestUpdates();
		}

		@Override
		public void onProviderEnabled(String s) {
			stopUpdates();
			requestUpdates();
		}

		@Override
		public void onStatusChanged(String s, int i, Bundle bundle) {
			stopUpdates();
			requestUpdates();
		}
	}

	public static void notifyListeners(LocationTracker tracker, Location location) {
		// Each callback gets tracker.lastLocation rather than the location argument. Any callback
		// that is not a BranchFinderFragment.LocationCallback throws ClassCastException here.
		for (LocationTracker.LocationCallback x : tracker.listeners) {
			BranchFinderFragment.LocationCallback y = (BranchFinderFragment.LocationCallback)x;
			y.outer.currentLocation = tracker.lastLocation;
			y.outer.moveCamera(y.outer.getFocusLatLng());
		}
	}

	@SuppressLint("MissingPermission")
	public final void requestUpdates() {
		LocationManager lm = locationManager;
		Criteria criteria = new Criteria();
		criteria.setPowerRequirement(Criteria.NO_REQUIREMENT);
		criteria.setAccuracy(Criteria.ACCURACY_MEDIUM);
		criteria.setSpeedRequired(true);
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setCostAllowed(false);

		// With enabledOnly set to true, this gives null when no matching provider is enabled, and
		// then nothing is requested.
		String providerName = lm.getBestProvider(criteria, true);
		if (providerName != null) {
			// Asks for updates at most every 20000 ms (20 s) and only after the device moves 100
			// m.
			locationManager.requestLocationUpdates(providerName, 20000, 100.0f, listener);
		}
	}

	public LocationTracker(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		listener = new ProviderListener();
		listeners = new ArrayList<>();

	}

	public void addListener(LocationCallback listener) {
		if (!listeners.contains(listener)) {
			// Updates are requested only when the list was empty, so only the first registration
			// starts them; a callback already registered is ignored.
			if (listeners.isEmpty()) requestUpdates();
			listeners.add(listener);
		}
	}

	public void requestLocationUpdates(LocationCallback listener) {
		addListener(listener);
	}

	public void stopUpdates() {
		// Only stops delivery; registered callbacks and lastLocation are kept.
		locationManager.removeUpdates(listener);
	}
}
