package app.report;

import android.content.Context;

import app.error.WalletManager2;

/**
 * Called after the wallet's state was changed in memory: the change is written to storage.
 */
public final class EventReporter {

    public static void report(Context context, WalletManager2 manager) {
        manager.save(context);
    }
}
