/*
 * Bridges the application-facing wallet API to internal session, authentication and method
 * managers, and turns their asynchronous results into calls on a WalletManagerCallback. The order
 * is fixed: construct with a context, call updateCredentials or activateWithDefaults to create the
 * session manager, then wait for onUpdate, which sets initialized, creates the authentication and
 * method managers, may set the preferred NFC payment service, and reports the connection. Public
 * operations check that the manager they need exists, turn credentials into an ActionRequest and
 * then a ResponseCache through a CookieStore, and hand them to that manager. The success and error
 * callbacks forward an AsyncRequestCode to the listener, and session-ending outcomes first run
 * cleanUpServices, which undoes the NFC preference, saves session data and drops all three
 * managers. The static busy flag is shared by every instance.
 */
package app.payment.mapping;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Build;

import androidx.lifecycle.LiveData;

import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.WelvivikErrorCode;
import fr.welvivik.sdk.AsyncRequestCode;
import fr.welvivik.sdk.Wallet;
import fr.welvivik.sdk.WalletLockReason;
import fr.welvivik.sdk.WalletManagerCallback;
import fr.welvivik.sdk.authentication.CustomerAuthenticationCredentials;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethodType;
import fr.welvivik.sdk.authentication.CustomerCredentialsRequiredReason;
import fr.welvivik.sdk.exception.WalletValidationErrorCode;
import fr.welvivik.sdk.exception.WalletValidationException;
import fr.welvivik.sdk.transaction.checkout.CheckoutTransaction;
import fr.welvivik.sdk.transaction.hce.HceTransaction;

import app.session5.ActionRequest;
import app.session5.ActionResult;
import app.auth.CipherMode;
import app.auth.request.AuthenticationRequestFactory;
import app.request2.ResponseCache;
import app.checkout.CheckoutManager;
import net.melbetec.CookieStore;
import app.events.WalletListener;
import app.json.DeviceInfo;
import app.json.LogFormatter;
import app.json.AppHelper;
import app.errors.ErrorChecker;
import app.fetch.SharedSettingsProvider;
import app.hce.HceSession;
import app.hce.HceTransactionHandler;
import app.callback2.ResultListener;
import app.wallet.session.SessionHandle;
import app.wallet.session.WalletSdk;
import app.keystore.OnboardingController;
import app.codec3.Category;
import app.prompt.state.CredentialsRequest;
import app.identity.PushDispatcher;
import app.report.EventReporter;
import app.request3.PageLoader;
import app.request3.ResultStatus;
import app.location4.TrackerCallback;
import app.callback2.WalletSessionManager;
import protocol.state.CallbackStatus;
import app.prefs2.JsonPrefsStore;
import app.sync2.CleanupTask;
import app.sync2.LocationReporter;
import app.transactions2.HistoryViewModel;
import app.transactions2.RefundViewModel;
import app.error.ApplicationHolder;
import app.error.WalletCore;
import app.wallet.lock.WalletLockHandler;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

/**
 * The wallet manager implementation.
 */
public final class WalletController implements LocationReporter.Listener, WalletLockHandler.Callback,
        app.callback.ResultListener, ResultListener, WalletListener,
        TrackerCallback, SessionHandle {

    /**
     * Encoded characters of the strings used by this class.
     */
    public static char[] stringData;

    /**
     * Key used to decode {@link #stringData}.
     */
    public static long stringKey;

    /**
     * When set, the preferred NFC payment service is left untouched.
     */
    public static final AtomicBoolean busy = new AtomicBoolean(false);

    /**
     * Counters the helper tasks stir; their parity picks some branches.
     */
    public static int opCounter;
    public static int opIndex;

    static {
        // Sized to cover every slice that decode reads: the slices are contiguous, and the last
        // one starts at 481 with length 80, ending exactly at 561.
        char[] chars = new char[561];
        try {
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 561);
        } catch (UnsupportedEncodingException ex) {
            // A static initializer cannot throw a checked exception, so the encoding failure is
            // rethrown unchecked. ISO-8859-1 is a charset every Java runtime must support.
            throw new IllegalStateException(ex);
        }
        stringData = chars;
        // Used by decode, where it is multiplied by the character index, so the first character of
        // each slice is affected only by the per-string key.
        stringKey = -4035556295869615704L;
    }

    /**
     * The Android context.
     */
    public Context context;

    /**
     * The wallet connection listener.
     */
    public WalletManagerCallback callback;

    /**
     * The user-defined object for the wallet connection listener.
     */
    public Object callbackData;

    /**
     * The wallet session manager.
     */
    public WalletSessionManager lockManager;

    /**
     * The customer authentication manager.
     */
    public app.events.CustomerAuthManager authManager;

    /**
     * The authentication method manager.
     */
    public WalletSdk methodManager;

    /**
     * To know if the internal service subroutines have been initialized.
     */
    public boolean initialized;

    /**
     * Creates a new instance.
     *
     * @param context  The Android context.
     * @param callback The wallet connection listener.
     * @param data     The user-defined object for the wallet connection listener.
     * @throws WalletValidationException Thrown if validation fails.
     */
    public WalletController(Context context, WalletManagerCallback callback, Object data)
            throws WalletValidationException {
        // Only the context is mandatory. The callback and its data may be null, because every
        // notification site below checks the callback before using it.
        if (context == null) {
            throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decode(0, '\u5e9c', 7).intern());
        }
        this.context = context;
        this.callback = callback;
        this.callbackData = data;
    }

    /**
     * Returns payment transactions.
     *
     * @param application The application.
     * @return The transactions.
     */
    public static LiveData<List<HceTransaction>> hceTransactionsLiveData(
            Application application, int walletPublicKey) {
        // Builds a new view model on each call, so each caller gets its own LiveData. The wallet
        // key is passed through unchanged.
        return new RefundViewModel(application, walletPublicKey).fetchTransactions();
    }

    /**
     * Returns the wallet connection listener of the given instance.
     *
     * @param controller The instance.
     * @return The listener.
     */
    public static WalletManagerCallback getCallback(WalletController controller) {
        // Returns null after release(), which clears the callback.
        return controller.callback;
    }

    /**
     * Decodes a string from {@link #stringData}.
     *
     * @param offset The index of the first encoded character.
     * @param key    The per-string key.
     * @param length The number of characters.
     * @return The decoded string.
     */
    public static String decode(int offset, char key, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Multiplication binds tighter than XOR, so this is stored ^ (i * stringKey) ^ key,
            // computed in long and cut to the low 16 bits by the cast. For i = 0 the middle term
            // is 0, so the first character is just the stored character XOR key.
            chars[i] = (char) (stringData[offset + i] ^ i * stringKey ^ key);
        }
        return new String(chars);
    }

    /**
     * Returns checkout transactions.
     *
     * @param application The application.
     * @return The transactions.
     */
    public static LiveData<List<CheckoutTransaction>> checkoutTransactionsLiveData(
            Application application, int walletPublicKey) {
        // Like the payment list above, a new view model is built for every call.
        return new HistoryViewModel(application, walletPublicKey).fetchTransactions();
    }

    /**
     * Stops the preferred NFC payment service from being set or unset by this class.
     */
    public static void disableNfcServicePreference() {
        // Nothing in this class sets the flag back to false, so from now on onUpdate and
        // cleanUpServices skip the NFC preference for every instance.
        busy.set(true);
    }

    /**
     * Locks the wallet for the given reason.
     * Only {@link WalletLockReason#StopService} and {@link WalletLockReason#FraudulentUseSuspected} are accepted.
     *
     * @param walletLockReason (mandatory) The lock reason.
     * @throws WalletValidationException Thrown if validation fails.
     */
    public final void lockWallet(WalletLockReason walletLockReason) throws WalletValidationException {
        // A null reason and an unsupported reason both report the message slice at offset 135.
        if (walletLockReason == null)
            throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decode(135, '\u0162', 16).intern());
        // The session manager is created only by updateCredentials and is nulled by
        // cleanUpServices, so locking needs a started, not yet cleaned-up session.
        if (this.lockManager == null)
            throw new WalletValidationException(WalletValidationErrorCode.WrongState, decode(7, '\u9efd', 13).intern(), decode(20, '\0', 31).intern());
        // Both accepted reasons take the same call and pass the reason along. Any other enum value
        // falls to the default branch and fails with InvalidFormat.
        switch (walletLockReason) {
            case StopService:
                this.lockManager.startLock(this, walletLockReason);
                break;
            case FraudulentUseSuspected:
                this.lockManager.startLock(this, walletLockReason);
                break;
            default:
                throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat, decode(135, '\u0162', 16).intern());
        }
    }

    /**
     * Authenticates the customer.
     *
     * @param authenticationCredentials The credentials.
     * @throws WalletValidationException Thrown if validation fails.
     */
    public final void authenticateCustomer(CustomerAuthenticationCredentials authenticationCredentials) throws WalletValidationException {
        // The authentication manager exists only between onUpdate and the next cleanUpServices.
        // Outside that window this fails with WrongState.
        if (this.authManager == null)
            throw new WalletValidationException(WalletValidationErrorCode.WrongState, decode(7, '\u9efd', 13).intern(), decode(20, '\0', 31).intern());
        new AuthenticationRequestFactory();
        ActionRequest actionRequest = AuthenticationRequestFactory.createRequest(authenticationCredentials);
        ResponseCache responseCache = null;
        // When the factory yields no request, responseCache stays null and the manager still runs
        // with null. No validation error is raised for missing credentials here.
        if (actionRequest != null) {
            CookieStore cookieStore = new CookieStore();
            cookieStore.store(this.context, actionRequest, null);
            responseCache = cookieStore.getCache();
        }
        this.authManager.execute(responseCache);
    }

    /**
     * Changes the customer credentials.
     *
     * @param currentAuthenticationCredentials   The current credentials.
     * @param alternateAuthenticationCredentials (mandatory) The new credentials.
     * @throws WalletValidationException Thrown if validation fails.
     */
    public final void changeCustomerCredentials(CustomerAuthenticationCredentials currentAuthenticationCredentials,
                                                CustomerAuthenticationCredentials alternateAuthenticationCredentials) throws WalletValidationException {
        if (this.authManager == null)
            throw new WalletValidationException(WalletValidationErrorCode.WrongState, decode(7, '\u9efd', 13).intern(), decode(20, '\0', 31).intern());
        new AuthenticationRequestFactory();
        ActionRequest actionRequest1 = AuthenticationRequestFactory.createRequest(currentAuthenticationCredentials);
        ActionRequest actionRequest2 = AuthenticationRequestFactory.createRequest(alternateAuthenticationCredentials);
        ResponseCache responseCache = null;
        // The current credentials are optional. Without a request, the manager receives a null
        // cache.
        if (actionRequest1 != null) {
            CookieStore cookieStore = new CookieStore();
            cookieStore.store(this.context, actionRequest1, null);
            responseCache = cookieStore.getCache();
        }
        // The new credentials are mandatory, but this check comes after the store call for the
        // current credentials has already run.
        if (actionRequest2 == null)
            throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decode(51, '\0', 33).intern());
        // The new credentials travel as a PushDispatcher, separately from the cache that holds the
        // current ones.
        PushDispatcher pushDispatcher = new PushDispatcher(actionRequest2);
        this.authManager.executeWith(responseCache, pushDispatcher);
    }

    /**
     * Authenticates the customer using a specific authentication method.
     *
     * @param authenticationMethodType (mandatory) The type of authentication method.
     * @throws WalletValidationException Thrown if validation fails.
     */
    public final void authenticateWithMethod(CustomerAuthenticationMethodType authenticationMethodType,
                                             CustomerAuthenticationCredentials customerAuthenticationCredentials) throws WalletValidationException {
        // The manager check comes first, so a controller that is not connected reports WrongState
        // even when the method type is also null.
        if (this.methodManager == null)
            throw new WalletValidationException(WalletValidationErrorCode.WrongState, decode(7, '\u9efd', 13).intern(), decode(20, '\0', 31).intern());
        if (authenticationMethodType == null)
            throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decode(84, '\u1eb7', 28).intern());
        new AuthenticationRequestFactory();
        ActionRequest actionRequest = AuthenticationRequestFactory.createRequest(customerAuthenticationCredentials);
        ResponseCache responseCache = null;
        if (actionRequest != null) {
            CookieStore cookieStore = new CookieStore();
            cookieStore.store(this.context, actionRequest, null);
            responseCache = cookieStore.getCache();
        }
        // Maps the public method type to the internal CipherMode that the method manager and the
        // local-authentication callbacks use.
        CipherMode cipherMode = CipherMode.fromType(authenticationMethodType);
        // The true flag is the only difference from synchronizeAuthenticationMethod, which passes
        // false with otherwise identical inputs.
        this.methodManager.connect(cipherMode, true, responseCache);
    }

    /**
     * Passes the credentials to the method manager with its flag cleared.
     *
     * @param authenticationMethodType (mandatory) The type of authentication method.
     * @throws WalletValidationException Thrown if validation fails.
     */
    public final void synchronizeAuthenticationMethod(CustomerAuthenticationMethodType authenticationMethodType,
                                                      CustomerAuthenticationCredentials customerAuthenticationCredentials) throws WalletValidationException {
        if (this.methodManager == null)
            throw new WalletValidationException(WalletValidationErrorCode.WrongState, decode(7, '\u9efd', 13).intern(), decode(20, '\0', 31).intern());
        if (authenticationMethodType == null)
            throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decode(84, '\u1eb7', 28).intern());
        new AuthenticationRequestFactory();
        ActionRequest actionRequest = AuthenticationRequestFactory.createRequest(customerAuthenticationCredentials);
        ResponseCache responseCache = null;
        if (actionRequest != null) {
            CookieStore cookieStore = new CookieStore();
            cookieStore.store(this.context, actionRequest, null);
            responseCache = cookieStore.getCache();
        }
        CipherMode cipherMode = CipherMode.fromType(authenticationMethodType);
        // Same path as authenticateWithMethod except for the false flag. The result is expected
        // through onSyncSuccess or onSyncError, which report SynchronizeAuthenticationMethod.
        this.methodManager.connect(cipherMode, false, responseCache);
    }

    /**
     * Starts a wallet session with the given credentials, creating the session manager if needed.
     *
     * @param currentAuthenticationCredentials   The current credentials.
     * @param alternateAuthenticationCredentials The alternated credentials.
     * @throws WalletValidationException Thrown if validation fails.
     */
    public final void updateCredentials(CustomerAuthenticationCredentials currentAuthenticationCredentials,
                                        CustomerAuthenticationCredentials alternateAuthenticationCredentials)
            throws WalletValidationException {
        // This is the only place the session manager is created. Later calls reuse it until
        // cleanUpServices nulls it, and this instance is registered as its listener.
        if (this.lockManager == null) this.lockManager = new WalletSessionManager(this.context, this);
        new AuthenticationRequestFactory();
        ActionRequest actionRequest1 = AuthenticationRequestFactory.createRequest(currentAuthenticationCredentials);
        ActionRequest actionRequest2 = AuthenticationRequestFactory.createRequest(alternateAuthenticationCredentials);
        ResponseCache responseCache = null;
        if (currentAuthenticationCredentials != null) {
            CookieStore cookieStore = new CookieStore();
            cookieStore.store(this.context, actionRequest1, null);
            responseCache = cookieStore.getCache();
        }
        PushDispatcher pushDispatcher = null;
        // Without new credentials the dispatcher stays null. activateWithDefaults relies on that,
        // with both credentials null.
        if (actionRequest2 != null) {
            pushDispatcher = new PushDispatcher(actionRequest2);
        }
        // A fresh ModeResolver is supplied for every session start. The outcome arrives later
        // through onUpdate, onComplete or onCancel.
        this.lockManager.startSession(responseCache, pushDispatcher, new ModeResolver());
    }

    /**
     * Passes the credentials to the customer authentication manager.
     *
     * @param authenticationMethodType (mandatory) The type of authentication method.
     * @throws WalletValidationException Thrown if validation fails.
     */
    public final void unlockWithCredentials(CustomerAuthenticationMethodType authenticationMethodType,
                                            CustomerAuthenticationCredentials customerAuthenticationCredentials) throws WalletValidationException {
        // Needs the authentication manager, unlike authenticateWithMethod, which needs the method
        // manager.
        if (this.authManager == null)
            throw new WalletValidationException(WalletValidationErrorCode.WrongState, decode(7, '\u9efd', 13).intern(), decode(20, '\0', 31).intern());
        if (authenticationMethodType == null)
            throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decode(84, '\u1eb7', 28).intern());
        CipherMode cipherMode = CipherMode.fromType(authenticationMethodType);
        new AuthenticationRequestFactory();
        ActionRequest actionRequest = AuthenticationRequestFactory.createRequest(customerAuthenticationCredentials);
        ResponseCache responseCache = null;
        if (actionRequest != null) {
            CookieStore cookieStore = new CookieStore();
            cookieStore.store(this.context, actionRequest, null);
            responseCache = cookieStore.getCache();
        }
        // Uses the alternate execution path of the authentication manager, whereas
        // authenticateCustomer calls execute with the same kind of cache.
        this.authManager.executeAlternate(responseCache);
    }

    /**
     * Starts a wallet session without credentials; validation errors are ignored.
     */
    public final void activateWithDefaults() {
        // With both credentials null, updateCredentials stores nothing and passes a null cache and
        // a null dispatcher to the session start.
        CustomerAuthenticationCredentials authenticationCredentials = null;
        try {
            // Validation failures are swallowed, so callers get no sign that the session did not
            // start.
            updateCredentials(authenticationCredentials, authenticationCredentials);
        } catch (WalletValidationException ex) {
            // Nothing to report to the caller.
        }
    }

    /**
     * Checks the given customer credentials.
     *
     * @param authenticationCredentials (mandatory) The credentials.
     * @return Returns true if the credentials are valid; otherwise returns false.
     * @throws WalletValidationException Thrown if validation fails.
     */
    public final boolean verifyCredentials(CustomerAuthenticationCredentials authenticationCredentials) throws WalletValidationException {
        // Uses the initialized flag rather than a manager reference. The flag is set in onUpdate
        // and cleared in cleanUpServices.
        if (!this.initialized)
            throw new WalletValidationException(WalletValidationErrorCode.WrongState, decode(7, '\u9efd', 13).intern(), decode(20, '\0', 31).intern());
        new AuthenticationRequestFactory();
        ActionRequest actionRequest = AuthenticationRequestFactory.createRequest(authenticationCredentials);

        boolean bool = false;

        // The request is built before this check, and a null request counts as missing
        // credentials.
        if (actionRequest == null)
            throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decode(51, '\0', 33).intern());
        // A synchronous check, unlike the other credential operations, which report back through
        // callbacks. This instance is passed along as the result listener.
        ActionResult result = (new SharedSettingsProvider()).fetch(this.context, actionRequest, this);

        // CONTINUE maps to true and INVALID to false. LOCKED throws Unknown, and any other result
        // throws WrongState, both with the message slice at offset 84.
        switch (result) {
            case CONTINUE:
                bool = true;
                break;
            case INVALID:
                bool = false;
                break;
            case LOCKED:
                throw new WalletValidationException(WalletValidationErrorCode.Unknown, decode(84, '\u1eb7', 28).intern());
            default:
                 throw new WalletValidationException(WalletValidationErrorCode.WrongState, decode(84, '\u1eb7', 28).intern());
        }

        // Reached only for CONTINUE or INVALID, since the other results throw first, so the
        // session refresh runs whether or not the credentials matched.
        HceSession.getInstance().refresh();

        return bool;
    }

    /**
     * Notifies the application when a wallet setting has been updated.
     */
    public final void notifySettingsUpdated() {
        // Fire-and-forget notification with no error path. It does nothing once release() has
        // cleared the callback.
        if (this.callback != null) {
            this.callback.onAsyncRequestSuccess(AsyncRequestCode.WalletSettingsUpdate, this.callbackData);
        }
    }

    /**
     * Registers this instance with the session manager.
     *
     * @throws WalletValidationException Thrown if validation fails.
     */
    public final void registerListener() throws WalletValidationException {
        // Requires a completed onUpdate. The session manager then starts an unlock with this
        // instance as listener.
        if (!initialized) throw new WalletValidationException(WalletValidationErrorCode.WrongState, decode(7, '\u9efd', 13).intern(), decode(20, '\0', 31).intern());
        this.lockManager.startUnlock(this);
    }

    /**
     * Starts a checkout from the given payload.
     *
     * @param payload The payload.
     * @throws WalletValidationException Thrown if validation fails.
     */
    public final void handleRawPayload(String payload) throws WalletValidationException {
        // A null payload reports the same message slice as a missing method type.
        if (payload == null)
            throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decode(84, '\u1eb7', 28).intern());
        String json;
        try {
            // The payload is parsed and re-serialized, so the checkout manager always receives
            // JSON produced by Category. Parse or JSON errors become InvalidFormat.
            Category fmt = new Category();
            fmt.parse(payload);
            json = fmt.serialize();
        } catch (ParseException | JSONException e) {
            throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat, decode(112, '\0', 23).intern());
        }
        // The same context is used both to begin the checkout and to send the object that
        // beginCheckout returns.
        CheckoutManager.getInstance().beginCheckout(this.context, json).send(this.context);
    }

    /**
     * Deletes the wallet through the session manager, or through a background task when there is none.
     */
    public final void synchronizeWallet() {
        // When a session manager exists, it handles the work and returns early, and the background
        // task is never started.
        if (this.lockManager != null) {
            this.lockManager.startRefresh(this);
            return;
        }
        // Without a session manager, a CleanupTask runs with a DeleteCallbackTask that holds this
        // instance, so its result can come back to this controller.
        new CleanupTask(this.context, new DeleteCallbackTask(this)).start();
    }

    /**
     * Disconnects the internal session.
     *
     * @throws WalletValidationException Thrown if validation fails.
     */
    public final void disconnect() throws WalletValidationException {
        // Needs a session manager, so it fails after cleanUpServices or before updateCredentials.
        if (this.lockManager == null)
            throw new WalletValidationException(WalletValidationErrorCode.WrongState, decode(7, '\u9efd', 13).intern(), decode(20, '\0', 31).intern());
        // The session manager is handled first. The shared HCE session is then reset, and pending
        // HCE transactions are marked cancelled.
        this.lockManager.initServices();
        HceSession.getInstance().reset();
        HceTransactionHandler.markCancelled();
    }

    /**
     * Dispatches resources to the garbage collector before the instance is removed.
     */
    public final void release() {
        // Must run before the context is cleared, because cleanUpServices reads the context for
        // the manifest lookup, the NFC preference and the session save.
        cleanUpServices();
        this.context = null;
        this.callback = null;
        this.callbackData = null;
    }

    /**
     * Check, synchronization and change successes leave the services running, unlike lock, logout
     * and delete, which clean up first.
     */
    public final void onCheckSuccess() {
        if (this.callback != null) {
            this.callback.onAsyncRequestSuccess(AsyncRequestCode.CheckCustomerCredentials, this.callbackData);
        }
    }

    /**
     * Reports invalid customer credentials to the application.
     */
    public final void onCheckFailed() {
        if (this.callback != null) {
            // Builds a fixed invalid-credentials result from a constant message instead of
            // deriving it from a loader, because no loader is available here.
            WelvivikResult welvivikResult = new WelvivikResult(WelvivikErrorCode.CustomerCredentialsInvalid, decode(303, '\0', 36).intern());
            WelvivikError welvivikError = new WelvivikError(welvivikResult);

            this.callback.onAsyncRequestError(AsyncRequestCode.CheckCustomerCredentials, welvivikError, this.callbackData);
        }
    }

    public final void onSyncSuccess() {
        if (this.callback != null) {
            this.callback.onAsyncRequestSuccess(AsyncRequestCode.SynchronizeAuthenticationMethod, this.callbackData);
        }
    }

    public final void onLockSuccess() {
        // Cleanup runs before the listener is told, so when the callback fires the managers are
        // already gone and initialized is false.
        cleanUpServices();

        if (this.callback != null) {
            this.callback.onAsyncRequestSuccess(AsyncRequestCode.Lock, this.callbackData);
        }
    }

    public final void onLogoutSuccess() {
        // A logout ends the session, so services are torn down before the success is reported.
        cleanUpServices();

        if (this.callback != null) {
            this.callback.onAsyncRequestSuccess(AsyncRequestCode.Logout, this.callbackData);
        }
    }

    public final void onDeleteSuccess() {
        // Deletion also ends the session and is handled the same way as lock and logout.
        cleanUpServices();

        if (this.callback != null) {
            this.callback.onAsyncRequestSuccess(AsyncRequestCode.Delete, this.callbackData);
        }
    }

    public final void onChangeSuccess() {
        if (this.callback != null) {
            this.callback.onAsyncRequestSuccess(AsyncRequestCode.ChangeCustomerCredentials, this.callbackData);
        }
    }

    public final void onCheckError(PageLoader result) {
        // Services are torn down only when ErrorChecker flags the result. Otherwise the session
        // survives, and the listener is notified in both cases.
        if (ErrorChecker.isError(result)) {
            cleanUpServices();
        }

        if (this.callback != null) {
            WelvivikResult welvivikResult = WelvivikResult.fromResult(result);
            WelvivikError welvivikError = new WelvivikError(welvivikResult);

            this.callback.onAsyncRequestError(AsyncRequestCode.CheckCustomerCredentials, welvivikError, this.callbackData);
        }
    }

    public final void onSyncError(PageLoader result) {
        // Same rule as the check error: cleanup depends on ErrorChecker, and notification does
        // not.
        if (ErrorChecker.isError(result)) {
            cleanUpServices();
        }

        if (this.callback != null) {
            WelvivikResult welvivikResult = WelvivikResult.fromResult(result);
            WelvivikError welvivikError = new WelvivikError(welvivikResult);

            this.callback.onAsyncRequestError(AsyncRequestCode.SynchronizeAuthenticationMethod, welvivikError, this.callbackData);
        }
    }

    /**
     * Listener hook that needs no action here.
     */
    @Override
    public final void onStart() {}

    @Override
    public final void onUpdate(WalletCore walletManager, PageLoader loader) {
        // Set first, so that verifyCredentials and registerListener are accepted from here on and
        // a later cleanUpServices does its full teardown.
        this.initialized = true;

        // Each manager is created only if absent, so repeated updates keep the existing ones. Both
        // receive the wallet manager from this update.
        if (this.authManager == null) this.authManager = new app.events.CustomerAuthManager(this.context, this, walletManager);
        if (this.methodManager == null) this.methodManager = new WalletSdk(this.context, this, walletManager);

        // The whole NFC preference step is skipped once disableNfcServicePreference has been
        // called.
        if (!busy.get()) {
            // The preference is applied when the core is not ready yet, or when its settings
            // enable it for the application component.
            if (!WalletCore.getInstance().isReady() || WalletCore.getInstance().getConfigStore().getSettings().isEnabledFor(ApplicationHolder.INSTANCE)) {
                boolean isAutomaticNFCInitialization;

                try {
                    // Boolean.valueOf gives true only for the text "true", ignoring case. A
                    // missing or different meta-data value therefore turns automatic NFC setup
                    // off.
                    isAutomaticNFCInitialization = Boolean.valueOf(AppHelper.getManifestMetaData(this.context, decode(339, '\0', 39).intern()));
                } catch (PackageManager.NameNotFoundException ex) {
                    // If the package itself cannot be looked up, the default is to apply the
                    // preference, and the fallback is logged.
                    isAutomaticNFCInitialization = true;
                    LogFormatter.log(decode(378, '\u146f', 18).intern(), decode(396, '\0', 78).intern());
                }

                try {
                    final Class<?> serviceClass = ApplicationHolder.INSTANCE.getComponentClass();
                    // The preferred-service calls of CardEmulation exist from API level 21, and a
                    // component class is needed to name the service.
                    if (isAutomaticNFCInitialization && serviceClass != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // setPreferredService takes an Activity, so a context that is not an
                        // activity skips the preference silently.
                        if (this.context instanceof Activity) {
                            Activity activity = (Activity) this.context;
                            DeviceInfo.getInstance();
                            NfcAdapter adapter = DeviceInfo.getNfcAdapter(this.context);
                            if (adapter != null) {
                                CardEmulation emulation = CardEmulation.getInstance(adapter);
                                if (emulation != null) {
                                    ComponentName componentName = new ComponentName(this.context, serviceClass);
                                    // The preference is set only if the system allows a foreground
                                    // preference for this category.
                                    if (emulation.categoryAllowsForegroundPreference(decode(474, '\u473a', 7).intern()))
                                        emulation.setPreferredService(activity, componentName);
                                }
                            }
                        }
                    }
                } catch (IllegalStateException | IllegalArgumentException ex) {
                    // The preferred service is left unchanged.
                }
            }
        }

        // Reported after the NFC step, with a Wallet that wraps the wallet manager from this
        // update.
        if (this.callback != null) {
            this.callback.onConnectionSuccess(new Wallet(walletManager), this.callbackData);
        }

        // The context initialization runs on its own thread, after the listener has already been
        // told about the connection.
        new Thread(new ContextInitTask(this)).start();
    }

    @Override
    public final void onFailure(CipherMode cipherMode, CallbackStatus result) {
        // The internal mode is mapped back to the public method type. The third argument is always
        // null here.
        if (this.callback != null) {
            this.callback.onLocalAuthenticationError(cipherMode.getAuthType(), result.getReason(), null, this.callbackData);
        }
    }

    @Override
    public final void onComplete(CipherMode cipherMode) {
        // The event report runs before the listener hears about the successful local
        // authentication.
        EventReporter.report(this.context, WalletCore.getInstance());

        if (this.callback != null) {
            this.callback.onLocalAuthenticationSuccess(cipherMode.getAuthType(), this.callbackData);
        }
    }

    @Override
    public final void onFinish() {}

    /**
     * Listener hook with no action here.
     */
    @Override
    public final void onError(OnboardingController appFlow) {
        // The flow is attached only when a session manager exists; otherwise it is dropped.
        if (this.lockManager != null) this.lockManager.attachSession(appFlow);
    }

    @Override
    public final void onComplete(CredentialsRequest credentialsRequest,
                                 CallbackStatus callbackStatus, PageLoader loader) {
        // A credentials request ends the current session, so services are torn down before the
        // listener is asked.
        cleanUpServices();

        WelvivikResult welvivikResult = null;

        if (callbackStatus != null) {
            // Failure maps to invalid credentials and Mandatory to a format error, both with -1 as
            // the second argument. Any other status leaves the result null, and the listener then
            // gets a null error.
            switch (callbackStatus) {
                case Failure:
                    welvivikResult = new WelvivikResult(WelvivikErrorCode.CustomerCredentialsInvalid, -1, decode(151, '\0', 85).intern());
                    break;
                case Mandatory:
                    welvivikResult = new WelvivikResult(WelvivikErrorCode.InvalidCustomerCredentialsFormat, -1, decode(236, '\0', 67).intern());
                    break;
            }
        }

        // The request is read even when no listener is set, so a null request fails here.
        CustomerCredentialsRequiredReason reason = credentialsRequest.getReason();

        if (this.callback != null) {
            WelvivikError error = welvivikResult != null ? new WelvivikError(welvivikResult) : null;

            this.callback.onCredentialsRequired(reason, error, this.callbackData);
        }
    }

    @Override
    public final void onCancel(PageLoader result) {
        // Cleanup always runs, even when the result is null and nothing is reported.
        cleanUpServices();

        if (result != null) {
            // A FAILED status means the wallet needs provisioning and is not reported as a
            // connection error. Every other status is reported through onConnectionError.
            if (result.getStatus() == ResultStatus.FAILED) {
                if (this.callback != null) {
                    this.callback.onProvisioningRequired(this.callbackData);
                }
            } else {
                if (this.callback != null) {
                    WelvivikResult welvivikResult = WelvivikResult.fromResult(result);
                    WelvivikError welvivikError = new WelvivikError(welvivikResult);

                    this.callback.onConnectionError(welvivikError, this.callbackData);
                }
            }
        }
    }

    /**
     * Cleans up all the internal services to properly disconnect the library's resources.
     * This is called internally when the current session finished, is logged off or is deleted.
     */
    public final void cleanUpServices() {
        // The NFC unset and the session save run only once per connected period, because the flag
        // is cleared right away. The manager teardown further down runs on every call.
        if (this.initialized) {
            this.initialized = false;

            if (!busy.get()) {
                // Same gating as in onUpdate, so the preference is only unset under the conditions
                // where onUpdate would have set it.
                if (!WalletCore.getInstance().isReady() || WalletCore.getInstance().getConfigStore().getSettings().isEnabledFor(ApplicationHolder.INSTANCE)) {
                    boolean isAutomaticNFCInitialization;

                    try {
                        isAutomaticNFCInitialization = Boolean.valueOf(AppHelper.getManifestMetaData(this.context, decode(339, '\0', 39).intern()));
                    } catch (PackageManager.NameNotFoundException ex) {
                        isAutomaticNFCInitialization = true;
                        // Same fallback as in onUpdate: apply the default and log, here with its
                        // own message.
                        LogFormatter.log(decode(378, '\u146f', 18).intern(), decode(481, '\u9d06', 80).intern());
                    }

                    // Unlike onUpdate, no component class is needed to clear the preference.
                    if (isAutomaticNFCInitialization) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                if (this.context instanceof Activity) {
                                    Activity activity = (Activity) this.context;
                                    DeviceInfo.getInstance();
                                    NfcAdapter adapter = DeviceInfo.getNfcAdapter(this.context);
                                    if (adapter != null) {
                                        CardEmulation emulation = CardEmulation.getInstance(adapter);
                                        if (emulation != null) {
                                            emulation.unsetPreferredService(activity);
                                        }
                                    }
                                }
                            }
                        } catch (IllegalStateException | IllegalArgumentException ex) {
                            // The preferred service is left unchanged.
                        }
                    }
                }
            }

            // Session data is saved only when the core is ready and the session store holds
            // something.
            if (WalletCore.getInstance().isReady()) {
                JsonPrefsStore sessionManager = WalletCore.getInstance().getSessionManager();
                if (sessionManager.hasData()) {
                    sessionManager.save(this.context);
                }
            }
        }

        // Each manager is detached from this instance and then nulled. Later calls that need it
        // fail with WrongState until updateCredentials or onUpdate creates it again.
        if (this.lockManager != null) {
            this.lockManager.release();
        }
        this.lockManager = null;

        if (this.authManager != null) {
            this.authManager.clearListener();
        }
        this.authManager = null;

        if (this.methodManager != null) {
            this.methodManager.clearHandle();
        }
        this.methodManager = null;
    }

    public final void onLockError(PageLoader result) {
        // Lock errors follow the same rule: cleanup only when ErrorChecker flags the result,
        // notification always.
        if (ErrorChecker.isError(result)) {
            cleanUpServices();
        }

        if (this.callback != null) {
            WelvivikResult welvivikResult = WelvivikResult.fromResult(result);
            WelvivikError welvivikError = new WelvivikError(welvivikResult);

            // Reported under the Lock code, so the application can pair it with its lockWallet
            // call.
            this.callback.onAsyncRequestError(AsyncRequestCode.Lock, welvivikError, this.callbackData);
        }
    }

    public final void onLogoutError(PageLoader result) {
        // Logout errors tear down services only for results that ErrorChecker flags.
        if (ErrorChecker.isError(result)) {
            cleanUpServices();
        }

        if (this.callback != null) {
            WelvivikResult welvivikResult = WelvivikResult.fromResult(result);
            WelvivikError welvivikError = new WelvivikError(welvivikResult);

            this.callback.onAsyncRequestError(AsyncRequestCode.Logout, welvivikError, this.callbackData);
        }
    }

    public final void onDeleteError(PageLoader result) {
        // A failed delete keeps the session unless ErrorChecker flags the result.
        if (ErrorChecker.isError(result)) {
            cleanUpServices();
        }

        if (this.callback != null) {
            WelvivikResult welvivikResult = WelvivikResult.fromResult(result);
            WelvivikError welvivikError = new WelvivikError(welvivikResult);

            this.callback.onAsyncRequestError(AsyncRequestCode.Delete, welvivikError, this.callbackData);
        }
    }

    public final void onChangeError(PageLoader result) {
        // A failed credential change keeps the session unless ErrorChecker flags the result, as
        // with the other error handlers.
        if (ErrorChecker.isError(result)) {
            cleanUpServices();
        }

        if (this.callback != null) {
            WelvivikResult welvivikResult = WelvivikResult.fromResult(result);
            WelvivikError welvivikError = new WelvivikError(welvivikResult);

            // Reported under the same code as onChangeSuccess, so the application gets exactly one
            // outcome per change request.
            this.callback.onAsyncRequestError(AsyncRequestCode.ChangeCustomerCredentials, welvivikError, this.callbackData);
        }
    }

}
