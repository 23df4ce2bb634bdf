package app.wallet.lock;

import android.content.Context;

import app.callback2.WalletSessionManager;
import app.error.WalletCore;
import app.request3.ClientConfig;
import app.request3.PageLoader;
import app.task.BaseAsyncTask;
import app.task.TaskController;
import app.wallet.ops.OperationWorker;

import fr.welvivik.sdk.WalletLockReason;

/**
 * Locks the wallet for a reason the application gives, then tells the callback.
 */
public final class WalletLockHandler extends TaskController<WalletLockHandler.Callback> {
    public WalletLockReason lockReason;
    public boolean stopped;

    public interface Callback {
        void onLockSuccess();

        void onLockError(PageLoader result);
    }

    public WalletLockHandler(Context context, Callback callback, WalletCore sdk) {
        super(context, callback, sdk, ClientConfig.DEFAULT);
    }

    public final void applyLockReason(WalletLockReason walletLockReason) {
        this.lockReason = walletLockReason;
        start();
    }

    public final void stop() {
        this.stopped = true;
    }

    @Override
    public final BaseAsyncTask initialize() {
        return new OperationWorker<>(this, () -> WalletSessionManager.lockWithReason(getContext(), this.lockReason, false), () -> {
            if (!this.stopped && getCallback() != null) {
                getCallback().onLockSuccess();
            }
        }, result -> {
            if (!this.stopped && getCallback() != null) {
                getCallback().onLockError(result);
            }
        });
    }
}
