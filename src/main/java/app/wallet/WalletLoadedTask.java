/*
 * On run, calls onWalletLoaded with the stored Context on the Dispatcher's callback and then on
 * its listener. run reads flowState, stores the sum in flowCounter, then feeds that back into
 * flowState.
 */
package app.wallet;

import android.content.Context;

/**
 * Forwards {@code onWalletLoaded} to the callback and the listener of a
 * {@link WalletNotifier.Dispatcher}.
 */
public final class WalletLoadedTask implements Runnable {
  public static int flowCounter = 1;
  public static int flowState;
  public Context context;

  public WalletNotifier.Dispatcher dispatcher;

  public WalletLoadedTask(WalletNotifier.Dispatcher dispatcher, Context context) {
    this.dispatcher = dispatcher;
    this.context = context;
  }

  @Override
  public final void run() {
    int i = flowState;
    // AND plus OR is flowState plus 65; from 0 this gives 65, which is odd.
    int i2 = (i & 65) + (i | 65);
    flowCounter = i2 % 128;
    if (i2 % 2 != 0) {
      WalletNotifier.Dispatcher.getCallback(dispatcher).onWalletLoaded(context);
      WalletNotifier.Dispatcher.getListener(dispatcher).onWalletLoaded(context);
    } else {
      WalletNotifier.Dispatcher.getCallback(dispatcher).onWalletLoaded(context);
      WalletNotifier.Dispatcher.getListener(dispatcher).onWalletLoaded(context);
      int length = ((Object[]) null).length;
    }
    int i4 = flowCounter;
    // OR shifted left minus XOR is flowCounter plus 109; 65 gives 174, which wraps to 46.
    int i5 = ((i4 | 109) << 1) - (i4 ^ 109);
    flowState = i5 % 128;
    if (i5 % 2 != 0) {
      int i6 = 85 / 0;
    }
  }
}
