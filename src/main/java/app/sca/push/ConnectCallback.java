/*
 * Starts the wallet session's connection with a stored listener once signing completes, holding
 * the session's lock, the same monitor that connect and openAsync take. Connection failures reach
 * the listener as an internal-error result instead of being thrown.
 */
package app.sca.push;

import android.content.Context;

import app.auth2.AuthenticationProcessListener;
import app.auth2.ConnectionException;
import app.error.WalletCore;
import app.payment.mapping.WelvivikResult;

import fr.welvivik.sdk.WelvivikErrorCode;

public final class ConnectCallback implements WalletCallbackHandler.SignedListener {
    public WalletSession session;
    public AuthenticationProcessListener listener;

    public ConnectCallback(WalletSession walletSession, AuthenticationProcessListener listener) {
        this.session = walletSession;
        this.listener = listener;
    }

    @Override
    public final void onSigned(Context context, WalletCore walletManager) {
        synchronized (WalletSession.getLock(this.session)) {
            WalletSession walletSession = this.session;
            // The ternary gives '-' only when disconnectTask is set; in that case nothing is
            // started and the listener hears nothing.
            if ((walletSession.disconnectTask == null ? '@' : '-') == '-') {
                return;
            }
            try {
                WalletSession.connectWithCallback(this.session, context, this.listener, walletManager);
            } catch (ConnectionException e) {
                AuthenticationProcessListener authenticationProcessListener = this.listener;
                authenticationProcessListener.onProcessError(new WelvivikResult(WelvivikErrorCode.InternalError));
            }
        }
    }
}
