package app.session4;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

// The entries named by server messages for a refresh, kept in the app's preferences.
public final class StringListStore {
    public static final String PREFERENCES = "wallet_entries";
    public static final String KEY = "entries";
    public final Context context;

    public StringListStore(Context context) {
        this.context = context;
    }

    public static synchronized void add(Context context, String entry) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        Set<String> entries = new HashSet<>(preferences.getStringSet(KEY, new HashSet<String>()));
        entries.add(entry);
        preferences.edit().putStringSet(KEY, entries).apply();
    }
}
