/*
 * Sends analytics events and screen views to a Matomo server through one shared tracker.
 * getInstance hands out a single lazily created object, and both sendEvent and sendPageView attach
 * the userCode inherited from the base class as visit variables before submitting through
 * getTracker. getTracker builds the tracker on first use, choosing the site id from the
 * application's app code and setting the dispatch and session timings.
 */
package app.analytics;

import com.evnenix.FibiApplication;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.dispatcher.Dispatcher;
import org.matomo.sdk.extra.TrackHelper;

import timber.log.Timber;

public class AppAnalyticsTracker extends app.session.AnalyticsTracker {

	public static AppAnalyticsTracker instance;
	
	/**
	 * Synchronized so that two threads calling it first at the same moment cannot create two
	 * instances.
	 */
	public static synchronized AppAnalyticsTracker getInstance() {

		if (instance == null) {
			instance = new AppAnalyticsTracker();
		}

		return instance;
	}

	@Override
	public void sendEvent(String category, String action, String name, Float value) {

		// The same userCode is stored in visit-variable slots 1 and 4 under the same name.
		TrackHelper dispatcher = TrackHelper.track().visitVariables(1, "userData", userCode);

		dispatcher.visitVariables(4, "userData", userCode);

		TrackHelper.EventBuilder builder =
				dispatcher.event(category, action);

		builder.name(name);
		builder.value(value);
		// Submitting through getTracker builds the tracker here if no earlier call has done so.
		builder.with(getTracker());
	}

	private static final String URL = "https://stats.example/piwik/piwik.php";

	private static final int SITE_ID_TESTING_AND_PRODUCTION = 45;

	private static final int DEFAULT_TRACKER_DISPATCH_INTERVAL_SECOND = 10;
	private static final int DEFAULT_TRACKER_SESSION_TIMEOUT_SECOND = 180;

	@Override
	public synchronized Tracker getTracker() {
		if (tracker == null) {

			String appCode = FibiApplication.instance.getAppCode();
			int appIndex = -1;

			// Five known codes map to indexes 0 to 4, and any other code leaves -1; for example
			// "046" gives 1.
			switch (appCode) {
				case "031":
					appIndex = 0;
					break;

				case "046":
					appIndex = 1;
					break;

				case "026":
					appIndex = 2;
					break;

				case "014":
					appIndex = 3;
					break;

				case "052":
					appIndex = 4;
					break;
			}

			int siteId = 0;

			// Every known index gets the shared site id, so "046" becomes 1 and then 45, while an
			// unknown code keeps site id 0.
			if (appIndex == 0 || appIndex == 1 || appIndex == 2 || appIndex == 3 || appIndex == 4) {
				siteId = SITE_ID_TESTING_AND_PRODUCTION;
			}

			Matomo tmgr = Matomo.getInstance(FibiApplication.instance);

			tracker = tmgr.newTracker(new TrackerBuilder(URL, siteId, "Default Tracker"));

			Dispatcher c = tracker.getDispatcher();
			
			int dispatchIntervalSecond = DEFAULT_TRACKER_DISPATCH_INTERVAL_SECOND;
			// Seconds are converted to milliseconds, so 10 s becomes 10000 ms.
			c.setDispatchInterval(dispatchIntervalSecond * 1000L);

			int sessionTimeoutSecond = DEFAULT_TRACKER_SESSION_TIMEOUT_SECOND;
			// 180 s becomes 180000 ms.
			tracker.setSessionTimeout(sessionTimeoutSecond * 1000);

			// Runs only inside the creation branch, so the debug log tree is planted once per
			// tracker.
			Timber.plant(new Timber.DebugTree());
		}

		return tracker;
	}

	@Override
	public void sendPageView(String path, String title) {

		Tracker tracker = getTracker();

		// Paths are prefixed, so "/home" is reported as "/Android/home".
		String _path = "/Android" + path;

		TrackHelper dispatcher = TrackHelper.track().visitVariables(1, "userData", userCode);
		dispatcher.visitVariables(4, "userData", userCode);

		TrackHelper.Screen builder = dispatcher.screen(_path);
		builder.title(title);

		builder.with(tracker);
	}

}
