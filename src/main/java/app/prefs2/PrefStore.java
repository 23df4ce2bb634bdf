package app.prefs2;

import app.auth.CipherMode;
import app.json.SafeJson;

import org.json.JSONException;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Whether the customer turned each authentication method on. {@link #isChanged()} tells whether
 * it changed since it was saved.
 */
public final class PrefStore {

    public final Map<CipherMode, Boolean> values = new EnumMap<>(CipherMode.class);
    public boolean changed;

    /** False for a method the customer never set. */
    public final boolean getValue(CipherMode method) {
        Boolean value = values.get(method);
        return value != null && value;
    }

    public final void setValue(CipherMode method, boolean value) {
        Boolean previous = values.put(method, value);
        changed |= previous == null || previous != value;
    }

    public final void load(SafeJson json) throws JSONException {
        values.clear();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            values.put(CipherMode.valueOf(key), json.getBoolean(key));
        }
    }

    public final SafeJson export() throws JSONException {
        SafeJson json = new SafeJson();
        for (Map.Entry<CipherMode, Boolean> entry : values.entrySet()) {
            json.putBoolean(entry.getKey().name(), entry.getValue());
        }
        return json;
    }

    public final void clear() {
        changed = !values.isEmpty();
        values.clear();
    }

    public final void clearChanged() {
        changed = false;
    }

    public final boolean isChanged() {
        return changed;
    }
}
