package app.sca.push;

import android.content.Context;

import app.auth.AuthCapability;
import app.auth2.AuthenticationFlow;
import app.auth2.AuthenticationProcessListener;
import app.auth2.ConnectionException;
import app.auth.request.AuthenticationRequestFactory;
import app.callback2.WalletSessionManager;
import app.error.ApplicationHolder;
import app.error.WalletCore;
import net.melbetec.CookieStore;
import app.location2.LocationUploadTask;
import app.location2.RequestConfig;
import app.payment.mapping.WelvivikResult;
import app.request2.ResponseCache;
import app.session5.ActionRequest;

import fr.welvivik.sdk.WelvivikErrorCode;
import fr.welvivik.sdk.authentication.CustomerAuthenticationCredentials;
import fr.welvivik.sdk.exception.WalletValidationErrorCode;
import fr.welvivik.sdk.exception.WalletValidationException;

import lombok.SneakyThrows;

public abstract class WalletSession extends AuthenticationFlow<CookieStore> {

    // Table and key used by decodeString
    public static char[] encodedChars = {};
    public static long decodeKey = 4862693954279693636L;
    // Counters that drive the branch checks of the subclasses.
    public static int sharedState = 1;
    public static int sharedCounter;

    public final Object lock;
    public final String appId;
    public String token;
    public WalletSessionManager connectTask;
    public WalletSessionManager disconnectTask;

    public WalletSession(String str, String str2) {
        super(new CookieStore(), AuthCapability.DEFAULT, str);
        this.lock = new Object();
        this.appId = str2;
    }

    public abstract Long getTimeout();

    public abstract String getDeviceId();

    public abstract byte[] getPublicKey();

    public abstract String getFailureMessage();

    public abstract RequestConfig getRequestConfig();

    public final String getToken() {
        return this.token;
    }

    public final void startUploadTask(Context context, WalletCore walletManager, ResponseCache cache, LocationUploadTask.ResultListener listener, boolean enabled, Long timeout) {
        LocationUploadTask task = new LocationUploadTask(context, listener, walletManager);
        String identifier = getKey();
        String appId = this.appId;
        RequestConfig config = getRequestConfig();
        String deviceId = getDeviceId();
        byte[] publicKey = getPublicKey();
        task.cache = cache;
        task.identifier = identifier;
        task.appId = appId;
        task.config = config;
        task.enabled = enabled;
        task.deviceId = deviceId;
        task.publicKey = publicKey;
        task.timeout = timeout;
        task.start();
    }

    @SneakyThrows
    public final void connect(Context context, AuthenticationProcessListener authenticationProcessListener) {
        if ((WalletCore.getInstance().getConfigStore().getSettings().isEnabledFor(ApplicationHolder.REQUIRED_FEATURE) ? 'H' : '^') == 'H') {
            synchronized (this.lock) {
                if (context == null) {
                    throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decodeString(50, '\u7e23', 7).intern());
                } else if (authenticationProcessListener == null) {
                    throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decodeString(57, '\u0000', 36).intern());
                } else if (canAuthenticate()) {
                    try {
                        startWithListener(context, authenticationProcessListener, getSession());
                    } catch (ConnectionException e) {
                        throw e.toValidationException(getFailureMessage());
                    }
                } else if ((this.connectTask == null && this.disconnectTask == null ? '8' : 'J') == '8') {
                    this.connectTask = createConnector(context, authenticationProcessListener, new ConnectCallback(this, authenticationProcessListener));
                } else {
                    throw new WalletValidationException(WalletValidationErrorCode.WrongState, decodeString(93, '\u032e', 28).intern());
                }
            }
        } else {
            throw new WalletValidationException(WalletValidationErrorCode.Unexpected, decodeString(0, '\u0000', 7).intern(), decodeString(7, '\u0000', 43).intern());
        }
    }

    public static WalletSessionManager createConnector(final Context context, final AuthenticationProcessListener authenticationProcessListener, WalletCallbackHandler.SignedListener signedListener) {
        final WalletSessionManager defaultSessionManager = new WalletSessionManager(context, new WalletCallbackHandler(signedListener, context, authenticationProcessListener));
        try {
            defaultSessionManager.startSession(new ResponseCache(), null, null);
        } catch (WalletValidationException e) {
            if (authenticationProcessListener != null) {
                authenticationProcessListener.onProcessError(new WelvivikResult(WelvivikErrorCode.InternalError, e.getMessage()));
            }
        }
        return defaultSessionManager;
    }

    @SneakyThrows
    public synchronized void openAsync(Context context) {
        synchronized (this.lock) {
            if (context == null) {
                throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decodeString(50, '\u7e23', 7).intern());
            } else if (isAuthenticated() || isFinished()) {
                throw new WalletValidationException(WalletValidationErrorCode.WrongState, getFailureMessage());
            } else if ((canAuthenticate() ? (char) 25 : '\\') == '\\') {
                if ((this.disconnectTask == null ? '_' : '@') == '_') {
                    this.disconnectTask = createConnector(context, null, new DisconnectCallback(this));
                } else {
                    throw new WalletValidationException(WalletValidationErrorCode.WrongState, decodeString(93, '\u032e', 28).intern());
                }
            } else {
                try {
                    startSession(context, getSession());
                } catch (ConnectionException e) {
                    throw e.toValidationException(getFailureMessage());
                }
            }
        }
    }

    public static void connectWithCallback(WalletSession walletSession, Context context, AuthenticationProcessListener authenticationProcessListener, WalletCore walletManager) {
        walletSession.startWithListener(context, authenticationProcessListener, walletManager);
    }

    public static void connectWithoutCallback(WalletSession walletSession, Context context, WalletCore walletManager) {
        walletSession.startSession(context, walletManager);
    }

    public static Object getLock(WalletSession walletSession) {
        return walletSession.lock;
    }

    public static AuthenticationProcessListener getCallback(WalletSession walletSession) {
        AuthenticationFlow sessionManager = walletSession;
        AuthenticationProcessListener listener = sessionManager.getListener();
        return listener;
    }

    @SneakyThrows
    public final void authenticate(Context context, CustomerAuthenticationCredentials customerAuthenticationCredentials) {
        ActionRequest createRequest = new AuthenticationRequestFactory().createRequest(customerAuthenticationCredentials);
        if ((context == null ? ',' : 'O') == ',') {
            throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decodeString(50, '\u7e23', 7).intern());
        } else if ((createRequest == null ? 'J' : '9') != '9') {
            throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decodeString(121, '\u0000', 33).intern());
        } else {
            try {
                onAuthResponse(context, createRequest);
            } catch (ConnectionException e) {
                throw e.toValidationException(getFailureMessage());
            }
        }
    }

    public static String decodeString(int i, char c, int i2) {
        char[] cArr = new char[i2];
        int i3 = 0;
        while (i3 < i2) {
            cArr[i3] = (char) ((int) (encodedChars[i + i3] ^ i3 * decodeKey ^ c));
            i3++;
        }
        return new String(cArr);
    }
}
