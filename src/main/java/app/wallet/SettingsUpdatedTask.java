/*
 * Delivers a settings change on run: onSettingsUpdated goes to the Dispatcher's callback, then
 * onWalletSettingUpdated to its listener, each with the stored Context. run also writes the static
 * flowState and flowCounter, which every instance shares.
 */
package app.wallet;

import android.content.Context;

/**
 * Forwards {@code onSettingsUpdated} to the callback and
 * {@code onWalletSettingUpdated} to the listener of a {@link WalletNotifier.Dispatcher}.
 */
public final class SettingsUpdatedTask implements Runnable {
    public static int flowState;
    public WalletNotifier.Dispatcher dispatcher;
    public Context context;
    public static int flowCounter = 1;

    public SettingsUpdatedTask(WalletNotifier.Dispatcher dispatcher, Context context) {
        super();
        this.dispatcher = dispatcher;
        this.context = context;
    }

    @Override
    public final void run() {
        // flowCounter plus 87 is kept in flowState; from the initial 1 that is 88.
        int i = flowCounter + 88 - 1;
        flowState = i % 128;
        int i0 = i % 2;
        WalletNotifier.Dispatcher.getCallback(dispatcher).onSettingsUpdated(context);
        WalletNotifier.Dispatcher.getListener(dispatcher).onWalletSettingUpdated(context);
        int i1 = flowState;
        int i2 = (i1 & 95) + (i1 | 95);
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int i3 = 70 / 0;
    }
}
