/*
 * Runs a sync for the context held by its WalletController: run takes the controller's context and
 * passes it to SyncManager.syncPending. Along the way it updates the static opCounter and opIndex
 * shared with WalletController, and the parity of those values decides which branch runs.
 */
package app.payment.mapping;

import android.content.Context;
import app.callback3.SyncManager;

public final class ContextInitTask implements Runnable {

    public static int stepCounter = 1;
    public WalletController owner;


    public ContextInitTask(WalletController walletController) {
        this.owner = walletController;
    }

    @Override
    public final void run() {
        WalletController walletController = this.owner;
        // Odd sums take the sync branch. For example, with opCounter 0, i is 3, opIndex becomes 3,
        // and then i2 is 94, which is even, so syncPending is reached.
        int i = WalletController.opCounter + 3;
        WalletController.opIndex = i % 128;
        if (i % 2 != 0) {
            Context context = walletController.context;
            int i2 = WalletController.opIndex + 91;
            WalletController.opCounter = i2 % 128;
            if (i2 % 2 != 0) {
                // always faults
                int length = ((Object[]) null).length;
            }
            SyncManager.syncPending(context);
            int i3 = stepCounter + 73;
            if (i3 % 2 == 0) {
                return;
            }
            int length = ((Object[]) null).length;
            return;
        }
        Context context = walletController.context;
        throw null;
    }

}
