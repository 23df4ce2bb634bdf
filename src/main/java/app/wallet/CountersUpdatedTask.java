/*
 * Defers a counters-updated notice until run, which passes the stored Context to the Dispatcher's
 * callback and then to its listener. Only the static flowCounter is read; its sums go to locals,
 * so run leaves no static state changed.
 */
package app.wallet;

import android.content.Context;

/**
 * Forwards {@code onCountersUpdated} to the callback and
 * {@code onWalletCountersUpdated} to the listener of a {@link WalletNotifier.Dispatcher}.
 */
public final class CountersUpdatedTask implements Runnable {
    public Context context;
    public WalletNotifier.Dispatcher dispatcher;

    public CountersUpdatedTask(WalletNotifier.Dispatcher dispatcher, Context context) {
        this.dispatcher = dispatcher;
        this.context = context;
    }

    public static int flowCounter;

    @Override
    public final void run() {
        int i = flowCounter;
        int i1 = ((i | 5) << 1) - (i ^ 5);
        int i2 = i1 % 128;
        int i3 = i1 % 2;
        WalletNotifier.Dispatcher.getCallback(dispatcher).onCountersUpdated(context);
        // Runs after the callback, so an exception there skips the listener.
        WalletNotifier.Dispatcher.getListener(dispatcher).onWalletCountersUpdated(context);
        int i4 = flowCounter;
        int i5 = (i4 ^ 71) + ((i4 & 71) << 1);
        int i6 = i5 % 128;
        int i7 = i5 % 2;
    }
}
