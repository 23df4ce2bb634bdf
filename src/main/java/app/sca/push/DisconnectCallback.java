/*
 * Starts the wallet session without a listener once signing completes, under the session's lock
 * shared with connect and openAsync. A connection failure goes to whatever listener the session
 * holds at that moment.
 */
package app.sca.push;

import android.content.Context;

import app.auth2.AuthenticationFlow;
import app.auth2.ConnectionException;
import app.error.WalletCore;
import app.payment.mapping.WelvivikResult;

import fr.welvivik.sdk.WelvivikErrorCode;

public final class DisconnectCallback implements WalletCallbackHandler.SignedListener {
    public WalletSession session;

    public DisconnectCallback(WalletSession walletSession) {
        this.session = walletSession;
    }

    @Override
    public final void onSigned(Context context, WalletCore walletManager) {
        synchronized (WalletSession.getLock(this.session)) {
            try {
                WalletSession.connectWithoutCallback(this.session, context, walletManager);
            } catch (ConnectionException e) {
                AuthenticationFlow sessionManager = this.session;
                // With no listener on the session, the failure is dropped silently rather than
                // rethrown.
                if (sessionManager.getListener() != null) {
                    AuthenticationFlow sessionManager2 = this.session;
                    sessionManager2.getListener().onProcessError(new WelvivikResult(WelvivikErrorCode.InternalError));
                }
            }
        }
    }
}
