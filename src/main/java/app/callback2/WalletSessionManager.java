/*
 * Tracks a wallet's lifecycle state (UNINITIALIZED, LOCKED, UNLOCKED, ACTIVE and others) as an
 * integer code in shared preferences, and drives transitions such as reset, lock, unlock and
 * release under one static lock. Static methods read and write that state; instance methods start
 * an onboarding, refresh, lock or unlock session for one listener. Only one onboarding session
 * runs at a time: callers arriving while one is in flight are queued in a static list and notified
 * once it ends or its owner releases. Strings are unpacked at runtime through decodeString with a
 * copy of keyTable.
 */
package app.callback2;

import android.content.Context;
import android.content.SharedPreferences;

import fr.welvivik.sdk.WalletLockReason;
import fr.welvivik.sdk.exception.WalletValidationErrorCode;
import fr.welvivik.sdk.exception.WalletValidationException;

import app.payment.mapping.WalletSyncer;
import app.keystore.OnboardingController;
import app.jobs2.AccountInfo;
import app.error.WalletCore;
import app.error.TimestampStore;
import app.session2.SessionStore;
import app.crypto3.ScmCipher;
import app.crypto3.IntegrityChecker;
import app.auth.AuthMethodCache;
import app.strings3.AppStrings;
import app.request2.ResponseCache;
import app.identity.PushDispatcher;
import app.context.AppContext;
import app.payment.TimeoutManager;
import app.fetch.SharedSettingsProvider;
import app.lifecycle.ServiceLocator;
import app.checkout.CheckoutManager;
import app.wallet.lock.WalletLockHandler;
import app.location4.LocationTracker;
import app.location4.TrackerCallback;
import app.sync2.RefreshMode;
import app.sync2.LocationReporter;
import app.request3.PageLoader;
import app.request3.ClientConfig;
import app.request3.ResultStatus;

import lib.text.cipher.CharCipher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class WalletSessionManager {
    /**
     * Static monitor that serializes every state transition and every access to awaitingCallback
     * and pendingCallbacks across all instances.
     */
    public static final Object lock;
    /**
     * True while an onboarding session opened by openSession is in flight; startSession then
     * queues its listener instead of starting another session.
     */
    public static boolean awaitingCallback;
    /**
     * Only read here: when true, startSession does no work and reports through the listener with
     * the loader left untouched.
     */
    public static boolean closing;
    /**
     * Listeners waiting on the single in-flight session, shared by all instances; the first
     * constructor creates it and later ones reuse it.
     */
    public static List<ResultListener> pendingCallbacks;
    public Context appContext;
    public WalletCore repository;
    public ResultListener callback;
    public OnboardingController sessionTask;
    /**
     * Marks this instance as owner of the in-flight session, so its release either cancels the
     * session or hands the result on to a queued listener.
     */
    public boolean pendingRelease;
    public LocationTracker unlockSession;
    public WalletLockHandler lockSession;
    public LocationReporter refreshSession;
    /**
     * Two shared counters rewritten by most methods, each result reduced modulo 128.
     */
    public static int opCounter;
    public static int opCounterPrev;
    /**
     * Key material passed to CharCipher.decipher; decodeString hands over a copy, never this
     * array.
     */
    public static int[] keyTable;

    static {
        // With opCounter at 0, n is (0 & 13) + (0 | 13) = 13, so opCounterPrev starts at 13.
        opCounter = 0;
        opCounterPrev = 1;
        keyTable = new int[]{};
        lock = new Object();
        awaitingCallback = false;
        int n = (opCounter & 13) + (opCounter | 13);
        opCounterPrev = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
    }

    public WalletSessionManager(Context context, ResultListener resultListener) {
        Object object = lock;
        synchronized (object) {
            // Rejected under the lock, before any field is set, so a failed construction leaves
            // the shared list untouched.
            if (context == null) {
                throw new IllegalArgumentException(WalletSessionManager.decodeString(new int[]{}, 22).intern());
            }
            this.appContext = context;
            this.repository = WalletCore.getInstance();
            this.callback = resultListener;
            // Created once and then shared, so listeners queued through earlier instances survive
            // later constructions.
            if (pendingCallbacks == null) {
                pendingCallbacks = new ArrayList<ResultListener>();
            }
            return;
        }
    }

    /**
     * Loads the wallet before an operation runs on it, when it is not loaded yet.
     */
    public static void update(WalletCore wallet, Context context) {
        // Loads the wallet only once; a second call sees isInitialized true and does nothing.
        if (!wallet.isInitialized()) {
            wallet.init(context);
        }
    }

    public static boolean isSetUp(Context context) {
        Object object = lock;
        synchronized (object) {
            // Any stored code other than UNINITIALIZED counts as set up, including LOCKED.
            return WalletSessionManager.getState(context) != DispatchAction.UNINITIALIZED;
        }
    }

    public static boolean tryRelease(Context context, boolean notifySyncer) {
        Object object = lock;
        synchronized (object) {
            DispatchAction dispatchAction = WalletSessionManager.getState(context);
            // Only LOCKED moves to UNLOCKED and returns true; every other state is left as is and
            // returns false, so a second call after success returns false.
            switch (dispatchAction) {
                case LOCKED: {
                    WalletSessionManager.storeState(context, DispatchAction.UNLOCKED);
                    if (!notifySyncer) break;
                    // The syncer hears about the cancel only when the caller asks and a transition
                    // really happened.
                    ServiceLocator.getInstance().getSyncer().markCancel();
                    break;
                }
                default: {
                    return false;
                }
            }
            return true;
        }
    }

    public static void reset(Context context) {
        Object object = lock;
        synchronized (object) {
            // The in-memory ready flag drops before any stored data is touched, so a concurrent
            // isReady check fails instead of reading half-wiped data.
            WalletCore.getInstance().setReady(false);
            SessionStore.resetFlag();
            // LOCKED then UNINITIALIZED is written with synchronous commits, so the state that
            // persists is UNINITIALIZED and later getState calls report the wallet as not set up.
            WalletSessionManager.storeState(context, DispatchAction.LOCKED);
            WalletSessionManager.storeState(context, DispatchAction.UNINITIALIZED);
            WalletCore.getInstance().wipe(context);
            int n = TimestampStore.flowSeed + 74 - 1;
            TimestampStore.flowState = n % 128;
            // Clearing the stored timestamp means the next timestamp-based check starts from zero.
            TimestampStore.lastTimestamp = 0L;
            int n2 = TimestampStore.flowState + 115;
            TimestampStore.flowSeed = n2 % 128;
            if (n2 % 2 == 0) {
                int n3 = 44 / 0;
            }
            new ScmCipher(context).execute(15, 8, "", null, null, null, null);
            // Clears a whole preferences file, then deletes a database and a file under the app
            // data directory.
            context.getSharedPreferences(WalletSessionManager.decodeString(new int[]{}, 47).intern(), (int)0).edit().clear().commit();
            context.deleteDatabase(WalletSessionManager.decodeString(new int[]{}, 16).intern());
            String dataDir = context.getApplicationInfo().dataDir;
            new File(new File(dataDir), WalletSessionManager.decodeString(new int[]{}, 3).intern()).delete();
            // The syncer is told about the reset only after every local wipe step has run.
            ServiceLocator.getInstance().getSyncer().markInit();
            return;
        }
    }

    public static void lockWallet(Context context) {
        Object object = lock;
        synchronized (object) {
            DispatchAction dispatchAction = WalletSessionManager.getState(context);
            // UNINITIALIZED, LOCKED and UNLOCKED return untouched; only other states, such as
            // ACTIVE, fall to the default branch, which drops readiness, stores UNLOCKED and
            // resets card data, so calling it twice runs the work once.
            switch (dispatchAction) {
                case UNINITIALIZED: {
                    return;
                }
                case LOCKED: {
                    return;
                }
                case UNLOCKED: {
                    return;
                }
                default: {
                    WalletCore.getInstance().setReady(false);
                    SessionStore.resetFlag();
                    WalletSessionManager.storeState(context, DispatchAction.UNLOCKED);
                    WalletCore.getInstance().resetCardData(context);
                    new ScmCipher(context).execute(9, 8, "", null, null, null, null);
                    ServiceLocator.getInstance().getSyncer().markLoad();
                }
            }
            return;
        }
    }

    public static void lockWithReason(Context context, WalletLockReason walletLockReason, boolean release) {
        Object object = lock;
        synchronized (object) {
            DispatchAction dispatchAction = WalletSessionManager.getState(context);
            // With no wallet set up there is nothing to wipe, so only the reason (and, on request,
            // a release) is passed to the syncer.
            if (dispatchAction == DispatchAction.UNINITIALIZED) {
                WalletSyncer walletSyncer = ServiceLocator.getInstance().getSyncer();
                walletSyncer.setLockReason(walletLockReason);
                if (release) {
                    walletSyncer.markRelease();
                }
            } else {
                DispatchAction currentState = WalletSessionManager.getState(context);
                boolean newlyLocked = false;
                // Only a move into LOCKED records newlyLocked; an already locked wallet is wiped
                // again but the reason is not reported twice.
                if (currentState != DispatchAction.LOCKED) {
                    WalletCore.getInstance().setReady(false);
                    SessionStore.resetFlag();
                    WalletSessionManager.storeState(context, DispatchAction.LOCKED);
                    newlyLocked = true;
                }
                // The wipe and cipher call run on every locking call, whether or not the state
                // changed.
                WalletCore.getInstance().wipe(context);
                new ScmCipher(context).execute(8, 8, "", null, null, null, null);
                if (newlyLocked) {
                    WalletSyncer walletSyncer = ServiceLocator.getInstance().getSyncer();
                    walletSyncer.setLockReason(walletLockReason);
                    if (release) {
                        walletSyncer.markRelease();
                    }
                }
            }
            return;
        }
    }

    public static void markAuthenticated(Context context) {
        Object object = lock;
        synchronized (object) {
            // Overwrites any stored state, UNINITIALIZED included, with UNLOCKED and no checks.
            WalletSessionManager.storeState(context, DispatchAction.UNLOCKED);
            return;
        }
    }

    /**
     * Reads the stored integer and maps it through DispatchAction.fromCode; a missing key reads as
     * UNINITIALIZED's code, and a code that maps to null also ends in UNINITIALIZED.
     */
    public static DispatchAction getState(Context context) {
        DispatchAction dispatchAction;
        int n = opCounterPrev + 100 - 1;
        opCounter = n % 128;
        if (n % 2 == 0) {
            dispatchAction = DispatchAction.fromCode(context.getSharedPreferences(WalletSessionManager.decodeString(new int[]{}, 47).intern(), (int)0).getInt(WalletSessionManager.decodeString(new int[]{}, 2).intern(), DispatchAction.UNINITIALIZED.getCode()));
            if (dispatchAction != null) {
                int n2 = opCounterPrev + 39;
                opCounter = n2 % 128;
                return dispatchAction;
            }
        } else {
            dispatchAction = DispatchAction.fromCode(context.getSharedPreferences(WalletSessionManager.decodeString(new int[]{}, 40).intern(), (int)1).getInt(WalletSessionManager.decodeString(new int[]{}, 3).intern(), DispatchAction.UNINITIALIZED.getCode()));
            if (dispatchAction != null) {
                int n2 = opCounterPrev + 39;
                opCounter = n2 % 128;
                return dispatchAction;
            }
        }
        int n3 = (opCounter ^ 0x4F) + ((opCounter & 0x4F) << 1);
        opCounterPrev = n3 % 128;
        dispatchAction = DispatchAction.UNINITIALIZED;
        int n4 = opCounter + 7;
        opCounterPrev = n4 % 128;
        int n5 = opCounterPrev + 39;
        opCounter = n5 % 128;
        return dispatchAction;
    }

    public static void storeState(Context context, DispatchAction dispatchAction) {
        SharedPreferences.Editor editor;
        String key;
        int n = ((opCounter | 1) << 1) - (opCounter ^ 1);
        opCounterPrev = n % 128;
        if (n % 2 != 0) {
            editor = context.getSharedPreferences(WalletSessionManager.decodeString(new int[]{}, 47).intern(), (int)0).edit();
            key = WalletSessionManager.decodeString(new int[]{}, 2);
        } else {
            editor = context.getSharedPreferences(WalletSessionManager.decodeString(new int[]{}, 122).intern(), (int)0).edit();
            key = WalletSessionManager.decodeString(new int[]{}, 2);
        }
        // commit writes synchronously, so a getState right after this call sees the new code.
        editor.putInt(key.intern(), dispatchAction.getCode()).commit();
        int n2 = opCounter + 119;
        opCounterPrev = n2 % 128;
        if (n2 % 2 != 0) {
            return;
        }
        int n3 = 45 / 0;
    }

    /**
     * Clears the in-flight flag and always returns false.
     */
    public static boolean clearAwaiting() {
        int n = ((opCounter | 0x61) << 1) - (opCounter ^ 0x61);
        opCounterPrev = n % 128;
        awaitingCallback = false;
        int n2 = opCounter + 83;
        opCounterPrev = n2 % 128;
        return false;
    }

    /**
     * Drops this instance's ownership of the session and always returns false.
     */
    public static boolean clearPending(WalletSessionManager walletSessionManager) {
        int n = (opCounter ^ 0x5B) + ((opCounter & 0x5B) << 1);
        opCounterPrev = n % 128;
        walletSessionManager.pendingRelease = false;
        int n2 = ((opCounterPrev | 0x1D) << 1) - (opCounterPrev ^ 0x1D);
        opCounter = n2 % 128;
        return false;
    }

    /**
     * Returns the shared list itself, so callers modify the same queue that startSession and
     * release use.
     */
    public static List getPendingCallbacks() {
        int n = (opCounter ^ 5) + ((opCounter & 5) << 1);
        opCounterPrev = n % 128;
        // Callers holding the list should synchronize on the object getLock returns, the same
        // monitor the rest of this class uses.
        List<ResultListener> callbacks = pendingCallbacks;
        if (n % 2 == 0) {
            int n2 = 66 / 0;
        }
        return callbacks;
    }

    public static Object getLock() {
        int n = ((opCounter | 0x49) << 1) - (opCounter ^ 0x49);
        opCounterPrev = n % 128;
        Object object = lock;
        int n2 = opCounterPrev + 119;
        opCounter = n2 % 128;
        return object;
    }

    public static Context getContext(WalletSessionManager walletSessionManager) {
        int n = opCounterPrev + 75;
        opCounter = n % 128;
        Context context = walletSessionManager.appContext;
        int n2 = ((opCounterPrev | 0x17) << 1) - (opCounterPrev ^ 0x17);
        opCounter = n2 % 128;
        return context;
    }

    public static WalletCore getRepository(WalletSessionManager walletSessionManager) {
        // Refreshes the available authentication methods before handing out the wallet.
        new AuthMethodCache();
        AuthMethodCache.refreshMethods(walletSessionManager.appContext, walletSessionManager.repository);
        WalletCore walletManager2 = walletSessionManager.repository;
        int n = opCounterPrev + 8 - 1;
        opCounter = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return walletManager2;
    }

    public static void setupIfNeeded(WalletCore walletManager2, Context context) {
        int n = (opCounter & 0x6D) + (opCounter | 0x6D);
        opCounterPrev = n % 128;
        boolean initialized;
        if (n % 2 == 0) {
            initialized = walletManager2.isInitialized();
            int n2 = 44 / 0;
        } else {
            initialized = walletManager2.isInitialized();
        }
        if (!initialized) {
            int n3 = opCounter + 49;
            opCounterPrev = n3 % 128;
            walletManager2.init(context);
            int n4 = ((opCounterPrev | 0x3D) << 1) - (opCounterPrev ^ 0x3D);
            opCounter = n4 % 128;
        }
        int n5 = ((opCounterPrev | 0x45) << 1) - (opCounterPrev ^ 0x45);
        opCounter = n5 % 128;
        if (n5 % 2 != 0) {
            throw null;
        }
    }

    public final void startSession(ResponseCache responseCache, PushDispatcher pushDispatcher, AppContext.SessionFactory sessionFactory) {
        // Created before the lock so every exit path, including the closing case, has a loader to
        // report to the listener.
        PageLoader pageLoader = new PageLoader(ClientConfig.DEFAULT);
        Object object = lock;
        synchronized (object) {
            if (!closing) {
                // A session is already running: this listener joins the queue and returns without
                // calling back; it is answered when that session ends or its owner releases.
                if (awaitingCallback) {
                    pendingCallbacks.add(this.callback);
                    return;
                }
                DispatchAction dispatchAction = WalletSessionManager.getState(this.appContext);
                if (dispatchAction == DispatchAction.UNINITIALIZED) {
                    pageLoader.setStatus(ResultStatus.NOT_READY);
                } else {
                    // Every later check runs only when sending the token succeeds; otherwise the
                    // loader is reported as it is.
                    PushDispatcher.sendToken(pageLoader, this.appContext);
                    if (pageLoader.isSuccessful()) {
                        // A non-empty installed-apps list stops the flow and releases native
                        // resources before reporting INSTALLED_APPS.
                        if (!AppStrings.getInstalled(this.appContext).isEmpty()) {
                            AppStrings.getInstance();
                            new ScmCipher(this.appContext).releaseNative();
                            pageLoader.setStatus(ResultStatus.INSTALLED_APPS);
                        } else if (IntegrityChecker.isCacheValid(this.appContext)) {
                            WalletSessionManager.reset(this.appContext);
                            pageLoader.setStatus(ResultStatus.INTEGRITY_FAILED);
                        } else {
                            Feature feature = sessionFactory.createSession(dispatchAction);
                            AccountInfo accountInfo = sessionFactory.createConnection(this.appContext);
                            boolean available = sessionFactory.isAvailable();
                            ResultStatus status;
                            switch (dispatchAction) {
                                // Cannot be reached here, since UNINITIALIZED was handled above;
                                // kept so the switch covers it.
                                case UNINITIALIZED: {
                                    status = ResultStatus.NOT_READY;
                                    break;
                                }
                                case LOCKED: {
                                    // LOCKED and UNLOCKED open a restricted session only when the
                                    // feature is DISABLED or ENABLED; any other feature value
                                    // reports BUSY or PENDING.
                                    if (feature != Feature.DISABLED && feature != Feature.ENABLED) {
                                        status = ResultStatus.BUSY;
                                        break;
                                    }
                                    // openSession returns from here, so the listener is not called
                                    // back now; the session's dispatcher answers it later.
                                    this.openSession(responseCache, pushDispatcher, available, true, accountInfo, feature.equals((Object)Feature.ENABLED));
                                    return;
                                }
                                case UNLOCKED: {
                                    if (feature != Feature.DISABLED && feature != Feature.ENABLED) {
                                        status = ResultStatus.PENDING;
                                        break;
                                    }
                                    this.openSession(responseCache, pushDispatcher, available, true, accountInfo, feature.equals((Object)Feature.ENABLED));
                                    return;
                                }
                                case ACTIVE: {
                                    // ACTIVE opens an unrestricted session for any feature value.
                                    this.openSession(responseCache, pushDispatcher, available, false, accountInfo, feature.equals((Object)Feature.ENABLED));
                                    return;
                                }
                                default: {
                                    status = ResultStatus.INVALID_STATE;
                                    break;
                                }
                            }
                            pageLoader.setStatus(status);
                        }
                    }
                }
            }
        }
        // Runs after the synchronized block, so listener code never runs while holding the lock.
        if (this.callback != null) {
            if (pageLoader.isSuccessful()) {
                ResultListener resultListener = this.callback;
                new AuthMethodCache();
                // Refreshes the authentication methods so the listener gets the wallet with
                // current methods.
                AuthMethodCache.refreshMethods(this.appContext, this.repository);
                resultListener.onUpdate(this.repository, pageLoader);
                return;
            }
            this.callback.onCancel(pageLoader);
        }
    }

    public final void openSession(ResponseCache responseCache, PushDispatcher pushDispatcher, boolean available, boolean restricted, AccountInfo accountInfo, boolean enabled) {
        // Runs while startSession holds the lock; the dispatcher is bound to this instance so
        // completion comes back here.
        this.sessionTask = new OnboardingController(this.appContext, this.repository, new CallbackDispatcher(this), accountInfo);
        // Queue and flags are set before begin, so a completion raised during begin already finds
        // this listener and the flags set.
        pendingCallbacks.add(this.callback);
        awaitingCallback = true;
        this.pendingRelease = true;
        this.sessionTask.begin(responseCache, pushDispatcher, available, restricted, enabled);
        int n = (opCounter ^ 0x19) + ((opCounter & 0x19) << 1);
        opCounterPrev = n % 128;
    }

    public final void attachSession(OnboardingController onboardingController) {
        int n = opCounterPrev + 5;
        opCounter = n % 128;
        if (n % 2 != 0) {
            int n2 = 5 / 0;
        }
        // A null controller leaves ownership and the current task unchanged.
        if (onboardingController == null) {
            int n3 = opCounter + 7;
            opCounterPrev = n3 % 128;
            return;
        }
        // Adopts a controller that is already running and routes its completion here through a new
        // dispatcher.
        this.pendingRelease = true;
        this.sessionTask = onboardingController;
        onboardingController.attach(new CallbackDispatcher(this), this.appContext);
        int n4 = opCounter + 7;
        opCounterPrev = n4 % 128;
    }

    public final void startRefresh(LocationReporter.Listener listener) {
        // Each call replaces any earlier reporter without stopping it.
        this.refreshSession = new LocationReporter(this.appContext, listener, this.repository);
        this.refreshSession.applyConfig(RefreshMode.DEFAULT);
        int n = opCounterPrev + 70 - 1;
        opCounter = n % 128;
        if (n % 2 == 0) return;
        throw null;
    }

    public final void startLock(WalletLockHandler.Callback callback2, WalletLockReason walletLockReason) {
        try {
            int n = ((opCounterPrev | 0x2B) << 1) - (opCounterPrev ^ 0x2B);
            opCounter = n % 128;
            // Both start methods need a ready wallet; otherwise they throw
            // WalletValidationException with WrongState, before creating any handler.
            boolean ready = this.repository.isReady();
            if (n % 2 != 0) {
                throw null;
            }
            if (!ready) throw new WalletValidationException(WalletValidationErrorCode.WrongState, WalletSessionManager.decodeString(new int[]{}, 6).intern(), WalletSessionManager.decodeString(new int[]{}, 42).intern());
            this.lockSession = new WalletLockHandler(this.appContext, callback2, this.repository);
            this.lockSession.applyLockReason(walletLockReason);
            int n2 = (opCounterPrev ^ 0x51) + ((opCounterPrev & 0x51) << 1);
            opCounter = n2 % 128;
        }
        catch (Throwable throwable) {
            // Rethrows whatever was caught, checked exceptions included, as is, so the method
            // needs no throws clause.
            throw WalletSessionManager.<RuntimeException>rethrow(throwable);
        }
    }

    public final void startUnlock(TrackerCallback trackerCallback) {
        try {
            int n = opCounter + 37;
            opCounterPrev = n % 128;
            // Same readiness rule as startLock; the tracker is created and started only for a
            // ready wallet.
            if (!this.repository.isReady()) throw new WalletValidationException(WalletValidationErrorCode.WrongState, WalletSessionManager.decodeString(new int[]{}, 6).intern(), WalletSessionManager.decodeString(new int[]{}, 42).intern());
            this.unlockSession = new LocationTracker(this.appContext, trackerCallback, this.repository);
            this.unlockSession.start();
            int n2 = opCounter + 93;
            opCounterPrev = n2 % 128;
            if (n2 % 2 != 0) return;
            throw null;
        }
        catch (Throwable throwable) {
            throw WalletSessionManager.<RuntimeException>rethrow(throwable);
        }
    }

    public final void initServices() {
        // Starts shared settings, cancels the pending timeout and resets the checkout transaction,
        // in that order.
        new SharedSettingsProvider().getShared().start();
        TimeoutManager.getInstance().cancel();
        CheckoutManager.getInstance().resetTransaction(this.appContext, false);
        int n = (opCounter ^ 0x3B) + ((opCounter & 0x3B) << 1);
        opCounterPrev = n % 128;
        if (!(n % 2 == 0)) return;
        throw null;
    }

    public final void release() {
        ResultListener resultListener;
        // Captured before the lock because the owner branch nulls sessionTask; the captured task
        // is what the chosen listener receives.
        OnboardingController task = this.sessionTask;
        Object object = lock;
        synchronized (object) {
            // Removing first means this instance's own listener is never picked as the one to
            // notify.
            pendingCallbacks.remove(this.callback);
            if (awaitingCallback && this.pendingRelease) {
                // Another listener is waiting, so the session keeps running and awaitingCallback
                // stays true; the first queued listener is told through onError.
                if (!pendingCallbacks.isEmpty()) {
                    resultListener = pendingCallbacks.iterator().next();
                } else {
                    if (this.sessionTask != null) {
                        // Nobody else waits: the session is cancelled and the in-flight flag
                        // cleared, so the next startSession can open a new one.
                        this.sessionTask.cancel();
                    }
                    awaitingCallback = false;
                    resultListener = null;
                }
                this.pendingRelease = false;
                this.sessionTask = null;
                this.callback = null;
            } else {
                resultListener = null;
            }
            // Lock and unlock handlers stop whether or not this instance owned the onboarding
            // session.
            if (this.unlockSession != null) {
                this.unlockSession.stop();
            }
            if (this.lockSession != null) {
                this.lockSession.stop();
            }
        }
        if (resultListener != null) {
            // Runs outside the lock so the notified listener can call back into this class, for
            // example startSession, without deadlocking.
            resultListener.onError(task);
        }
    }

    public static String decodeString(int[] encoded, int length) {
        int n = opCounterPrev + 13;
        opCounter = n % 128;
        char[] block = new char[4];
        // Each int carries two 16-bit chars, high half first: 0x00410042 yields 0x0041 then 0x0042
        // before deciphering.
        char[] chars = new char[encoded.length << 1];
        // decipher gets a copy, so anything it writes into the key leaves keyTable unchanged for
        // the next call.
        int[] key = (int[])keyTable.clone();
        int n2 = opCounter + 55;
        opCounterPrev = n2 % 128;
        int index = 0;
        // Consumes ints in pairs, so encoded must have even length, or reading index + 1 throws
        // ArrayIndexOutOfBoundsException.
        while (index < encoded.length) {
            int n3 = opCounter + 87;
            opCounterPrev = n3 % 128;
            block[0] = (char)(encoded[index] >> 16);
            block[1] = (char)encoded[index];
            block[2] = (char)(encoded[index + 1] >> 16);
            block[3] = (char)encoded[index + 1];
            // Deciphers four chars at a time and copies them to position index * 2, so the ints at
            // 2 and 3 fill chars 4 to 7.
            CharCipher.decipher(block, key, false);
            int offset = index << 1;
            chars[offset] = block[0];
            chars[offset + 1] = block[1];
            chars[offset + 2] = block[2];
            chars[offset + 3] = block[3];
            index += 2;
        }
        // Keeps only the first length chars; a length above chars.length throws
        // IndexOutOfBoundsException.
        return new String(chars, 0, length);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable travels unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler
        // treats the path as ending.
        throw (T) thrown;
    }
}
