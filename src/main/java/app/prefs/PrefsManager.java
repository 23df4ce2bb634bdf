/*
 * Lazily created singleton wrapping the default SharedPreferences for the context given on first
 * use.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Class to manage application's shared preferences.
 */
public class PrefsManager {

    public static PrefsManager instance;

    public final SharedPreferences preferences;

    public PrefsManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Synchronized so that concurrent first calls build one instance; once it exists, the context
     * passed to later calls is ignored.
     */
    public synchronized static PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager(context);
        }
        return instance;
    }
}
