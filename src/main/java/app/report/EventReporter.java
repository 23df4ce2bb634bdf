package app.report;

import android.content.Context;

import app.error.WalletCore;

/**
 * Called after the wallet's state was changed in memory: the change is written to storage.
 */
public final class EventReporter {

    public static void report(Context context, WalletCore manager) {
        manager.save(context);
    }
}
