/*
 * Passes a delete-success notice from CleanupTask to the WalletManagerCallback held by its
 * WalletController, reporting AsyncRequestCode.Delete with the controller's callbackData. When the
 * controller has no callback, nothing is reported.
 */
package app.payment.mapping;

import fr.welvivik.sdk.AsyncRequestCode;
import fr.welvivik.sdk.WalletManagerCallback;
import app.sync2.CleanupTask;

public final class DeleteCallbackTask implements CleanupTask.Callback {

    public static int stepCounter;
    public WalletController manager;


    public DeleteCallbackTask(WalletController walletController) {
        this.manager = walletController;
    }

    @Override
    public final void notifyDeleteSuccess() {
        // The callback is looked up once for the null check and again for use, so a null callback
        // ends the method before any counter changes.
        if (WalletController.getCallback(this.manager) != null) {
            WalletManagerCallback callback = WalletController.getCallback(this.manager);
            AsyncRequestCode asyncRequestCode = AsyncRequestCode.Delete;
            WalletController walletController = this.manager;
            // The parity of opIndex + 17 picks the path and also resets opCounter. For example,
            // opIndex 1 gives 18, which is even, so onAsyncRequestSuccess is called.
            int i = WalletController.opIndex + 17;
            WalletController.opCounter = i % 128;
            if (i % 2 != 0) {
                Object data = walletController.callbackData;
                throw null;
            }
            callback.onAsyncRequestSuccess(asyncRequestCode, walletController.callbackData);
        }
    }

}
