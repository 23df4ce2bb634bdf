package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import app.archive.ApplicationSet;
import app.archive.CardRecord;
import app.cards.EventRegistry;
import app.crypto3.ScmCipher;
import app.emv2.EmvApplicationActivator;
import app.error.SdkException;
import app.json.ValueProvider;
import app.json.SafeJson;
import app.store.ApplicationEntries;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The wallet's cards, by id, and the cards the customer locked. The cards come from the
 * server's payloads, whose format the code keeps hidden, so they are held for the process only;
 * the locks are kept on the device.
 */
public final class AppDataManager {
    public static final String PREFS = "wallet_cards";
    public static final String KEY_LOCKED = "locked";
    public final LinkedHashMap<String, CardRecord> sections = new LinkedHashMap<>();
    public final LockStore store = new LockStore();
    public final Settings settings = new Settings();
    public final ApplicationEntries entries = new ApplicationEntries();
    public final ReceiptStore receiptStore = new ReceiptStore();
    public final CipherHolder cipherHolder = new CipherHolder();

    /**
     * The server's answers to the card requests, by the issuer's card id of the request.
     */
    public static final class ReceiptStore {
        public final Map<String, String> receipts = new HashMap<>();

        public final synchronized void save(String receipt, String issuerCardId) {
            this.receipts.put(issuerCardId, receipt);
        }
    }

    /**
     * The cipher the wallet's card data is kept with, once the server's configuration was taken in.
     */
    public static final class CipherHolder {
        public ScmCipher cipher;

        public final synchronized void setCipher(ScmCipher cipher) {
            this.cipher = cipher;
        }
    }

    /**
     * The ids of the cards the customer locked.
     */
    public static final class LockStore {
        public final Set<String> locked = new HashSet<>();

        public final synchronized boolean isLocked(String cardId) {
            return this.locked.contains(cardId);
        }
    }

    /**
     * The card state read from the device: reload reads it again, clear forgets it.
     */
    public final class Settings {
        public Context context;

        public final void reload() {
            if (this.context != null) {
                load(this.context);
            }
        }

        public final void clear() {
            synchronized (store) {
                store.locked.clear();
            }
        }
    }

    public final void load(Context context) {
        this.settings.context = context.getApplicationContext();
        synchronized (this.store) {
            this.store.locked.clear();
            this.store.locked.addAll(prefs(context).getStringSet(KEY_LOCKED, new HashSet<String>()));
        }
    }

    public final void save(Context context) {
        synchronized (this.store) {
            prefs(context).edit().putStringSet(KEY_LOCKED, new HashSet<>(this.store.locked)).commit();
        }
    }

    public final ApplicationEntries getEntries() {
        return this.entries;
    }

    public final ReceiptStore getReceiptStore() {
        return this.receiptStore;
    }

    public final CipherHolder getCipherHolder() {
        return this.cipherHolder;
    }

    public final LockStore getStore() {
        return this.store;
    }

    public final Settings getSettings() {
        return this.settings;
    }

    public final LinkedHashMap<String, CardRecord> getSectionsMap() {
        return this.sections;
    }

    public final Map<String, CardRecord> getCardMap() {
        return this.sections;
    }

    /**
     * The cards, all of them or the active ones only.
     */
    public final Map<String, CardRecord> getSections(boolean all) {
        Map<String, CardRecord> cards = new LinkedHashMap<>();
        for (Map.Entry<String, CardRecord> entry : this.sections.entrySet()) {
            if (all || entry.getValue().isActive()) {
                cards.put(entry.getKey(), entry.getValue());
            }
        }
        return cards;
    }

    /**
     * The EMV application with the given id, in whichever card holds it.
     */
    public final ValueProvider findApplication(String applicationId) {
        for (CardRecord card : this.sections.values()) {
            for (ApplicationSet set : card) {
                for (EmvApplicationActivator application : set) {
                    if (applicationId.equals(application.getAid())) {
                        return application;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Whether a contactless payment may use the card of the given applications: the customer has
     * not locked it and one of its applications is ready.
     */
    public final boolean accepts(ApplicationSet applications) {
        return !this.store.isLocked(applications.cardId) && applications.hasReadyApplication();
    }

    /**
     * Forgets the cards.
     */
    public final void resetAndDispatch(Context context) {
        this.sections.clear();
    }

    public final void clearCache() {
        this.sections.clear();
    }

    public final void clearHistory() {
        synchronized (this.store) {
            this.store.locked.clear();
        }
    }

    public final boolean hasPendingFields() {
        for (CardRecord card : this.sections.values()) {
            if (!card.isActive()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the card events of a server payload; its format is hidden in the code, so it can't be
     * read here.
     */
    public final EventRegistry importRecord(Context context, SafeJson payload) throws SdkException {
        throw new SdkException("card events payload not readable");
    }

    /**
     * Reads the cards of a server payload; its format is hidden in the code, so it can't be read
     * here.
     */
    public final boolean importPayload(Context context, SafeJson payload) throws SdkException {
        throw new SdkException("cards payload not readable");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
