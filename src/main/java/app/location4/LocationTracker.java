package app.location4;

import android.content.Context;

import app.callback2.WalletSessionManager;
import app.error.WalletManager2;
import app.request3.ClientConfig;
import app.request3.PageLoader;
import app.task.BaseAsyncTask;
import app.task.TaskController;

/**
 * Logs the customer out of the wallet: the wallet goes back to the state that asks for the
 * customer's credentials, then the callback is told.
 */
public final class LocationTracker extends TaskController<TrackerCallback> {
    public boolean stopped;

    public LocationTracker(Context context, TrackerCallback callback, WalletManager2 sdk) {
        super(context, callback, sdk, ClientConfig.DEFAULT);
    }

    public final void stop() {
        this.stopped = true;
    }

    @Override
    public final BaseAsyncTask initialize() {
        return new LogoutTask(this);
    }

    static final class LogoutTask extends BaseAsyncTask<LocationTracker> {
        LogoutTask(LocationTracker tracker) {
            super(tracker);
        }

        @Override
        public final void prepare() {
            WalletSessionManager.lockWallet(getTaskHolder().getContext());
        }

        @Override
        public final void handleResult(PageLoader result) {
            if (!getTaskHolder().stopped && getTaskHolder().getCallback() != null) {
                getTaskHolder().getCallback().onLogoutSuccess();
            }
        }

        @Override
        public final void handleError(PageLoader result) {
            if (!getTaskHolder().stopped && getTaskHolder().getCallback() != null) {
                getTaskHolder().getCallback().onLogoutError(result);
            }
        }
    }
}
