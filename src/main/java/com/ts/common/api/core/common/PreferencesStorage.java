package com.ts.common.api.core.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Base of the SDK's stores: one private shared-preferences file.
 */
public class PreferencesStorage {
    public final Context mContext;
    public final String mFileName;

    public PreferencesStorage(Context context, String fileName) {
        mContext = context;
        mFileName = fileName;
    }

    public SharedPreferences getPreferences() {
        return mContext.getSharedPreferences(mFileName, Context.MODE_PRIVATE);
    }

    public boolean isEmpty() {
        return getPreferences().getAll().isEmpty();
    }

    public boolean containsPref(String key) {
        return getPreferences().contains(key);
    }

    public String getStringPref(String key) {
        return getPreferences().getString(key, null);
    }

    public void setStringPref(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public void removeStringPref(String key) {
        getPreferences().edit().remove(key).apply();
    }

    public Set<String> getStringSetPref(String key) {
        return new HashSet<>(getPreferences().getStringSet(key, new HashSet<String>()));
    }

    public void setStringSetPref(String key, Set<String> value) {
        getPreferences().edit().putStringSet(key, value).apply();
    }

    public boolean getBoolPref(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public void setBoolPref(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public void clearAllPrefs() {
        getPreferences().edit().clear().apply();
    }

    /** Copies every entry of the named older file into this one, then empties the old file. */
    @SuppressWarnings("unchecked")
    public void migrate(String oldFileName) {
        SharedPreferences old = mContext.getSharedPreferences(oldFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getPreferences().edit();
        for (Map.Entry<String, ?> entry : old.getAll().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                editor.putString(entry.getKey(), (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(entry.getKey(), (Float) value);
            } else if (value instanceof Set) {
                editor.putStringSet(entry.getKey(), (Set<String>) value);
            }
        }
        editor.apply();
        old.edit().clear().apply();
    }
}
