package app.ui.listeners;

import android.content.SharedPreferences;

/**
 * Once the Levent sign-on token is stored, reads the user's permissions and reloads the
 * strategies with it.
 */
public class TokenPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final DashboardFragment owner;

    public TokenPrefListener(DashboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("TOKEN_PREF".equals(key) && sharedPreferences.getString(key, null) != null) {
            DashboardFragment.checkPermission(owner);
            DashboardFragment.requestReload(owner);
        }
    }
}
