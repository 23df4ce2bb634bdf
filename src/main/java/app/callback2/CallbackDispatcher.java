/*
 * Fans controller events out to the result listeners in the session manager's shared pending list,
 * always calling them from a copy taken under the manager lock. Complete, cancel and update are
 * terminal: they clear the awaiting and pending state and empty the list. Start and finish leave
 * the list as it is. Update also marks the session active and the repository ready. With sync set,
 * it may open a PIN unlock window and queues a wallet-loaded notice, and it always restores the
 * checkout transaction.
 */
package app.callback2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.auth.AuthCapability;
import app.auth.AuthMethodCache;
import app.auth.AbstractAuthenticationMethod;
import app.auth.PinAttemptState;
import app.session2.ResetTask;
import app.session2.SessionStore;
import app.wallet.WalletLoadedTask;
import app.wallet.WalletNotifier;
import app.keystore.OnboardingController;
import app.checkout.CheckoutManager;
import app.json.DeviceInfo;
import app.request3.PageLoader;
import app.prompt.state.CredentialsRequest;
import protocol.state.CallbackStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards controller events to the pending result listeners of a {@link WalletSessionManager}.
 * Listeners are copied under the manager lock and called outside of it.
 */
public final class CallbackDispatcher implements OnboardingController.ViewHost {

    /**
     * Session manager whose context, repository and pending state every notify method reads or
     * changes.
     */
    public WalletSessionManager manager;

    public CallbackDispatcher(WalletSessionManager m) {
        this.manager = m;
    }

    public final void notifyFinish() {
        final List<ResultListener> pending;
        synchronized(WalletSessionManager.getLock()) {
            // The list is not cleared here, so listeners that receive start or finish still get a
            // later complete, cancel or update.
            pending = new ArrayList<>(WalletSessionManager.getPendingCallbacks()); }
        for(ResultListener f: pending)
            if (f != null) f.onFinish();
    }

    public final void notifyComplete(CredentialsRequest request, CallbackStatus status, PageLoader loader) {
        final List<ResultListener> pending;
        synchronized(WalletSessionManager.getLock()) {
            WalletSessionManager.clearAwaiting();
            WalletSessionManager.clearPending(manager);
            pending = new ArrayList<>(WalletSessionManager.getPendingCallbacks());
            // Emptying the list drops every registered listener, so a listener gets at most one
            // terminal event unless it registers again.
            WalletSessionManager.getPendingCallbacks().clear(); }
        for(ResultListener f: pending)
            if (f != null) f.onComplete(request, status, loader);
    }

    public final void notifyCancel(PageLoader loader) {
        final List<ResultListener> pending;
        synchronized(WalletSessionManager.getLock()) {
            WalletSessionManager.clearAwaiting();
            WalletSessionManager.clearPending(manager);
            pending = new ArrayList<>(WalletSessionManager.getPendingCallbacks());
            WalletSessionManager.getPendingCallbacks().clear(); }
        for(ResultListener f: pending)
            if (f != null) f.onCancel(loader);
    }

    public final void notifyUpdate(PageLoader loader, boolean sync) {
        final List<ResultListener> pending;
        synchronized(WalletSessionManager.getLock()) {
            WalletSessionManager.clearAwaiting();
            WalletSessionManager.clearPending(manager);
            // State is stored as ACTIVE and the repository set ready before any listener runs, so
            // onUpdate always sees a ready repository.
            WalletSessionManager.storeState(WalletSessionManager.getContext(manager), DispatchAction.ACTIVE);
            manager.repository.setReady(true);
            pending = new ArrayList<>(WalletSessionManager.getPendingCallbacks());
            WalletSessionManager.getPendingCallbacks().clear(); }

        for(ResultListener f: pending)
            if (f != null) f.onUpdate(manager.repository, loader);

        if (sync) {
            new AuthMethodCache();
            // Look for a wallet-capable PIN method that is not locked.
            boolean shouldSync = false;
            for (AbstractAuthenticationMethod d : AuthMethodCache.methodsByType.values()) {
                if (d.supports(AuthCapability.WALLET)
                        && d instanceof PinAttemptState
                        && !((PinAttemptState) d).isLocked()) {
                    // One unlocked wallet-capable PIN method is enough; the loop stops at the
                    // first match.
                    shouldSync = true;
                    break;
                }
            }
            if (shouldSync) {
                // Only a call that finds the flag clear sets it and schedules ResetTask on the
                // main looper 300000 ms (five minutes) later; while the flag stays set, further
                // syncs schedule nothing.
                if (!SessionStore.unlocked) {
                    SessionStore.unlocked = true;
                    DeviceInfo.getInstance();
                    new Handler(Looper.getMainLooper()).postDelayed(new ResetTask(), 300000L); }
            }

            new WalletNotifier();
            WalletNotifier.Dispatcher worker = WalletNotifier.getInstance(WalletSessionManager.getContext(manager));
            Context context = WalletSessionManager.getContext(manager);
            // The wallet-loaded task is queued on the notifier's handler rather than run inline on
            // the caller's thread.
            worker.handler.post(new WalletLoadedTask(worker, context));
        }
        // Runs on every update, whether sync is true or false.
        CheckoutManager.getInstance().restoreTransaction(WalletSessionManager.getContext(manager));
    }

    public final void notifyStart() {
        final List<ResultListener> pending;
        synchronized(WalletSessionManager.getLock()) {
            pending = new ArrayList<>(WalletSessionManager.getPendingCallbacks()); }
        for(ResultListener f: pending)
            if (f != null) f.onStart();
    }
}
