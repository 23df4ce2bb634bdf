/*
 * Sends Matomo events and screen views tagged with the current user code, all through one lazily
 * built Tracker per instance. getTracker creates that tracker on first use, choosing the site id
 * from the application's bank code, and every later call returns the same object. sendEvent,
 * sendPageView and setUserId all go through it. setUserId stores the user code that later events
 * and page views attach as visit variables 1 and 4, so it has to run before any tracking call
 * whose visit should carry that code.
 */
package app.session;

import com.evnenix.FibiApplication;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.dispatcher.Dispatcher;
import org.matomo.sdk.extra.TrackHelper;

import timber.log.Timber;

public class AnalyticsTracker {
	public static AnalyticsTracker instance;

	public Tracker tracker;
	public String userCode = "";

	/**
	 * Lazily creates the shared instance; being synchronized keeps two threads from each creating
	 * one.
	 */
	public static synchronized AnalyticsTracker getInstance() {
		if(instance == null) {
			instance = new AnalyticsTracker();
		}
		return instance;
	}

	/**
	 * The open-account screens' tracker, which reports to their own site.
	 */
	public static AnalyticsTracker getOpenAccountTracker() {
		return app.analytics.AppAnalyticsTracker.getInstance();
	}

	public void sendEvent(String category, String action, String label, Float value) {
		// Slots 1 and 4 both carry the user code; until setUserId runs they carry an empty string.
		TrackHelper tb = TrackHelper.track().visitVariables(1, "userData", this.userCode);
		tb.visitVariables(4, "userData", this.userCode);
		TrackHelper.EventBuilder h = tb.event(category, action);
		h.name(label);
		h.value(value);
		h.with(getTracker());
	}

	public synchronized Tracker getTracker() {
		// The tracker is built once, so a bank code that changes later does not change the site
		// id.
		if (tracker != null) return tracker;
		int trackerId;
		// site id per bank code
		switch (FibiApplication.instance.getAppCode()) {
			case "014":
				trackerId = 37;
				break;
			case "026":
				trackerId = 39;
				break;
			case "031":
				trackerId = 35;
				break;
			case "046":
				trackerId = 40;
				break;
			case "052":
				trackerId = 38;
				break;
			default:
				// An app code outside the five listed gives site id 0.
				trackerId = 0;
		}
		tracker = Matomo.getInstance(FibiApplication.instance).newTracker(
				new TrackerBuilder( "https://stats.bank.example/piwik/piwik.php", trackerId, "Default Tracker"));
		Dispatcher dispatcher = tracker.getDispatcher();
		// 10000 ms means queued hits are sent every 10 seconds; the session timeout below is
		// 3*60*1000 = 180000 ms, or 3 minutes.
		dispatcher.setDispatchInterval(10000);
		tracker.setSessionTimeout(3 * 60 * 1000);
		// Runs only on the call that builds the tracker, because later calls return early above.
		Timber.plant(new Timber.DebugTree());
		return tracker;
	}

	public void sendPageView(String screenName, String screenLabel) {
		Tracker t = getTracker();
		// A screen name of "/home" is reported as "/Android/home".
		screenName = "/Android" + screenName;
		TrackHelper tb = TrackHelper.track().visitVariables(1, "userData", this.userCode);
		tb.visitVariables(4, "userData", this.userCode);
		TrackHelper.Screen h = tb.screen(screenName + "");
		h.title(screenLabel);
		h.with(t);
	}

	public void setUserId(String userId, String userCode) {
		this.userCode = userCode;
		Tracker tracker = getTracker();
		tracker.setUserId(userId);
	}
}
