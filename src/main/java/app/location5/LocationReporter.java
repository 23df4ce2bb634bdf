package app.location5;

import android.content.Context;

import app.emv.CardInfo;
import app.emv2.EmvApplicationActivator;
import app.error.WalletCore;
import app.request3.ClientConfig;
import app.request3.PageLoader;
import app.task.BaseAsyncTask;
import app.task.TaskController;
import app.wallet.ops.OperationWorker;

/**
 * Activates a card's EMV application with the method the customer chose. The activation is the
 * wallet server's to make, and the code holds no request for it, so the worker reports that the
 * server could not be reached.
 */
public final class LocationReporter extends TaskController<LocationReporter.ReporterConfig> {
    public static int stateIndex;
    public static int stateJump = 1;
    public EmvApplicationActivator session;
    public CardInfo identity;

    public interface ReporterConfig {
        void notifyFinished();

        void deliverResult(PageLoader loader);
    }

    public LocationReporter(Context context, ReporterConfig config, WalletCore sdk) {
        super(context, config, sdk, ClientConfig.DEFAULT);
    }

    @Override
    public final BaseAsyncTask initialize() {
        return new OperationWorker<>(this, () -> OperationWorker.serverOnly(this), () -> {
            if (getCallback() != null) {
                getCallback().notifyFinished();
            }
        }, result -> {
            if (getCallback() != null) {
                getCallback().deliverResult(result);
            }
        });
    }
}
