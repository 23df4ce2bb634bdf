package app.location4;

import android.content.Context;

import app.callback2.WalletSessionManager;
import app.error.WalletCore;
import app.request3.ClientConfig;
import app.request3.PageLoader;
import app.task.BaseAsyncTask;
import app.task.TaskController;
import app.wallet.ops.OperationWorker;

/**
 * Logs the customer out of the wallet: the wallet goes back to the state that asks for the
 * customer's credentials, then the callback is told.
 */
public final class LocationTracker extends TaskController<TrackerCallback> {
    public boolean stopped;

    public LocationTracker(Context context, TrackerCallback callback, WalletCore sdk) {
        super(context, callback, sdk, ClientConfig.DEFAULT);
    }

    public final void stop() {
        this.stopped = true;
    }

    @Override
    public final BaseAsyncTask initialize() {
        return new OperationWorker<>(this, () -> WalletSessionManager.lockWallet(getContext()), () -> {
            if (!this.stopped && getCallback() != null) {
                getCallback().onLogoutSuccess();
            }
        }, result -> {
            if (!this.stopped && getCallback() != null) {
                getCallback().onLogoutError(result);
            }
        });
    }
}
