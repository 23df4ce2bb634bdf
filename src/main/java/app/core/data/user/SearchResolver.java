package app.core.data.user;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.session.PreferencesStore;

import com.evnenix.FibiApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * What the app keeps for one signed-in user: the private name, the accounts registered for push
 * messages and those registered for the in-moment service. Kept in the default preferences under
 * keys that start with the user's code.
 */
public class SearchResolver {

    public final FibiApplication application;
    public final Storage storage = new Storage();
    public final String accountId;
    public final String userKeyPrefix;
    public String userName;
    // Ids of the accounts registered for push messages, one per branch and account.
    public Set<String> registerIds;
    // The in-moment registrations: an account's key followed by the bank's token.
    public Set<String> entries;
    // The in-moment registrations, as the service screens read them; the same set as entries.
    public Set<String> registeredNumbers;
    public Set<String> accountSignatures;

    public SearchResolver(FibiApplication application, String userCode) {
        this.application = application;
        this.accountId = userCode;
        this.userKeyPrefix = userCode;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(application);
        this.userName = prefs.getString(userKeyPrefix + "_user_private_name", "");
        this.registerIds = new HashSet<>(prefs.getStringSet(userKeyPrefix + "_register_ids", new HashSet<String>()));
        this.entries = new HashSet<>(prefs.getStringSet(userKeyPrefix + "_in_moment_entries", new HashSet<String>()));
        this.registeredNumbers = entries;
        this.accountSignatures = entries;
    }

    public String getDisplayName() {
        return userName;
    }

    // The key of an account: its branch and number, e.g. "123_456789_".
    public String getRegisterId(String branch, String account) {
        return branch + "_" + account + "_";
    }

    public String resolveKey(String account, String branch) {
        return getRegisterId(branch, account);
    }

    public String buildAccountPrefix(String account, String branch) {
        return getRegisterId(branch, account);
    }

    // Reads this user's kept values again from the preferences.
    public void refresh() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(application);
        this.userName = prefs.getString(userKeyPrefix + "_user_private_name", "");
        this.registerIds = new HashSet<>(prefs.getStringSet(userKeyPrefix + "_register_ids", new HashSet<String>()));
        this.entries = new HashSet<>(prefs.getStringSet(userKeyPrefix + "_in_moment_entries", new HashSet<String>()));
        this.registeredNumbers = entries;
        this.accountSignatures = entries;
    }

    public void save() {
        registeredNumbers = entries;
        accountSignatures = entries;
        PreferenceManager.getDefaultSharedPreferences(application).edit()
                .putStringSet(userKeyPrefix + "_register_ids", new HashSet<>(registerIds))
                .putStringSet(userKeyPrefix + "_in_moment_entries", new HashSet<>(entries))
                .apply();
    }

    public class Storage {
        public PreferencesStore getPreferences() {
            return application.getAuthManager();
        }
    }
}
