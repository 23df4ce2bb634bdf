/*
 * Keeps a Dispatcher, a Context and a WalletLockReason. On run it passes the Context and reason to
 * onWalletLocked on the Dispatcher's callback, then on its listener.
 */
package app.wallet;

import android.content.Context;

import fr.welvivik.sdk.WalletLockReason;

/**
 * Forwards {@code onWalletLocked} to the callback and the listener of a
 * {@link WalletNotifier.Dispatcher}.
 */
public final class WalletLockedTask implements Runnable {
  public static int flowCounter;
  public Context context;

  public WalletNotifier.Dispatcher dispatcher;

  /**
   * Passed as is to both calls; a null here reaches both.
   */
  public WalletLockReason reason;

  public WalletLockedTask(WalletNotifier.Dispatcher dispatcher, Context context, WalletLockReason reason) {
    this.dispatcher = dispatcher;
    this.context = context;
    this.reason = reason;
  }

  @Override
  public final void run() {
    int i = flowCounter + 4;
    int i2 = i - 1;
    int i1 = i2 % 128;
    int i3 = i2 % 2;
    WalletNotifier.Dispatcher.getCallback(dispatcher).onWalletLocked(context, reason);
    WalletNotifier.Dispatcher.getListener(dispatcher).onWalletLocked(context, reason);
    int i4 = flowCounter;
    // XOR plus twice AND is flowCounter plus 83; only locals receive it.
    int i5 = (i4 ^ 83) + ((i4 & 83) << 1);
    int i7 = i5 % 128;
    int i6 = i5 % 2;
  }
}
