package app.callback3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps the pushed authentication requests the wallet received, and the serials of those it
 * already handled, so that no request is handled twice.
 */
public final class EntryStore {
    public static final String PREFS = "wallet_auth_requests";
    public static final String KEY_ENTRIES = "entries";
    public static final String KEY_IDS = "handled";

    public static synchronized boolean hasEntry(Context context, AuthToken token) {
        if (loadIds(context).contains(String.valueOf(token.getSerial()))) {
            return true;
        }
        for (AuthToken entry : getEntries(context)) {
            if (entry.getSerial() == token.getSerial()) {
                return true;
            }
        }
        return false;
    }

    public static synchronized boolean saveEntry(Context context, AuthToken token) {
        List<AuthToken> entries = getEntries(context);
        entries.add(token);
        return storeEntries(context, entries);
    }

    public static synchronized List<AuthToken> getEntries(Context context) {
        List<AuthToken> entries = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs(context).getString(KEY_ENTRIES, "[]"));
            for (int index = 0; index < array.length(); index++) {
                entries.add(AuthToken.fromJson(array.getJSONObject(index)));
            }
        } catch (JSONException e) {
            entries.clear();
        }
        return entries;
    }

    public static synchronized Set<AuthToken> getEntriesByType(Context context, AuthType type) {
        Set<AuthToken> entries = new LinkedHashSet<>();
        for (AuthToken entry : getEntries(context)) {
            if (entry.getKind() == type) {
                entries.add(entry);
            }
        }
        return entries;
    }

    public static synchronized void removeId(Context context, Long serial) {
        List<AuthToken> entries = getEntries(context);
        List<AuthToken> kept = new ArrayList<>();
        for (AuthToken entry : entries) {
            if (entry.getSerial() != serial) {
                kept.add(entry);
            }
        }
        storeEntries(context, kept);
    }

    public static synchronized void removeEntries(Context context, Collection<AuthToken> removed) {
        Set<Long> serials = new HashSet<>();
        for (AuthToken entry : removed) {
            serials.add(entry.getSerial());
        }
        List<AuthToken> kept = new ArrayList<>();
        for (AuthToken entry : getEntries(context)) {
            if (!serials.contains(entry.getSerial())) {
                kept.add(entry);
            }
        }
        storeEntries(context, kept);
    }

    public static synchronized void removeExpired(Context context) {
        Date now = new Date();
        List<AuthToken> kept = new ArrayList<>();
        for (AuthToken entry : getEntries(context)) {
            if (!entry.isExpired(now)) {
                kept.add(entry);
            }
        }
        storeEntries(context, kept);
    }

    public static synchronized void addId(Context context, Long serial) {
        Set<String> ids = new HashSet<>(loadIds(context));
        ids.add(String.valueOf(serial));
        prefs(context).edit().putStringSet(KEY_IDS, ids).commit();
    }

    public static synchronized void clearIds(Context context) {
        prefs(context).edit().remove(KEY_IDS).commit();
    }

    public static synchronized void clearEntries(Context context) {
        prefs(context).edit().remove(KEY_ENTRIES).commit();
    }

    private static Set<String> loadIds(Context context) {
        return prefs(context).getStringSet(KEY_IDS, new HashSet<String>());
    }

    private static boolean storeEntries(Context context, List<AuthToken> entries) {
        JSONArray array = new JSONArray();
        try {
            for (AuthToken entry : entries) {
                array.put(entry.toJson());
            }
        } catch (JSONException e) {
            return false;
        }
        return prefs(context).edit().putString(KEY_ENTRIES, array.toString()).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
