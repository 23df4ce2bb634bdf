package app.components;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.ReportBuilder;
import app.error.ApplicationHolder;
import app.error.ComponentInfo;
import app.error.SdkException;
import app.fetch.SharedSettingsProvider;
import app.json.SafeJson;
import app.product.CardProduct;
import app.session5.ActionRequest;
import app.store.StepStore;
import net.melbetec.CookieResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The wallet's configuration: its account, region, label and locale, the products turned on
 * for it, the issuer's card products and the settings of each part. The configuration comes from the server's payloads,
 * whose format the code keeps hidden; what the device knows of it is kept on the device, and
 * every setting not known yet stays unset.
 */
public final class ConfigStore {
    public static final String PREFS = "wallet_config";
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_REGION = "region";
    public static final String KEY_LABEL = "label";
    public static final String KEY_LOCALE = "locale";
    public static final String KEY_COMPONENTS = "components";
    public String accountId;
    public String region;
    public String label;
    public String locale;
    public final ComponentToggler settings = new ComponentToggler();
    public WalletLimit entryCache = new WalletLimit();
    public WalletSettingsAccess stateCache = new WalletSettingsAccess();
    public ValueMap pendingIndex = new ValueMap();
    public CurrencySettings flagStore = new CurrencySettings();
    public final CacheRegistry cacheRegistry = new CacheRegistry();
    public final StepStore stepStore = new StepStore();
    public final Map<String, CardProduct> products = new HashMap<>();
    public final SessionConfig session = new SessionConfig();

    /**
     * What the wallet's own requests carry of the customer's session: before the customer gave
     * any credentials, none.
     */
    public static final class SessionConfig {
        public final CookieResult toSession(Context context) {
            return CookieResult.empty();
        }
    }

    /**
     * What the last configuration changed: whether the products must be set up again, and which
     * products are turned on.
     */
    public final class CacheRegistry {
        public final boolean getConfiguration() {
            return settings.isRefreshNeeded();
        }

        public final Collection<ApplicationHolder> getProductMap() {
            return settings.getEnabledComponents();
        }
    }

    public final void load(Context context) throws SdkException {
        SharedPreferences prefs = prefs(context);
        this.accountId = prefs.getString(KEY_ACCOUNT, null);
        this.region = prefs.getString(KEY_REGION, null);
        this.label = prefs.getString(KEY_LABEL, null);
        this.locale = prefs.getString(KEY_LOCALE, null);
        List<ComponentInfo> components = new ArrayList<>();
        for (String key : prefs.getStringSet(KEY_COMPONENTS, new HashSet<String>())) {
            ComponentInfo component = ComponentInfo.fromKey(key);
            if (component == null) {
                throw new SdkException("unknown component " + key);
            }
            components.add(component);
        }
        this.settings.setComponents(context, components.toArray(new ComponentInfo[0]));
    }

    public final void save(Context context) {
        Set<String> components = new HashSet<>();
        for (ComponentInfo component : this.settings.components) {
            components.add(component.key);
        }
        prefs(context).edit().putString(KEY_ACCOUNT, this.accountId).putString(KEY_REGION, this.region)
                .putString(KEY_LABEL, this.label).putString(KEY_LOCALE, this.locale).putStringSet(KEY_COMPONENTS, components).commit();
    }

    public final void clear(Context context) {
        this.accountId = null;
        this.region = null;
        this.label = null;
        this.locale = null;
        this.settings.setComponents(context, new ComponentInfo[0]);
        this.entryCache = new WalletLimit();
        this.stateCache = new WalletSettingsAccess();
        this.pendingIndex = new ValueMap();
        this.flagStore = new CurrencySettings();
        this.products.clear();
    }

    /**
     * Reads the configuration of a server payload; its format is hidden in the code, so it can't
     * be read here.
     */
    public final void parsePayload(Context context, SafeJson payload) throws SdkException {
        throw new SdkException("configuration payload not readable");
    }

    /**
     * The wallet is ready once the server gave it its account.
     */
    public final boolean isReady() {
        return this.accountId != null;
    }

    public final String getAccountId() {
        return this.accountId;
    }

    public final String getRegion() {
        return this.region;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final StepStore getStepStore() {
        return this.stepStore;
    }

    public final ComponentToggler getSettings() {
        return this.settings;
    }

    public final WalletLimit getEntryCache() {
        return this.entryCache;
    }

    public final WalletSettingsAccess getStateCache() {
        return this.stateCache;
    }

    public final WalletSettingsAccess getLocationSettings() {
        return this.stateCache;
    }

    public final ValueMap getPendingIndex() {
        return this.pendingIndex;
    }

    public final CurrencySettings getFlagStore() {
        return this.flagStore;
    }

    public final SessionConfig getSession() {
        return this.session;
    }

    /**
     * What a report to the wallet server carries of the customer's credentials: those kept for
     * the next operation, one event each.
     */
    public final ReportBuilder getSignedData() {
        ReportBuilder data = new ReportBuilder(this.accountId, true);
        synchronized (SharedSettingsProvider.shared) {
            for (ActionRequest request : SharedSettingsProvider.shared.requests) {
                data.addEvent(request);
            }
        }
        return data;
    }

    /**
     * The issuer's card products by id, as the configuration lists them.
     */
    public final Map<String, CardProduct> getProducts() {
        return this.products;
    }

    public final CacheRegistry getCacheRegistry() {
        return this.cacheRegistry;
    }

    public final SessionConfig getSessionConfig() throws SdkException {
        return this.session;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
