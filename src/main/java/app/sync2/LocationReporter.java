package app.sync2;

import android.content.Context;

import app.callback2.WalletSessionManager;
import app.error.WalletCore;
import app.request3.ClientConfig;
import app.request3.PageLoader;
import app.task.BaseAsyncTask;
import app.task.TaskController;
import app.wallet.ops.OperationWorker;

/**
 * Deletes the wallet: its state and its stored data are cleared, then the listener is told.
 */
public final class LocationReporter extends TaskController<LocationReporter.Listener> {
    public RefreshMode mode;

    public interface Listener {
        void onDeleteSuccess();

        void onDeleteError(PageLoader result);
    }

    public LocationReporter(Context context, Listener listener, WalletCore sdk) {
        super(context, listener, sdk, ClientConfig.DEFAULT);
    }

    public final void applyConfig(RefreshMode refreshMode) {
        this.mode = refreshMode;
        start();
    }

    @Override
    public final BaseAsyncTask initialize() {
        return new OperationWorker<>(this, () -> WalletSessionManager.reset(getContext()), () -> {
            if (getCallback() != null) {
                getCallback().onDeleteSuccess();
            }
        }, result -> {
            if (getCallback() != null) {
                getCallback().onDeleteError(result);
            }
        });
    }
}
