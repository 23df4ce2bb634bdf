/*
 * Keeps app-wide preferences in the preferences file named global, copying entries from the older
 * file name when the new file is empty. It keeps the last logged-in username and a pending current
 * username in memory, and keeps a stored string set of known usernames. When that set is empty, it
 * rebuilds it by scanning the app's shared_prefs folder for per-user files whose bound flag is
 * true, and it saves a non-empty result. readString, writeString and removeString expose the same
 * file as a plain GlobalStorageService.
 */
package com.ts.common.internal.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.ts.common.api.core.common.PreferencesStorage;
import com.ts.common.api.core.storage.GlobalStorageService;
import com.ts.common.internal.core.logger.Log;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Global context {@link PreferencesStorage}.
 */
@Deprecated
public class LegacyPreferencesGlobalStorageService extends PreferencesStorage implements GlobalStorageService {
    public static final String TAG = Log.getLogTag(LegacyPreferencesGlobalStorageService.class);

    /** Previous file name */
    public static final String PREFS_GLOBAL_OLD_FILE_NAME =
            "com.ts.common.internal.core.storage.PreferencesGlobalStorageService";


    public static final String PREF_LAST_USERNAME = ".pref.last_username";
    public static final String PREF_KNOWN_USERNAMES = ".pref.known_usernames";

    public static final String PREFS_GLOBAL_FILE_NAME = "global";

    /**
     * Held only in memory: setCurrentUsername and clearAll change it without writing any
     * preference.
     */
    public String mPendingUsername;

    @Inject
    public LegacyPreferencesGlobalStorageService(Context context) {
        super(context, PREFS_GLOBAL_FILE_NAME);
        // Copies from the old file name only when the new file has no entries yet.
        if(isEmpty()) {
            migrate(PREFS_GLOBAL_OLD_FILE_NAME);
        }
        mPendingUsername = getLastLoggedUsername();
    }

    public String getLastLoggedUsername() {
        return getStringPref(PREF_LAST_USERNAME);
    }

    public void setCurrentUsername(String username) {
        mPendingUsername = username;
    }

    public Set<String> getKnownUsernames() {
        Set<String> knownUsernames = getStringSetPref(PREF_KNOWN_USERNAMES);
        // An empty stored set triggers the slower file scan, and a non-empty scan result is saved
        // so that later calls read it directly.
        if (knownUsernames.isEmpty()) {
            Log.d(TAG, "No known usernames in preferences, checking individual files");
            knownUsernames = getLegacyKnownUsernames();
            if (!knownUsernames.isEmpty()) {
                setStringSetPref(PREF_KNOWN_USERNAMES, knownUsernames);
            }
        }
        return knownUsernames;
    }

    public void removeKnownUsername(String username) {
        Set<String> knownUsernames = getStringSetPref(PREF_KNOWN_USERNAMES);
        // Writes back only when the name was present, so removing an unknown name leaves the
        // stored set untouched.
        if (knownUsernames.contains(username)) {
            knownUsernames.remove(username);
            setStringSetPref(PREF_KNOWN_USERNAMES, knownUsernames);
        }
    }

    private Set<String> getLegacyKnownUsernames() {
        Set<String> knownUsernames = new HashSet<>();
        File sharedPrefsFolder = new File(mContext.getApplicationInfo().dataDir, "shared_prefs");

        if (sharedPrefsFolder.exists() && sharedPrefsFolder.isDirectory()) {
            String[] files = sharedPrefsFolder.list();

            for (String fileName : files) {
                Log.d(TAG, "Inspecting preferences file " + fileName);

                String suspectUsername;
                // considering the name is in format "com.ts.prefs.user.<username>.xml"
                if (fileName.endsWith(".xml")) {
                    // Drops the four-character extension, e.g. com.ts.prefs.user.alice.xml becomes
                    // com.ts.prefs.user.alice.
                    suspectUsername = fileName.substring(0, fileName.length() - 4);
                    Log.d(TAG, "Suspect ends with xml, normalized to " + suspectUsername);
                } else {
                    suspectUsername = fileName;
                }

                if (suspectUsername.startsWith("com.ts.prefs.user.")) {
                    // Strips the prefix, so that example becomes alice; a name without the prefix,
                    // such as global, is kept whole and is still checked below.
                    suspectUsername = suspectUsername.substring("com.ts.prefs.user.".length(), suspectUsername.length());
                    Log.d(TAG, "Suspect starts with prefix, normalized to " + suspectUsername);
                }

                // Opens preferences under the stripped name; a user counts only if that file's
                // bound flag is true, and a missing flag reads as false.
                SharedPreferences userPrefs = mContext.getSharedPreferences(suspectUsername, Context.MODE_PRIVATE);
                boolean isBound = userPrefs.getBoolean("bound", false);
                if (isBound) {
                    Log.d(TAG, "Suspect is a bound user: " + suspectUsername);
                    knownUsernames.add(suspectUsername);
                }
            }
        }

        return knownUsernames;
    }

    @Override
    public void clearAll() {
        clearAllPrefs();
        mPendingUsername = null;
    }

    /**
     * Returns every entry in the file; PreferencesGlobalStorageService uses this to copy legacy
     * data into its encrypted record.
     */
    public Map<String, ?> getAll() {
        return getPreferences().getAll();
    }

    @Override
    public String readString(String key) {
        return getStringPref(key);
    }

    @Override
    public void writeString(String key, String value) {
        setStringPref(key, value);
    }

    @Override
    public void removeString(String key) {
        removeStringPref(key);
    }
}
