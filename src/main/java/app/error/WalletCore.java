/*
 * Holds the wallet's process-wide singleton state: three stores for configuration, card data and
 * session selections, which init loads from the application context. Public methods read card and
 * configuration data from those stores, validate and set the default or preferred card, and pass
 * card creation to an action launcher. processPayload applies a server payload to every store,
 * then saves. A static one-permit semaphore guards the ready flag, and callers can also hold it
 * through acquireLock and releaseLock. init must run first for most methods, which dereference the
 * stores without null checks; wipe checks each store for null.
 */
package app.error;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import app.archive.CardRecord;
import app.callback2.WalletSessionManager;
import app.card.CardRequest;
import app.cards.EventRegistry;
import app.components.ConfigStore;
import app.data.AppDataManager;
import app.fetch.SharedSettingsProvider;
import app.hash.HashUtil;
import app.json.AppHelper;
import app.json.DeviceInfo;
import app.json.ValueProvider;
import app.json.SafeJson;
import app.lifecycle.ServiceLocator;
import app.prefs2.JsonPrefsStore;
import app.request3.ResultStatus;
import app.report.EventReporter;
import app.transactions.TransactionWindow;
import app.wallet.ops.WalletActionLauncher;
import app.mapping.HceTransactionData;
import app.callback3.EntryStore;
import app.callback3.SyncManager;
import lib.text.cipher.CharCipher;

import fr.welvivik.sdk.WelvivikCallback;
import fr.welvivik.sdk.Product;
import fr.welvivik.sdk.card.Card;
import fr.welvivik.sdk.card.CreateCardRequestBuilder;
import fr.welvivik.sdk.card.emvapplication.EmvApplication;
import fr.welvivik.sdk.exception.WalletValidationErrorCode;
import fr.welvivik.sdk.exception.WalletValidationException;
import fr.welvivik.sdk.settings.WalletSettings;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Semaphore;

public final class WalletCore {
    /**
     * decode passes these four key chars to CharCipher.decodePair for every pair, so changing any
     * one of them changes every decoded message.
     */
    public static char cipherKey1 = '\u34ee';
    public static char cipherKey2 = '\u970f';
    public static char cipherKey3 = '\ub130';
    public static char cipherKey4 = '\ueed0';
    /**
     * Only one permit exists: while a caller holds it through acquireLock, isReady blocks until
     * releaseLock is called.
     */
    public static final Semaphore lockControl = new Semaphore(1);
    /**
     * init sets this before any store loads, so it is true even when loading fell back to empty
     * stores.
     */
    public boolean initialized;
    /**
     * isReady reads this under lockControl; setReady writes it without the semaphore and copies it
     * into WalletSessionManager.closing.
     */
    public boolean ready;
    public ConfigStore configStore;
    public AppDataManager cardStore;
    public JsonPrefsStore sessionManager;
    public Context appContext;
    public WalletActionLauncher requestHandler;

    /**
     * The marker argument is unused; InstanceHolder builds the only instance created here.
     */
    public WalletCore(byte marker) {
    }

    /**
     * The JVM initializes this holder class on the first getInstance call, so the instance is
     * created lazily and exactly once, even across threads.
     */
    static final class InstanceHolder {
        public static final WalletCore instance = new WalletCore((byte) 0);

        public static WalletCore getInstance() {
            return instance;
        }
    }

    public static WalletCore getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The launcher is created before loading, so it exists even if a store fails to load; the
     * three stores load in the order config, card data, session.
     */
    public final void init(Context context) {
        initialized = true;
        this.requestHandler = new WalletActionLauncher(this);
        try {
            this.appContext = context.getApplicationContext();
            this.configStore = new ConfigStore();
            this.configStore.load(context);
            this.cardStore = new AppDataManager();
            this.cardStore.load(context);
            this.sessionManager = new JsonPrefsStore();
            this.sessionManager.load(context);
        } catch (SdkException loadError) {
            // Stored state could not be read: start over with empty stores and persist them
            this.configStore = new ConfigStore();
            this.cardStore = new AppDataManager();
            this.sessionManager = new JsonPrefsStore();
            // Saving starts only after all three fresh stores exist, and it overwrites the stored
            // state that could not be read.
            this.configStore.save(context);
            this.cardStore.save(context);
            this.sessionManager.save(context);
        }
    }

    /**
     * Clears synced markers and shared preferences, resets the card store and dispatches that
     * reset, reloads card settings, then saves only the card store; configuration and session
     * selections are left as they were.
     */
    public final void resetCardData(Context context) {
        SyncManager.clearSynced(context);
        new SharedSettingsProvider().getPreferences().clear();
        this.cardStore.resetAndDispatch(context);
        (this.cardStore.getSettings()).reload();
        this.cardStore.save(context);
    }

    /**
     * Runs the same steps, in the same order, as resetCardData.
     */
    public final void refreshCardData(Context context) {
        SyncManager.clearSynced(context);
        new SharedSettingsProvider().getPreferences().clear();
        this.cardStore.resetAndDispatch(context);
        this.cardStore.getSettings().reload();
        this.cardStore.save(context);
    }

    /**
     * Clears entries and config as well as card data; unlike resetCardData, it clears card
     * settings instead of reloading them, and it also drops the card cache and history.
     */
    public final void wipe(Context context) {
        SyncManager.clearSynced(context);
        EntryStore.clearEntries(context);
        new SharedSettingsProvider().getPreferences().clear();
        if (this.configStore != null) {
            this.configStore.clear(context);
        }
        if (this.cardStore != null) {
            this.cardStore.resetAndDispatch(context);
            this.cardStore.getSettings().clear();
            this.cardStore.clearCache();
            this.cardStore.clearHistory();
        }
        if (this.sessionManager != null) {
            this.sessionManager.clear();
        }
        // Saving runs as a second pass after every store is cleared, so no store is saved while
        // another is still uncleared.
        if (this.configStore != null) {
            this.configStore.save(context);
        }
        if (this.cardStore != null) {
            this.cardStore.save(context);
        }
        if (this.sessionManager != null) {
            this.sessionManager.save(context);
        }
    }

    public final String getRegion() {
        return this.configStore.getRegion();
    }

    public final boolean isConfigReady() {
        return this.configStore.isReady();
    }

    public final String getLabel() {
        return this.configStore.getLabel();
    }

    public final String getDeviceFingerprint() {
        // Base64 flags 10 are URL_SAFE plus NO_WRAP, so the result has no line breaks and uses '-'
        // and '_'.
        String o = Base64.encodeToString(HashUtil.hashBytes(DeviceInfo.getInstance().getAndroidId(this.appContext).getBytes(StandardCharsets.UTF_8)), 10);
        // Keeps the first 24 characters; substring throws if the encoded hash is shorter than
        // that.
        return o.substring(0, 24);
    }

    public final String getAccountId() {
        String lbl = this.configStore.getAccountId();
        return lbl;
    }

    public final WalletSettings getSettings() {
        WalletSettings settings;
        // Builds a new settings object from four config caches on every call; changing that object
        // does not write anything back to configStore.
        settings = new WalletSettings(new WalletSettings.Limits(this.configStore.getEntryCache()), new WalletSettings.Security(this.configStore.getStateCache(), this.configStore.getPendingIndex()), new WalletSettings.Locale(this.configStore.getFlagStore()));
        return settings;
    }

    /**
     * The request is built and validated before the launcher runs, so an exception from validate
     * reaches the caller and launchWithRequest is never reached.
     */
    public final void createCard(Context context, CreateCardRequestBuilder reqBuilder, WelvivikCallback cb) throws WalletValidationException {
        if (reqBuilder == null) throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decode("").intern());
        CardRequest cardRequest = reqBuilder.build();
        cardRequest.validate();
        this.requestHandler.launchWithRequest(context, cardRequest, new CallbackAdapter(cb));
    }

    /**
     * Checks run in this order: null id (Mandatory), not ready or locked card (WrongState),
     * unknown card (Unknown), inactive card (WrongState); only then is the id stored.
     */
    public final void setDefaultCard(String targetCardId) throws WalletValidationException {
        if (targetCardId == null) throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decode("").intern());
        if (!isReady()) throw new WalletValidationException(WalletValidationErrorCode.WrongState, decode("").intern(), decode("").intern());
        if (cardStore.getStore().isLocked(targetCardId)) throw new WalletValidationException(WalletValidationErrorCode.WrongState, decode("").intern(), decode("").intern());
        CardRecord card = cardStore.getSectionsMap().get(targetCardId);
        if (card == null) throw new WalletValidationException(WalletValidationErrorCode.Unknown, decode("").intern());
        if (!card.isActive()) throw new WalletValidationException(WalletValidationErrorCode.WrongState, decode("").intern());
        sessionManager.getPrimaryCache().setDefaultCardId(targetCardId);
        // The event is reported only after the new default is stored.
        EventReporter.report(appContext, this);
    }

    public final String getLocale() {
        String i = this.configStore.getLocale();
        return i;
    }

    /**
     * Example: stored default "A" is in the sections, so "A" is returned; if "A" was removed, the
     * stored default is cleared and the preferred card, or null, is returned instead.
     */
    public final String getDefaultCardId() {
        String estf = sessionManager.getPrimaryCache().getDefaultCardId();
        if (estf == null) {
            return getPreferredCardId();
        }
        if (cardStore.getSectionsMap().keySet().contains(estf)) {
            return estf;
        }
        // The stored default card no longer exists
        sessionManager.getPrimaryCache().setDefaultCardId(null);
        return getPreferredCardId();
    }

    public final String getPreferredCardId() {
        String stf = sessionManager.getPrimaryCache().getPreferredCardId();
        LinkedHashMap<String, CardRecord> sections = cardStore.getSectionsMap();
        // A preferred id that is no longer among the sections yields null but is not cleared,
        // unlike the default id.
        return (stf != null && sections.keySet().contains(stf)) ? stf : null;
    }

    /**
     * The result is a new HashMap, so the order of the card store's sections is not kept; each
     * record is wrapped in a fresh Card.
     */
    public final Map<String, Card> getCards(boolean gha) {
        Set<Map.Entry<String, CardRecord>> cc;
        Iterator<Map.Entry<String, CardRecord>> icc;
        HashMap cf = new HashMap();
        cc = this.cardStore.getSections(gha).entrySet();
        icc = cc.iterator();
        Iterator<Map.Entry<String, CardRecord>> en = icc;
        while (true) {
            Map.Entry<String, CardRecord> se;
            if (en.hasNext()) se = en.next();
            else break;
            Map.Entry<String, CardRecord> ret = se;
            cf.put(ret.getKey(), new Card(ret.getValue()));
        }

        return cf;
    }

    public final Map<String, CardRecord> getCardRecords() {
        Iterator<Map.Entry<String, CardRecord>> iae = this.cardStore.getSectionsMap().entrySet().iterator();
        // Only the map is new; the CardRecord values are the same objects the store holds, so
        // changing one changes the store.
        Map pl = new HashMap();
        while (true) {
            Map.Entry<String, CardRecord> rd;
            if (iae.hasNext()) rd = iae.next();
            else break;
            Map.Entry<String, CardRecord> be = rd;
            pl.put(be.getKey(), be.getValue());
        }

        return pl;
    }

    /**
     * Runs the same checks in the same order as setDefaultCard, but reports no event.
     */
    public final void setPreferredCard(String accountId) throws WalletValidationException {
        if (accountId == null) {
            throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decode("").intern());
        }
        if (!isReady()) {
            throw new WalletValidationException(WalletValidationErrorCode.WrongState, decode("").intern(), decode("").intern());
        }
        if (cardStore.getStore().isLocked(accountId)) {
            throw new WalletValidationException(WalletValidationErrorCode.WrongState, decode("").intern(), decode("").intern());
        }
        CardRecord card = this.cardStore.getSectionsMap().get(accountId);
        if (card == null) {
            throw new WalletValidationException(WalletValidationErrorCode.Unknown, decode("").intern());
        }
        if (!card.isActive()) {
            throw new WalletValidationException(WalletValidationErrorCode.WrongState, decode("").intern());
        }
        sessionManager.getPrimaryCache().setPreferredCardId(accountId);
    }

    public final EmvApplication getEmvApplication(String cardId) throws WalletValidationException {
        if (cardId == null) throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decode("").intern());
        ValueProvider application = cardStore.findApplication(cardId);
        // An unknown card returns null instead of throwing, unlike the setters.
        if (application == null) return null;
        return (EmvApplication) application.getValue();
    }

    public final void resetPreferredCard() throws WalletValidationException {
        // Only readiness is checked; clearing needs no card id.
        if (!isReady()) {
            throw new WalletValidationException(WalletValidationErrorCode.WrongState, decode("").intern(), decode("").intern());
        }
        this.sessionManager.getPrimaryCache().resetSelection();
    }

    public final String fetchAccountId() {
        String ml;
        // Returns the same value as getAccountId.
        ml = this.configStore.getAccountId();
        return ml;
    }

    public final Card getCard(String cardId) throws WalletValidationException {
        if (cardId == null) {
            throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decode("").intern());
        }
        CardRecord card = cardStore.getSectionsMap().get(cardId);
        // An unknown id gives null, not an Unknown error.
        if (card == null) {
            return null;
        }
        return new Card(card);
    }

    public final void save(Context context) {
        this.configStore.save(context);
        this.cardStore.save(context);
        // The session store is written only when it holds data; config and card stores are always
        // written.
        if (this.sessionManager.hasData()) {
            this.sessionManager.save(context);
        }
    }

    public final JsonPrefsStore getSessionManager() {
        return sessionManager;
    }

    public final ConfigStore getConfigStore() {
        return (configStore);
    }

    public final AppDataManager getCardStore() {
        return this.cardStore;
    }

    public final Context getAppContext() {
        return this.appContext;
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    /**
     * Steps run in a fixed order: config, then card records, then card payload, then transaction
     * candidates; everything is saved only after all of them succeed.
     */
    public final synchronized StateFlags processPayload(Context context, SafeJson sj) {
        StateFlags cc = new StateFlags();
        try {
            this.configStore.parsePayload(context, sj);
            cc.setCancelled(this.configStore.getCacheRegistry().getConfiguration());
            EventRegistry eventRegistry = this.cardStore.importRecord(context, sj);
            boolean cards = this.cardStore.importPayload(context, sj);
            // Candidate cards are queued with the syncer only when there is at least one, so an
            // empty list never reaches addPendingItems.
            List<HceTransactionData> sc = TransactionWindow.selectCandidateCards(context, this, sj);
            if (!sc.isEmpty()) {
                ServiceLocator.getInstance().getSyncer().addPendingItems(sc);
            }
            // The result is marked finished when the event state started, stopped or failed, or
            // when the card payload import returned true.
            if (eventRegistry.isStartedStoppedOrFailed() || cards) {
                cc.markFinished();
            }
            if (eventRegistry.isStopped()) {
                // After a stop, the session selections are synced against the card sections.
                this.sessionManager.getPrimaryCache().syncWith(this.cardStore.getSectionsMap());
            }
            // With no sections, pending keeps whatever default StateFlags sets.
            if (!this.cardStore.getSectionsMap().isEmpty()) {
                cc.setPending(this.cardStore.hasPendingFields());
            }
            save(context);
            cc.setEnabled(true);
            return cc;
        } catch (SdkException e) {
            // save is skipped here, so nothing from this payload is written, although the stores
            // may already hold part of it in memory.
            cc.setEnabled(false);
        }
        return cc;
    }

    /**
     * Applies a server answer that carries the wallet's data: READY when it was taken in.
     */
    public final ResultStatus processResponse(Context context, SafeJson sj) {
        // isEnabled is false only when an SdkException escaped processPayload, which maps to
        // INVALID_RESPONSE.
        return processPayload(context, sj).isEnabled() ? ResultStatus.READY : ResultStatus.INVALID_RESPONSE;
    }

    public final Map<String, Card> getCards() {
        // Calls getSections with false.
        return getCards(false);
    }

    public final String getInstallationKey() {
        String cs;

        try {
            DeviceInfo deviceInfo = DeviceInfo.getInstance();
            // Joins the 24-char device fingerprint with a manifest metadata value, hashes the
            // joined string, and keeps the first 24 chars of its URL-safe encoding.
            cs = Base64.encodeToString(HashUtil.hashBytes((Base64.encodeToString(HashUtil.hashBytes(deviceInfo.getAndroidId(appContext).getBytes(StandardCharsets.UTF_8)), 10).substring(0, 24) + AppHelper.getManifestMetaData(appContext, decode("").intern()))
                    .getBytes(StandardCharsets.UTF_8)), 10).substring(0, 24);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package entry becomes an unchecked exception, so callers see no checked
            // exception.
            throw new RuntimeException(decode("").intern());
        }

        return cs;
    }

    /**
     * Decodes an obfuscated string literal two chars at a time; the first
     * decoded char holds the length of the result.
     */
    public static String decode(String cl) {
        // The input length must be even: each loop step reads chars q and q+1, and an odd length
        // overruns the array.
        char[] rp = cl.toCharArray();
        char[] targetArray = new char[rp.length];
        char[] pair = new char[2];
        for (int q = 0; q < rp.length; q += 2) {
            pair[0] = rp[q];
            pair[1] = rp[q + 1];

            // Each pair is decoded on its own with the same four keys, so no state carries from
            // one pair to the next.
            CharCipher.decodePair(pair, cipherKey1, cipherKey2, cipherKey3, cipherKey4);

            targetArray[q] = pair[0];
            targetArray[q + 1] = pair[1];
        }
        // Example: decoded chars {3, 'x', 'y', 'z', ...} give "xyz"; the first char must be no
        // larger than the array length minus one.
        return String.copyValueOf(targetArray, 1, (int) targetArray[0]);
    }

    public final List<Product> getProducts() {
        // Collects the values of the product map from the config cache registry into a list.
        return AppHelper.collectValues(this.configStore.getCacheRegistry().getProductMap());
    }

    public static void releaseLock() {
        // Must follow a matching acquireLock; an extra release adds a permit, so two holders could
        // then pass at once.
        lockControl.release();
    }

    public static void acquireLock() throws InterruptedException {
        // Blocks until the permit is free, including while isReady holds it briefly.
        lockControl.acquire();
    }

    public final void setReady(boolean ph) {
        // The flag is written without lockControl; only isReady reads it under the semaphore.
        this.ready = ph;
        WalletSessionManager.closing = ph;
    }

    public final boolean isReady() {
        boolean result = false;
        try {
            // Waits on the same permit as acquireLock, so this blocks for as long as another
            // caller holds the lock.
            lockControl.acquire();
            result = this.ready;
            lockControl.release();
        } catch (InterruptedException m) {
            // Ignore
        }

        // If the wait is interrupted, the result is false; catching the exception clears the
        // thread's interrupt status, and nothing sets it again.
        return result;
    }
}
