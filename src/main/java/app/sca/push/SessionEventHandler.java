/*
 * Turns the outcome of a location upload task into listener calls on the wallet session. A
 * DECLINED status becomes onAuthenticationDeclined, every other status becomes an error result
 * built from the loader, and a delivered token is stored on the session before success is
 * reported.
 */
package app.sca.push;

import app.auth2.AuthenticationFlow;
import app.location2.LocationUploadTask;
import app.payment.mapping.WelvivikResult;
import app.request3.PageLoader;

public final class SessionEventHandler implements LocationUploadTask.ResultListener {
    public WalletSession session;

    public SessionEventHandler(WalletSession session) {
        this.session = session;
    }

    @Override
    public final void onEvent(PageLoader loader) {
        switch (loader.getStatus()) {
            case DECLINED:
                AuthenticationFlow sessionManager = this.session;
                // Each branch checks for a listener first; without one the event is dropped.
                if (sessionManager.getListener() != null) {
                    WalletSession.getCallback(this.session).onAuthenticationDeclined();
                    return;
                }
                return;
            default:
                AuthenticationFlow sessionManager2 = this.session;
                if (sessionManager2.getListener() != null) {
                    this.session.getListener().onProcessError(WelvivikResult.fromResult(loader));
                    return;
                }
                return;
        }
    }

    @Override
    public final void setToken(String str) {
        WalletSession walletSession = this.session;
        // The token is stored even when no listener is set, so getToken returns it afterwards.
        walletSession.token = str;
        AuthenticationFlow sessionManager = this.session;
        if (sessionManager.getListener() != null) {
            AuthenticationFlow sessionManager2 = this.session;
            sessionManager2.getListener().onProcessSuccess();
        }
    }
}
