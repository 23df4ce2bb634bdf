/*
 * Defers a logout notice: run calls onLogout on the Dispatcher's callback, then onWalletLogout on
 * its listener, both with the stored Context.
 */
package app.wallet;

import android.content.Context;

/**
 * Forwards {@code onLogout} to the callback and {@code onWalletLogout} to the listener of a
 * {@link WalletNotifier.Dispatcher}.
 */
public final class LogoutTask implements Runnable {
  public static int flowCounter = 1;
  public Context context;

  public WalletNotifier.Dispatcher dispatcher;

  public LogoutTask(WalletNotifier.Dispatcher dispatcher, Context context) {
    this.dispatcher = dispatcher;
    this.context = context;
  }

  @Override
  public final void run() {
    int i = flowCounter;
    // AND plus OR is flowCounter plus 61; the result only feeds locals, so run leaves the static
    // field unchanged.
    int i2 = (i & 61) + (i | 61);
    int i1 = i2 % 128;
    int i3 = i2 % 2;
    WalletNotifier.Dispatcher.getCallback(dispatcher).onLogout(context);
    WalletNotifier.Dispatcher.getListener(dispatcher).onWalletLogout(context);
    int i4 = flowCounter + 41;
    int i5 = i4 % 128;
    if (!(i4 % 2 != 0)) {
      return;
    }
    throw new NullPointerException();
  }
}
