package app.sync2;

import android.content.Context;

import app.callback2.WalletSessionManager;

/**
 * Deletes the wallet when no session is open: its state and stored data are cleared on a worker
 * thread, then the callback is told.
 */
public final class CleanupTask implements Runnable {
    public final Context context;
    public final Callback callback;

    public interface Callback {
        void notifyDeleteSuccess();
    }

    public CleanupTask(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public final void start() {
        new Thread(this).start();
    }

    @Override
    public final void run() {
        WalletSessionManager.reset(this.context);
        if (this.callback != null) {
            this.callback.notifyDeleteSuccess();
        }
    }
}
