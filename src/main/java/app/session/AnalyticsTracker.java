package app.session;

import com.evnenix.FibiApplication;

public class AnalyticsTracker {
	public static AnalyticsTracker instance;

	public l.a.a.e_2 tracker;
	public String userCode = "";

	/**
	 * Lazily creates one shared instance; synchronized so two concurrent first calls cannot create
	 * two.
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
	public static AnalyticsTracker getInstance2() {
		return app.analytics.AppAnalyticsTracker.getInstance();
	}

	public void trackEvent(String category, String action, String label, Float value) {
		sendEvent(category, action, label, value);
	}

	public void sendEvent(String category, String action, String label, Float value) {
		l.a.a.b.b_2.d_2 tb = new l.a.a.b.b_2(null).a(1, "userData", this.userCode);
		tb.a(4, "userData", this.userCode);
		l.a.a.b.b_2.b_3 h = new l.a.a.b.b_2.b_3(tb, category, action);
		h.f = label;
		h.g = value;
		h.a(getTracker());
	}

	public synchronized l.a.a.e_2 getTracker() {
		// Built once and then cached; synchronized so events and page views always share the same
		// tracker.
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
			// Any app code not listed above falls back to site id 0.
			default:
				trackerId = 0;
		}
		tracker = l.a.a.a_2.a(FibiApplication.instance).a(
				new l.a.a.f_2( "https://stats.bank.example/piwik/piwik.php", trackerId + "", "Default Tracker"));
		l.a.a.a.c_2 dispatcher = tracker.e;
		dispatcher.g = 10000;
		if (dispatcher.g != -1) {
			dispatcher.a();
		}
		tracker.e.f = 3 * 60 * 1000;
		r.a.b_2.a(new r.a.b_2.a_2());
		return tracker;
	}

	public void sendPageView(String screenName, String screenLabel) {
		l.a.a.e_2 t = getTracker();
		// Every screen name gets a prefix, e.g. "/home" is sent as "/Android/home".
		screenName = "/Android" + screenName;
		l.a.a.b.b_2.d_2 tb = new l.a.a.b.b_2(null).a(1, "userData", this.userCode);
		tb.a(4, "userData", this.userCode);
		l.a.a.b.b_2.c_2 h = new l.a.a.b.b_2.c_2(tb, screenName + "");
		h.f = screenLabel;
		h.a(t);
	}

	public void setUserId(String userId, String userCode) {
		// Stored first so every later event and page view carries the new user code.
		this.userCode = userCode;
		l.a.a.e_2 tracker = getTracker();
		tracker.j = true;
		tracker.c();
		tracker.h.a(l.a.a.b_2.USER_ID, userId);
		// apply() updates the preference in memory at once and writes it to disk in the
		// background.
		tracker.b().edit().putString("tracker.userid", userId).apply();
		tracker.p = userId;
		if (!tracker.m) {
			l.a.a.a.c_2 dispatcher = tracker.e;
			if (!dispatcher.a())
				dispatcher.c.release();
		}
	}
}
