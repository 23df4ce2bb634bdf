package app.location;

import android.content.Context;

import app.emv2.EmvApplicationActivator;
import app.error.WalletCore;
import app.request3.ClientConfig;
import app.request3.PageLoader;
import app.task.BaseAsyncTask;
import app.task.TaskController;
import app.wallet.ops.OperationWorker;

/**
 * Sends a card's EMV application the reference the customer gave. The request is the wallet
 * server's to take, and the code holds none for it .
 */
public final class LocationUploader extends TaskController<LocationUploader.UploadConfig> {
    public static int decodeCursor;
    public static int decodeState = 1;
    public EmvApplicationActivator locationData;
    public String userId;

    public interface UploadConfig {
        void relayResult(PageLoader loader);

        void notifyAborted();
    }

    public LocationUploader(Context context, UploadConfig config, WalletCore sdk) {
        super(context, config, sdk, ClientConfig.DEFAULT);
    }

    /**
     * Stands for the decoder of this class's hidden strings: it decodes nothing and gives an
     * empty text.
     */
    public static String decodeChars(int offset, char key, int length) {
        return "";
    }

    @Override
    public final BaseAsyncTask initialize() {
        return new OperationWorker<>(this, () -> OperationWorker.serverOnly(this), () -> {
            if (getCallback() != null) {
                getCallback().notifyAborted();
            }
        }, result -> {
            if (getCallback() != null) {
                getCallback().relayResult(result);
            }
        });
    }
}
