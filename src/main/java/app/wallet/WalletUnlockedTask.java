/*
 * Defers an unlock notice: run calls onWalletUnlocked with the stored Context on the Dispatcher's
 * callback, then on its listener. flowCounter is static, and run only reads it.
 */
package app.wallet;

import android.content.Context;

/**
 * Forwards {@code onWalletUnlocked} to the callback and the listener of a
 * {@link WalletNotifier.Dispatcher}.
 */
public final class WalletUnlockedTask implements Runnable {
  public static int flowCounter = 1;
  public Context context;

  public WalletNotifier.Dispatcher dispatcher;

  public WalletUnlockedTask(WalletNotifier.Dispatcher dispatcher, Context context) {
    this.dispatcher = dispatcher;
    this.context = context;
  }

  @Override
  public final void run() {
    int i = flowCounter;
    // AND plus OR is flowCounter plus 71; from 1 that is 72.
    int i2 = (i & 71) + (i | 71);
    int i1 = i2 % 128;
    int i3 = i2 % 2;
    WalletNotifier.Dispatcher.getCallback(dispatcher).onWalletUnlocked(context);
    WalletNotifier.Dispatcher.getListener(dispatcher).onWalletUnlocked(context);
    int i4 = flowCounter;
    int i5 = (i4 ^ 63) + ((i4 & 63) << 1);
    int i6 = i5 % 128;
    boolean odd = i5 % 2 != 0;
    if (odd) {
      throw new NullPointerException();
    }
  }
}
