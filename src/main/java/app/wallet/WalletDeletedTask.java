/*
 * On run, tells the Dispatcher's callback and then its listener that the wallet was deleted,
 * calling onWalletDeleted on each with the stored Context. The fields are public and not final, so
 * they can be replaced before run.
 */
package app.wallet;

import android.content.Context;

/**
 * Forwards {@code onWalletDeleted} to the callback and the listener of a
 * {@link WalletNotifier.Dispatcher}.
 */
public final class WalletDeletedTask implements Runnable {
  public static int flowCounter = 1;
  public Context context;

  public WalletNotifier.Dispatcher dispatcher;

  public WalletDeletedTask(WalletNotifier.Dispatcher dispatcher, Context context) {
    this.dispatcher = dispatcher;
    this.context = context;
  }

  @Override
  public final void run() {
    int i = flowCounter + 8;
    int i2 = i - 1;
    int i3 = i2 % 128;
    if (i2 % 2 == 0) {
      // Callback before listener; an exception from the callback skips the listener.
      WalletNotifier.Dispatcher.getCallback(dispatcher).onWalletDeleted(context);
      WalletNotifier.Dispatcher.getListener(dispatcher).onWalletDeleted(context);
    } else {
      WalletNotifier.Dispatcher.getCallback(dispatcher).onWalletDeleted(context);
      WalletNotifier.Dispatcher.getListener(dispatcher).onWalletDeleted(context);
      int length = ((Object[]) null).length;
    }
  }
}
