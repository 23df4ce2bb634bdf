/*
 * Carries a Dispatcher and a Context to run, which sends onCustomerCredentialsReset first to the
 * Dispatcher's callback and then to its listener, using the same method name on both. The static
 * flowCounter is shared by all instances.
 */
package app.wallet;

import android.content.Context;

/**
 * Forwards {@code onCustomerCredentialsReset} to the callback and the listener of a
 * {@link WalletNotifier.Dispatcher}.
 */
public final class CredentialsResetTask implements Runnable {
  public static int flowCounter = 1;
  public Context context;

  public WalletNotifier.Dispatcher dispatcher;

  public CredentialsResetTask(WalletNotifier.Dispatcher dispatcher, Context context) {
    this.dispatcher = dispatcher;
    this.context = context;
  }

  @Override
  public final void run() {
    int i = flowCounter;
    int i2 = ((i | 71) << 1) - (i ^ 71);
    int i3 = i2 % 128;
    if (i2 % 2 == 0) {
      // Callback before listener; if the callback throws, the listener is not told.
      WalletNotifier.Dispatcher.getCallback(dispatcher).onCustomerCredentialsReset(context);
      WalletNotifier.Dispatcher.getListener(dispatcher).onCustomerCredentialsReset(context);
      return;
    }
    WalletNotifier.Dispatcher.getCallback(dispatcher).onCustomerCredentialsReset(context);
    WalletNotifier.Dispatcher.getListener(dispatcher).onCustomerCredentialsReset(context);
    throw new NullPointerException();
  }
}
