/*
 * Keeps a Dispatcher and a Context and, on run, tells only the Dispatcher's listener, through
 * onWalletProductsUpdated; the callback side is not called.
 */
package app.wallet;

import android.content.Context;

/**
 * Forwards {@code onWalletProductsUpdated} to the listener of a
 * {@link WalletNotifier.Dispatcher}.
 */
public final class ProductsUpdatedTask implements Runnable {
  public static int flowCounter = 1;
  public Context context;

  public WalletNotifier.Dispatcher dispatcher;

  public ProductsUpdatedTask(WalletNotifier.Dispatcher dispatcher, Context context) {
    this.dispatcher = dispatcher;
    this.context = context;
  }

  @Override
  public final void run() {
    int i = flowCounter;
    // XOR plus twice AND equals flowCounter plus 41; from 1 this gives 42, which is even.
    int i2 = (i ^ 41) + ((i & 41) << 1);
    int i3 = i2 % 128;
    if (!(i2 % 2 != 0)) {
      WalletNotifier.Dispatcher.getListener(dispatcher).onWalletProductsUpdated(context);
    } else {
      WalletNotifier.Dispatcher.getListener(dispatcher).onWalletProductsUpdated(context);
      int i4 = 81 / 0;
    }
  }
}
