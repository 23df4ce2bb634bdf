package app.prefs2;

import app.json.SafeJson;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The customer's card choices: the default and the preferred card, and for each card the
 * payment application selected and registered, and for each card of each owner the application
 * selected for the next payment and the default one. {@link #isModified()} tells whether they
 * changed since they were saved.
 */
public final class SyncState {

    public static final String DEFAULT_CARD = "defaultCard";
    public static final String PREFERRED_CARD = "preferredCard";
    public static final String SELECTED_AID = "selectedAid";
    public static final String REGISTERED_AID = "registeredAid";
    public static final String SELECTED = "selected";
    public static final String DEFAULT = "default";

    public String defaultCardId;
    public String preferredCardId;
    public final Map<String, String> selectedAids = new HashMap<>();
    public final Map<String, String> registeredAids = new HashMap<>();
    public final Map<String, String> selected = new HashMap<>();
    public final Map<String, String> defaults = new HashMap<>();
    public boolean modified;

    public static String key(String cardId, String ownerId) {
        return cardId + "/" + ownerId;
    }

    public final String getDefaultCardId() {
        return defaultCardId;
    }

    public final void setDefaultCardId(String cardId) {
        defaultCardId = cardId;
        modified = true;
    }

    public final String getPreferredCardId() {
        return preferredCardId;
    }

    public final void setPreferredCardId(String cardId) {
        preferredCardId = cardId;
        modified = true;
    }

    /** Forgets the preferred card. */
    public final void resetSelection() {
        setPreferredCardId(null);
    }

    /** Forgets the choices made for cards the wallet no longer has. */
    public final void syncWith(Map<String, ?> cards) {
        if (defaultCardId != null && !cards.containsKey(defaultCardId)) {
            setDefaultCardId(null);
        }
        if (preferredCardId != null && !cards.containsKey(preferredCardId)) {
            setPreferredCardId(null);
        }
        modified |= selectedAids.keySet().retainAll(cards.keySet());
        modified |= registeredAids.keySet().retainAll(cards.keySet());
        modified |= removeOtherCards(selected, cards);
        modified |= removeOtherCards(defaults, cards);
    }

    public static boolean removeOtherCards(Map<String, String> choices, Map<String, ?> cards) {
        boolean removed = false;
        for (Iterator<String> keys = choices.keySet().iterator(); keys.hasNext(); ) {
            String key = keys.next();
            if (!cards.containsKey(key.substring(0, key.lastIndexOf('/')))) {
                keys.remove();
                removed = true;
            }
        }
        return removed;
    }

    public final String getSelectedAid(String cardId) {
        return selectedAids.get(cardId);
    }

    public final void setSelectedAid(String cardId, String aid) {
        selectedAids.put(cardId, aid);
        modified = true;
    }

    public final String getRegisteredAid(String cardId) {
        return registeredAids.get(cardId);
    }

    public final void setRegisteredAid(String cardId, String aid) {
        registeredAids.put(cardId, aid);
        modified = true;
    }

    /** Forgets the applications chosen for the card. */
    public final void remove(String cardId) {
        boolean had = selectedAids.remove(cardId) != null;
        had |= registeredAids.remove(cardId) != null;
        modified |= had;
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
        defaultCardId = json.has(DEFAULT_CARD) ? json.getString(DEFAULT_CARD) : null;
        preferredCardId = json.has(PREFERRED_CARD) ? json.getString(PREFERRED_CARD) : null;
        read(json, SELECTED_AID, selectedAids);
        read(json, REGISTERED_AID, registeredAids);
        read(json, SELECTED, selected);
        read(json, DEFAULT, defaults);
    }

    public final SafeJson toJson() throws JSONException {
        SafeJson json = new SafeJson();
        if (defaultCardId != null) {
            json.putString(DEFAULT_CARD, defaultCardId);
        }
        if (preferredCardId != null) {
            json.putString(PREFERRED_CARD, preferredCardId);
        }
        write(json, SELECTED_AID, selectedAids);
        write(json, REGISTERED_AID, registeredAids);
        write(json, SELECTED, selected);
        write(json, DEFAULT, defaults);
        return json;
    }

    public final void reset() {
        modified = defaultCardId != null || preferredCardId != null || !selectedAids.isEmpty()
                || !registeredAids.isEmpty() || !selected.isEmpty() || !defaults.isEmpty();
        defaultCardId = null;
        preferredCardId = null;
        selectedAids.clear();
        registeredAids.clear();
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
