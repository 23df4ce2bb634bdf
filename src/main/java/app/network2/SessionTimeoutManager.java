/*
 * Request queue that also stores a session timeout in milliseconds and saves it to, or loads it
 * from, shared preferences under one key. Its constructor keeps the context, puts the system alarm
 * manager into a static field shared by every instance, and sets the static RequestQueue.mode.
 */
package app.network2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;

import app.network.NetworkManager;

import com.evnenix.FibiApplication;

import java.util.HashMap;

public class SessionTimeoutManager extends RequestQueue
		implements FibiApplication.PreferenceStore {

	/**
	 * Holds -1 both at construction and when no saved value exists.
	 */
	public long timeoutMillis = -1;
	public Context context;
	public HashMap<String, String> headers;

	public static AlarmManager alarmManager;
	public static PendingIntent timeoutPendingIntent;
	
	public void setTimeoutMillis(long _timeoutMillis) {

		this.timeoutMillis = _timeoutMillis;
	}

	public SessionTimeoutManager(Context context) {

		NetworkManager.Environment ign = NetworkManager.Environment.FIBI_TESTING_SERVER_T;

		this.context = context;

		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);		
		
		WebView webView = new WebView(context);
		webView.getSettings().getUserAgentString();

		// Static, so this setting affects every RequestQueue, not just this instance.
		RequestQueue.mode = 1;
	}

	private static final String Open_account_timeoutTimeMillisKey = "Open_account_timeoutTimeMillisKey";

	/**
	 * Does nothing, so timeoutMillis keeps its current value.
	 */
	@Override
	public void reset() {
	}

	@Override
	public void saveTo(SharedPreferences.Editor _prefs) {

		// Only puts the value; the caller must commit or apply the editor for it to be stored.
		_prefs.putLong(Open_account_timeoutTimeMillisKey,
				timeoutMillis);
	}

	@Override
	public void loadFrom(SharedPreferences _prefs) {

		timeoutMillis = _prefs
				.getLong(Open_account_timeoutTimeMillisKey,
						-1);
	}

}
