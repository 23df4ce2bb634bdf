/*
 * Sets up the process-wide services when the app starts and keeps their state across process
 * death. onCreate runs initServices, which installs an uncaught-exception handler, publishes the
 * static instance, builds the session, repository, preference and location objects, and configures
 * the Transmit SDK and REST base URL from the session's environment; initNotifications then adds
 * the app session. Objects in persistables are written to the default SharedPreferences by
 * savePreferences on terminate and on memory trims, and read back by loadPreferences.
 * checkSessionTimeout restores that state once and flags an expired session, while logout and the
 * logout broadcast clear or flag the session through the same fields.
 */
package com.evnenix;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.databinding.CrashRedirectHandler;
import app.databinding.PushTokenListener;
import app.network.FibiNetworkManager;
import app.network2.RequestQueue;
import app.session.LocationTracker;
import app.session.PreferencesStore;
import app.data.faq.AccountFaqHolder;
import app.network2.AppSession;
import app.levent.ApiConfig;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;

import com.evnenix.data.FibiDataRepository;
import com.ts.mobile.sdk.LogLevel;
import com.ts.mobile.sdk.SDKConnectionSettings;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.sdk.TransmitSDKXm;
import com.ts.mobile.sdk.util.defaults.DefaultTransportProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FibiApplication extends Application {

    /**
     * Both statics are set to the same object in initServices; getAppContext, loadPreferences and
     * savePreferences read instance, so they see null until onCreate has run.
     */
    public static FibiApplication instance;
    public static FibiApplication appContext;
    /**
     * Stores saved and restored through SharedPreferences, in insertion order: session,
     * dataRepository, then notificationManager.
     */
    public ArrayList<PreferenceStore> persistables = new ArrayList();
    public FibiNetworkManager session;
    public FibiDataRepository dataRepository;
    /**
     * Assigned the same object as session in initServices, so getNetworkManager, getSession and
     * getRequestManager all return one instance.
     */
    public FibiNetworkManager networkManager;
    public PreferencesStore authManager;
    public LocationTracker dataStore;
    public AppSession notificationManager;
    public AccountFaqHolder tracker;
    /**
     * Guards checkSessionTimeout so its restore and expiry check runs at most once per process.
     */
    public boolean initStarted;
    /**
     * Set when a stored deadline has passed or the logout broadcast arrives; logout clears it.
     */
    public boolean timedOut;
    public boolean sessionActive;
    public boolean pinEnabled;
    public boolean locked;
    public boolean inForeground;
    public boolean needsRefresh;

    /**
     * Static forms of the accessors, called from the inner LogoutReceiver and AppMemoryCallbacks
     * with FibiApplication.this; setTimedOut hands back the value it stored.
     */
    public static FibiNetworkManager getSession(FibiApplication instance) {
        return instance.session;
    }

    public static boolean setTimedOut(FibiApplication instance, boolean value) {
        instance.timedOut = value;
        return value;
    }

    public static void checkSessionTimeout(FibiApplication instance) {
        instance.checkSessionTimeout();
    }

    /**
     * Appended to the SDK agent prefix in initTransmitSdk, giving the agent string mobile_app_031.
     */
    public String getAppCode() {
        return "031";
    }

    /**
     * Maps the environment's ordinal to a base URL and publishes the resolved form in
     * ApiConfig.baseUrl. Ordinals 2 and 3 share one URL, and any ordinal above 3 returns early and
     * leaves the previous baseUrl in place.
     */
    public final void configureServerUrl(FibiNetworkManager.Environment environment) {

        String serverBaseUrl;

        switch (environment.ordinal()) {
            case 0:
                serverBaseUrl = "https://qa.bank.example/api/";
                break;
            case 1:
                serverBaseUrl = "http://qa.bank.example/apit/";
                break;
            case 2:
            case 3:
                serverBaseUrl = "https://app.bank.example/api/";
                break;
            default:
                return;
        }
        ApiConfig.baseUrl = RequestQueue.resolve(serverBaseUrl);
    }

    public void setSessionActive(boolean flag) {
        sessionActive = flag;
    }

    public void setDebugFlag(boolean value) {
    }

    public FibiDataRepository getDataRepository() {
        return dataRepository;
    }

    /**
     * Builds the connection settings and certificate pins for the Transmit SDK, then starts its
     * asynchronous initialization. Ordinal 1 clears qaTransmitSdk and every other ordinal copies
     * realTransmitSdk, but realTransmitSdk is tested first in both branches below, so host,
     * credentials and pins all come from the first branch.
     */
    public void initTransmitSdk(FibiNetworkManager.Environment environment) {
        // Always true, so the production settings are the ones used
        boolean realTransmitSdk = true;
        boolean qaTransmitSdk;
        switch (environment.ordinal()) {
            case 1:
                qaTransmitSdk = false;
                break;
            default:
                qaTransmitSdk = realTransmitSdk;
                break;
        }

        // Pins in the sha256/base64 form the transport builder takes, one list per server; only
        // the list matching the chosen host is added below.
        List<String> sha256HashesQA = new ArrayList();
        sha256HashesQA.add("sha256/P3V6tKNcEMjMFoLmsFaMCWjSRAjkNzmKBFiUpRis4q8=");
        sha256HashesQA.add("sha256/RQeZkB42znUfsDIIFWIRiYEcKl7nHwNFwWCrnMMJbVc=");

        List<String> sha256HashesProd = new ArrayList();
        sha256HashesProd.add("sha256/mvCMu7jnbqxQiQQevs/gk9sYLSYIRHML10iS3jqjf5E=");

        String key;
        String name;
        String agentPrefix = "mobile_app_";
        // With getAppCode this yields mobile_app_031, passed as the agent in the connection
        // settings.
        String agent = agentPrefix + getAppCode();
        String host;


        if (realTransmitSdk) {
            host = "https://app.bank.example";
            name = "YOUR_PROD_TOKEN_NAME";
            key = "YOUR_PROD_API_TOKEN";
        } else if (qaTransmitSdk) {
            host = "https://qa.bank.example";
            name = "mobile_app_token";
            key = "YOUR_QA_API_TOKEN";
        } else {
            host = "http://demo.bank.example";
            name = "demo";
            key = "YOUR_DEMO_API_TOKEN";
        }

        // Initialize TS SDK
        TransmitSDK.setApplicationContext(this);
        // The context is given to the SDK before the instance is fetched; connection settings and
        // the transport provider are both set before initialize runs.
        TransmitSDKXm ts = TransmitSDK.getInstance();
        ts.setLogLevel(LogLevel.Off);
        SDKConnectionSettings connectionSettings = SDKConnectionSettings.create(host, agent, name, key);
        ts.setConnectionSettings(connectionSettings);
        DefaultTransportProvider.Builder transportBuilder = new DefaultTransportProvider.Builder();

        // Only the branch that chose the host adds pins, so the third host gets a transport with
        // no pinned hashes.
        if (realTransmitSdk) {
            for (int i = 0; i < sha256HashesProd.size(); i++) {
                String hashHost = host.substring(host.indexOf('/') + 2);
                transportBuilder.addPinnedHashes(hashHost, sha256HashesProd.get(i));
            }
        } else if (qaTransmitSdk) {
            for (int i = 0; i < sha256HashesQA.size(); i++) {
                String hashHost = host.substring(host.indexOf('/') + 2);
                transportBuilder.addPinnedHashes(hashHost, sha256HashesQA.get(i));
            }
        }

        // initialize below runs asynchronously and PushTokenListener receives its outcome, so the
        // SDK is not necessarily ready when this method returns.
        ts.setTransportProvider(transportBuilder.build());

        // Initialize TS SDK (async)
        ts.initialize().addListener(new PushTokenListener(this));
    }

    public void setPinEnabled(boolean value) {
        pinEnabled = value;
    }

    public LocationTracker getDataStore() {
        return dataStore;
    }

    public void setLocked(boolean value) {
        locked = value;
    }

    public AppSession getNotificationManager() {
        return notificationManager;
    }

    public void setInForeground(boolean foregroundFlag) {
        inForeground = foregroundFlag;
    }

    public PreferencesStore getAuthManager() {
        return authManager;
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    public FibiNetworkManager getSession() {
        return session;
    }

    public AccountFaqHolder getTracker() {
        return tracker;
    }

    public void setTimedOut(boolean value) {
        timedOut = value;
    }

    public FibiNetworkManager getNetworkManager() {
        return networkManager;
    }

    /**
     * The accessors below are the ones above under the other names their callers use.
     */
    public FibiNetworkManager getRequestManager() {
        return session;
    }

    public PreferencesStore getPreferences() {
        return authManager;
    }

    public static FibiApplication getAppContext() {
        return instance;
    }

    public AppSession getAppSession() {
        return notificationManager;
    }

    /**
     * Runs only on the first call: it loads every persisted store, then checks the session's
     * stored deadline. A value of -1 means no deadline; otherwise a deadline at or before now, for
     * example 1000 against a clock of 2000, resets the deadline and sets timedOut, which
     * isTimedOut then reports.
     */
    public final void checkSessionTimeout() {
        if (initStarted) {
            return;
        }
        initStarted = true;
        loadPreferences();

        if (session.getTimeoutMillis() != -1 && session.getTimeoutMillis() <= System.currentTimeMillis()) {
            String message = "********************** FibiApplication timeout found: getTimeoutTimeMillis = "
                    + session.getTimeoutMillis() + "current = " + System.currentTimeMillis();
            session.resetTimeout();
            timedOut = true;
        }
    }

    /**
     * Order matters here: instance is set before LocationTracker is built from it, session exists
     * before its environment is read, and the SDK and base URL are both configured from that one
     * environment value.
     */
    public final void initServices() {
        // Installed first, so an exception thrown by any later step here reaches
        // CrashRedirectHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashRedirectHandler(this));
        instance = this;
        appContext = this;
        session = new FibiNetworkManager(getApplicationContext());
        dataRepository = new FibiDataRepository();
        authManager = new PreferencesStore(this);
        networkManager = session;
        dataStore = new LocationTracker(instance);

        // Lets any component end the session by broadcasting this action.
        registerReceiver(new LogoutReceiver(), new IntentFilter("fibi.intent.action.LOGOUT_ACTIVITY"));
        FibiNetworkManager.Environment environment = session.getEnvironment();
        initTransmitSdk(environment);
        configureServerUrl(environment);
        persistables.add(session);
        persistables.add(dataRepository);
        // Watches activity creation to run checkSessionTimeout when an activity is rebuilt from
        // saved state.
        registerActivityLifecycleCallbacks(new AppMemoryCallbacks());
        initSecurityProvider();
        FirebaseApp.initializeApp(this);
    }

    /**
     * Asks Play services to update the platform security provider; when Play services is
     * repairable the user gets a system notification, and when it is unavailable startup continues
     * with the existing provider.
     */
    public final void initSecurityProvider() {
        try {
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException e) {
            GoogleApiAvailability.getInstance().showErrorNotification(this, e.getConnectionStatusCode());
        } catch (GooglePlayServicesNotAvailableException e) {
            // Ignored.
        }
    }

    public boolean isSessionActive() {
        return sessionActive;
    }

    public boolean isPinEnabled() {
        return pinEnabled;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isInForeground() {
        return inForeground;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initNotifications runs after initServices, so notificationManager is the last entry in
        // persistables.
        initServices();
        initNotifications();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        savePreferences();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        String message = "********************** FibiApplication.onTrimMemory(level: " + level + ")";
        // State is saved when the UI goes to the background and when the process is among the
        // first to be killed, so the values loadPreferences later reads are those from the latest
        // such trim.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            savePreferences();
        }
        if (level == TRIM_MEMORY_COMPLETE) {
            savePreferences();
        }
    }

    public boolean needsRefresh() {

        return needsRefresh;
    }

    /**
     * notificationManager joins persistables here, so it is saved and loaded along with the other
     * stores.
     */
    public final void initNotifications() {
        notificationManager = new AppSession(getApplicationContext());
        tracker = new AccountFaqHolder();
        persistables.add(notificationManager);
    }

    /**
     * Each store reads its own keys from the default SharedPreferences, in list order.
     */
    public final void loadPreferences() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(instance);
        Iterator it = persistables.iterator();
        while (it.hasNext()) {
            ((PreferenceStore) it.next()).loadFrom(prefs);
        }
    }

    /**
     * Clears the session's client id, scheduled logout, deadline and Transmit token, plus the
     * repository's selected account and login data, and resets timedOut so the next login starts
     * from a cleared state.
     */
    public void logout() {
        timedOut = false;
        getSession().clearClientId();
        getSession().cancelScheduledLogout();
        getSession().resetTimeout();
        getSession().setTransmitToken(null);
        getDataRepository().selectAccountByNumber(null);
        getDataRepository().setLoginData(null);
    }

    /**
     * All stores write into one editor and commit writes it synchronously, so the save has
     * finished when this method returns, even during a memory trim.
     */
    public final void savePreferences() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(instance).edit();
        Iterator it = persistables.iterator();
        while (it.hasNext()) {
            ((PreferenceStore) it.next()).saveTo(editor);
        }
        editor.commit();
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    /**
     * Handles the logout broadcast by clearing the session deadline and marking the app as timed
     * out; the action check ignores any other action delivered to it.
     */
    public class LogoutReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("fibi.intent.action.LOGOUT_ACTIVITY")) {
                FibiApplication.getSession(FibiApplication.this).resetTimeout();
                setTimedOut(FibiApplication.this, true);
            }
        }
    }

    /**
     * Contract for entries in persistables: loadFrom reads their state from preferences, and
     * saveTo writes it into an editor that savePreferences commits.
     */
    public interface PreferenceStore {
        void loadFrom(SharedPreferences preferences);

        void saveTo(SharedPreferences.Editor editor);
    }

    /**
     * Runs checkSessionTimeout when the system rebuilds an activity from saved state, as happens
     * after the process was killed and restored.
     */
    private class AppMemoryCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            String message = "********************** FibiApplication.AppMemoryActivityLifecycleCallback.onActivityCreated(activity:" + activity + ", savedInstanceState: " + savedInstanceState + ")";
            // A null bundle means a fresh start, so the check runs only for rebuilt activities,
            // and initStarted limits it to one run per process.
            if (savedInstanceState != null) {
                checkSessionTimeout(FibiApplication.this);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            String message = "********************** FibiApplication.AppMemoryActivityLifecycleCallback.onActivitySaveInstanceState(activity:" + activity + ", outState: " + outState + ")";
            // The callback removes itself at the first saved state, so activities created after
            // that are no longer checked here.
            unregisterActivityLifecycleCallbacks(this);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

}
