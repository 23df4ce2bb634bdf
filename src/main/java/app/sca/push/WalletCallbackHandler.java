/*
 * Connects a WalletSessionManager to the caller's listeners: the constructor creates the manager
 * with this handler as its result listener, and each callback forwards the outcome. onUpdate hands
 * the WalletCore to SignedListener, and onError attaches the keystore to the manager. onComplete
 * and onFinish report WalletNotActivated, and onCancel reports a result built from the page
 * loader. The static eventRequest and eventExecution counters are shared by all instances.
 */
package app.sca.push;

import android.content.Context;

import app.auth2.AuthenticationProcessListener;
import app.callback2.ResultListener;
import app.callback2.WalletSessionManager;
import app.error.WalletCore;
import app.keystore.OnboardingController;
import app.payment.mapping.WelvivikResult;
import app.prompt.state.CredentialsRequest;
import app.request3.PageLoader;
import fr.welvivik.sdk.WelvivikErrorCode;
import protocol.state.CallbackStatus;

public final class WalletCallbackHandler implements ResultListener {
    /**
     * Receives the signed wallet in onUpdate and is called there without a null check, so it must
     * be non-null.
     */
    public final SignedListener listener;
    public final WalletSessionManager helper;
    /**
     * May be null; every error report is skipped in that case.
     */
    public final AuthenticationProcessListener callback;
    public final Context context;
    // Counters that drive the branch checks below.
    public static int eventRequest = 0;
    public static int eventExecution = 1;

    public interface SignedListener {
        void onSigned(Context context, WalletCore walletManager);
    }

    public WalletCallbackHandler(SignedListener listener, Context context, AuthenticationProcessListener callback) {
        this.listener = listener;
        this.context = context;
        this.callback = callback;
        // Passes this while the constructor is still running; because helper is assigned last, the
        // handler's other fields are already set when the manager receives it.
        this.helper = new WalletSessionManager(context, this);
    }

    @Override
    public final void onComplete(CredentialsRequest req, CallbackStatus res, PageLoader credentialsObtainmentRequired) {
        int i = eventRequest + 115;
        eventExecution = i % 128;
        if (callback != null) {
            this.callback.onProcessError(new WelvivikResult(WelvivikErrorCode.WalletNotActivated));
        }
        int j = eventExecution;
        eventRequest = (((j | 81) << 1) - (j ^ 81)) % 128;
    }

    @Override
    public final void onError(OnboardingController keystore) {
        int i = eventRequest;
        eventExecution = (((i | 59) << 1) - (i ^ 59)) % 128;
        // Hands the keystore to the session manager and reports no error to callback.
        this.helper.attachSession(keystore);
        int j = eventRequest + 39;
        eventExecution = j % 128;
        if (j % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onUpdate(WalletCore keyStore, PageLoader credentialsObtainmentRequired) {
        int i = eventRequest + 23;
        eventExecution = i % 128;
        this.listener.onSigned(this.context, keyStore);
        int j = eventRequest + 51;
        eventExecution = j % 128;
    }

    @Override
    public final void onCancel(PageLoader credentialsObtainmentRequired) {
        int i = (eventExecution - 3) + 60;
        eventRequest = i % 128;
        if (this.callback != null) {
            int j = eventRequest + 27;
            eventExecution = j % 128;
            // The error result comes from the page loader through WelvivikResult.fromResult, not
            // from a fixed code.
            this.callback.onProcessError(WelvivikResult.fromResult(credentialsObtainmentRequired));
            int k = (eventExecution + 114) - 1;
            eventRequest = k % 128;
        }
        int m = eventRequest;
        eventExecution = (((m | 49) << 1) - (m ^ 49)) % 128;
        if ((((m | 49) << 1) - (m ^ 49)) % 2 == 0) {
            int fault = 30 / 0;
        }
    }

    @Override
    public final void onStart() {
        int i = eventExecution;
        eventRequest = ((i & 89) + (i | 89)) % 128;
        if ((((i & 89) + (i | 89)) % 2 == 0 ? (char) 22 : (char) 20) != 22) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onFinish() {
        int i = eventRequest + 39;
        eventExecution = i % 128;
        if (this.callback != null) {
            this.callback.onProcessError(new WelvivikResult(WelvivikErrorCode.WalletNotActivated));
        }
        // The manager is released after the error report, so onFinish ends this handler's use of
        // helper.
        this.helper.release();
        int j = (eventExecution + 2) - 1;
        eventRequest = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
    }
}
