package app.prefs2;

import app.json.SafeJson;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

/**
 * The payment application selected and the one registered for each card, by card id.
 * {@link #isChanged()} tells whether it changed since it was saved.
 */
public final class PrefStore {

    public static final String SELECTED = "selected";
    public static final String REGISTERED = "registered";

    public final Map<String, String> selected = new HashMap<>();
    public final Map<String, String> registered = new HashMap<>();
    public boolean changed;

    public final String getSelectedAid(String cardId) {
        return selected.get(cardId);
    }

    public final void setSelectedAid(String cardId, String aid) {
        selected.put(cardId, aid);
        changed = true;
    }

    public final String getRegisteredAid(String cardId) {
        return registered.get(cardId);
    }

    public final void setRegisteredAid(String cardId, String aid) {
        registered.put(cardId, aid);
        changed = true;
    }

    /** Forgets the card. */
    public final void remove(String cardId) {
        boolean had = selected.remove(cardId) != null;
        had |= registered.remove(cardId) != null;
        changed |= had;
    }

    public final void load(SafeJson json) throws JSONException {
        SyncState.read(json, SELECTED, selected);
        SyncState.read(json, REGISTERED, registered);
    }

    public final SafeJson export() throws JSONException {
        SafeJson json = new SafeJson();
        SyncState.write(json, SELECTED, selected);
        SyncState.write(json, REGISTERED, registered);
        return json;
    }

    public final void clear() {
        changed = !selected.isEmpty() || !registered.isEmpty();
        selected.clear();
        registered.clear();
    }

    public final void clearChanged() {
        changed = false;
    }

    public final boolean isChanged() {
        return changed;
    }
}
