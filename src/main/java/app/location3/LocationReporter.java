package app.location3;

import android.content.Context;

import app.error.WalletCore;
import app.request3.ClientConfig;
import app.request3.PageLoader;
import app.task.BaseAsyncTask;
import app.task.TaskController;
import app.wallet.ops.OperationWorker;

/**
 * Deletes one card of the wallet, given its key. The deletion is the wallet server's to make,
 * and the code holds no request for it, so the worker reports that the server could not be
 * reached.
 */
public final class LocationReporter extends TaskController<LocationReporter.ReporterCallback> {
    public static int seedA;
    public static int seedB = 1;
    public String payload3;

    public interface ReporterCallback {
        void onResult(PageLoader loader);

        void onClosed();
    }

    public LocationReporter(Context context, ReporterCallback callback, WalletCore sdk) {
        super(context, callback, sdk, ClientConfig.DEFAULT);
    }

    @Override
    public final BaseAsyncTask initialize() {
        return new OperationWorker<>(this, () -> OperationWorker.serverOnly(this), () -> {
            if (getCallback() != null) {
                getCallback().onClosed();
            }
        }, result -> {
            if (getCallback() != null) {
                getCallback().onResult(result);
            }
        });
    }
}
