package app.analytics;

import com.evnenix.FibiApplication;

import l.a.a.a_2;
import l.a.a.b.b_2;
import l.a.a.e_2;
import l.a.a.f_2;

public class AppAnalyticsTracker extends app.session.AnalyticsTracker {

	public static AppAnalyticsTracker instance;
	
	/**
	 * Synchronized, so concurrent first calls share one instance instead of building two.
	 */
	public static synchronized AppAnalyticsTracker getInstance() {

		if (instance == null) {
			instance = new AppAnalyticsTracker();
		}

		return instance;
	}

	@Override
	public void sendEvent(String category, String action, String name, Float value) {

		// The user code goes under index 1 and again under index 4, the same as in sendPageView.
		b_2.d_2 dispatcher = b_2.a().a(1, "userData", userCode);

		dispatcher.a(4, "userData", userCode);

		b_2.b_3 builder =
				new b_2.b_3(dispatcher, category, action);

		builder.f = name;
		builder.g = value;
		builder.a(getTracker());
	}

	private static final String URL = "https://stats.example/piwik/piwik.php";

	private static final int SITE_ID_TESTING_AND_PRODUCTION = 45;

	private static final int DEFAULT_TRACKER_DISPATCH_INTERVAL_SECOND = 10;
	private static final int DEFAULT_TRACKER_SESSION_TIMEOUT_SECOND = 180;

	@Override
	public synchronized e_2 getTracker() {
		// Built once; later calls return the cached tracker without rereading the app code.
		if (tracker == null) {

			String appCode = FibiApplication.instance.getAppCode();
			int appIndex = -1;

			// A null app code makes this switch throw NullPointerException.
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

			// Every listed app code gets the same site id; any other code leaves siteId at 0.
			if (appIndex == 0 || appIndex == 1 || appIndex == 2 || appIndex == 3 || appIndex == 4) {
				siteId = SITE_ID_TESTING_AND_PRODUCTION;
			}

			a_2 tmgr = a_2.a(FibiApplication.instance);

			tracker = tmgr.a(new f_2(URL, "" + siteId, "Default Tracker"));

			l.a.a.a.c_2 c = tracker.e;
			
			int dispatchIntervalSecond = DEFAULT_TRACKER_DISPATCH_INTERVAL_SECOND;
			// Seconds to milliseconds: 10 s becomes 10000 ms, and the long literal keeps the
			// product a long.
			c.g = dispatchIntervalSecond * 1000L;
			if (c.g != -1) {
				c.a();
			}

			int sessionTimeoutSecond = DEFAULT_TRACKER_SESSION_TIMEOUT_SECOND;
			// 180 s becomes 180000 ms.
			c.f = sessionTimeoutSecond * 1000;

			r.a.b_2.a(new r.a.b_2.a_2());
		}

		return tracker;
	}

	@Override
	public void sendPageView(String path, String title) {

		l.a.a.e_2 tracker = getTracker();

		// For example, "/home" is sent as "/Android/home".
		String _path = "/Android" + path;

		b_2.d_2 dispatcher = b_2.a().a(1, "userData", userCode);
		dispatcher.a(4, "userData", userCode);

		b_2.c_2 builder = new b_2.c_2(dispatcher, _path);
		builder.f = title;

		builder.a(tracker);
	}

}
