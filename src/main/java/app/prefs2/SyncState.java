package app.prefs2;

import app.json.SafeJson;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The payment application chosen for each card of each owner: the one selected for the next
 * payment and the default one. {@link #isModified()} tells whether it changed since it was saved.
 */
public final class SyncState {

    public static final String SELECTED = "selected";
    public static final String DEFAULT = "default";

    public final Map<String, String> selected = new HashMap<>();
    public final Map<String, String> defaults = new HashMap<>();
    public boolean modified;

    public static String key(String cardId, String ownerId) {
        return cardId + "/" + ownerId;
    }

    public final String getSelected(String cardId, String ownerId) {
        return selected.get(key(cardId, ownerId));
    }

    public final void setSelected(String cardId, String ownerId, String aid) {
        selected.put(key(cardId, ownerId), aid);
        modified = true;
    }

    public final void clearSelected(String cardId, String ownerId) {
        if (selected.remove(key(cardId, ownerId)) != null) {
            modified = true;
        }
    }

    public final String getDefault(String cardId, String ownerId) {
        return defaults.get(key(cardId, ownerId));
    }

    public final void setDefault(String cardId, String ownerId, String aid) {
        defaults.put(key(cardId, ownerId), aid);
        modified = true;
    }

    public final void clearDefault(String cardId, String ownerId) {
        if (defaults.remove(key(cardId, ownerId)) != null) {
            modified = true;
        }
    }

    public final void loadFromJson(SafeJson json) throws JSONException {
        read(json, SELECTED, selected);
        read(json, DEFAULT, defaults);
    }

    public final SafeJson toJson() throws JSONException {
        SafeJson json = new SafeJson();
        write(json, SELECTED, selected);
        write(json, DEFAULT, defaults);
        return json;
    }

    public final void reset() {
        modified = !selected.isEmpty() || !defaults.isEmpty();
        selected.clear();
        defaults.clear();
    }

    public final void clearModified() {
        modified = false;
    }

    public final boolean isModified() {
        return modified;
    }

    public static void read(SafeJson json, String name, Map<String, String> into) throws JSONException {
        into.clear();
        if (json.has(name)) {
            SafeJson entries = json.getObject(name);
            Iterator<String> keys = entries.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                into.put(key, entries.getString(key));
            }
        }
    }

    public static void write(SafeJson json, String name, Map<String, String> from) throws JSONException {
        if (!from.isEmpty()) {
            SafeJson entries = new SafeJson();
            for (Map.Entry<String, String> entry : from.entrySet()) {
                entries.putString(entry.getKey(), entry.getValue());
            }
            json.putObject(name, entries);
        }
    }
}
