/*
 * Application session built on the timeout manager: it holds the scan result, the user name and
 * the session token, keeps a first-time flag in the default shared preferences, and reads the
 * saved list of last users. Before a request is sent, applyHeaders sets a JSON content type and
 * then the stored headers, and ensureBody fills the body if it is still empty.
 */
package app.network2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.http.Task;
import app.scan.result.IdCardData;

import com.evnenix.FibiApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralvilix.data.LastUsersData;

import java.util.Iterator;
import java.util.Map;

public class AppSession extends SessionTimeoutManager {

	public enum Environment {
		T, Q, Prod,
		;
	}

	public static final Environment DEFAULT_SERVER = Environment.Prod;

	public IdCardData scanResult;
	public String userName;
	public String sessionToken;

	public LastUsersData loadLastUsers(Context context) {

		SharedPreferences prefs = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
		String phoneJSONList = prefs.getString("LAST_USERS_PHONE_NUMBERS_LIST_KEY", "");

		LastUsersData info;
		// A missing or empty saved list yields a new, empty LastUsersData rather than null.
		if (phoneJSONList == null || phoneJSONList.isEmpty()) {
			info = new LastUsersData();
		} else {

			Gson gson = new GsonBuilder().create();

			try {
				info = gson.fromJson(phoneJSONList, LastUsersData.class);
			} catch (Exception x) {
				x.printStackTrace();
				info = null;
			}
		}

		return info;
	}

	@Override
	public void applyHeaders(Task<?> request) {
		request.headers.put("Content-Type", "application/json");

		// Stored headers are copied after the default, so a stored "Content-Type" entry replaces
		// "application/json".
		if (headers != null && headers.size() > 0) {
			Iterator<Map.Entry<String, String>> iterator = headers.entrySet()
					.iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator
						.next();
				String key = entry.getKey();
				String value = entry.getValue();

				request.headers.put(key, value);
			}
		}
	}

	@Override
	public void ensureBody(Task<?> request) {
		// Only an empty body is filled, so a body set earlier is kept.
		if (request.body == null) {
			request.body = request.getBody();
		}
	}

	public boolean isFirstTime() {

		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(FibiApplication.instance);
		// Returns true until setFirstTime has stored a value.
		return settings.getBoolean("IS_FIRST_TIME_KEY",
				true);
	}

	public boolean hasSessionToken() {

		return sessionToken != null;
	}

	public void setFirstTime(boolean isFirstTime) {

		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(FibiApplication.instance);
		SharedPreferences.Editor editor = settings.edit();

		editor.putBoolean("IS_FIRST_TIME_KEY", isFirstTime);
		// commit writes synchronously, so the flag is saved before the method returns.
		editor.commit();
	}

	public AppSession(Context context) {
		super(context);
	}

}
