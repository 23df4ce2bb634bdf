/*
 * Reads and writes values in the app's default SharedPreferences through the stored Context,
 * fetching the preferences again on each call. Keyed flags join a key and a sub-key by plain
 * concatenation into one preference name, so getKeyedFlag, setDoNotShowAgain, putFlag, resetFlag
 * and removeKeyed all touch the same entry for the same pair. Writes use apply(), which updates
 * the in-memory values at once and writes to disk in the background.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class PreferencesStore {
	public Context context;

	public PreferencesStore(Context context) {
		this.context = context;
	}

	public String getFcmToken() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Gives an empty string, not null, when no token has been stored.
		return prefs.getString("fcmToken", "");
	}

	public boolean getKeyedFlag(String key, String subKey) {
		// Key "tip" and sub-key "A1" read the entry "tipA1". The flag reads true until a false
		// value is stored.
		return getFlag(key + subKey, true);
	}

	/** Clears the keyed flag that getKeyedFlag reads for the same key and sub-key. */
	public void setDoNotShowAgain(String key, String subKey) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key + subKey, false).apply();
	}

	/** Sets again the keyed flag that setDoNotShowAgain clears. */
	public void putFlag(String key, String subKey) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key + subKey, true).apply();
	}

	public boolean getFlag(String key, boolean defaultValue) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean(key, defaultValue);
	}

	public String setUserCode(String userCode) {
		SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();
		prefs.putString("userCode", userCode);
		prefs.apply();
		// Gives back its argument unchanged, so a caller can store and use the value in one
		// expression.
		return userCode;
	}

	public String getUserCode() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Gives null when no user code has ever been stored.
		return prefs.getString("userCode", null);
	}

	public Set<String> getStringSet(String key) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getStringSet(key, null);
	}

	public String getString(String key, String default_) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString(key, default_);
	}

	public List<String> getLastSearchIndexes() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String lastSearchIndexesHash = prefs.getString("gtoLastSearchIndexesList", null);
		// The list is kept as one semicolon-joined string: "3;7;12" gives ["3","7","12"], and an
		// empty stored string gives [""]. The list returned is fixed-size.
		return lastSearchIndexesHash == null ? null : Arrays.asList(lastSearchIndexesHash.split(";"));
	}

	public void setString(String key, String value) {
		SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();
		prefs.putString(key, value);
		prefs.apply();
	}

	public void setFlag(String key, boolean value) {
		SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();
		prefs.putBoolean(key, value);
		prefs.apply();
	}

	/**
	 * Stores false, just as setDoNotShowAgain does for the same pair.
	 */
	public void resetFlag(String key, String subKey) { setFlag(key + subKey, false); }

	public void remove(String key) {
		SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();
		prefs.remove(key);
		prefs.apply();
	}

	public void removeKeyed(String key, String subKey) {
		// Removing the entry makes getKeyedFlag fall back to its default of true.
		String fullKey = key + subKey;
		SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();
		prefs.remove(fullKey);
		prefs.apply();
	}

	public void putBoolean(String key, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
	}

	public void putString(String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
	}
}
