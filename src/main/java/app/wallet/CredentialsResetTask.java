package app.wallet;

import android.content.Context;

/**
 * Forwards {@code onCustomerCredentialsReset} to the callback and the listener of a
 * {@link WalletNotifier.Dispatcher2}.
 */
public final class CredentialsResetTask implements Runnable {
  public static int flowCounter = 1;
  public Context context;

  public WalletNotifier.Dispatcher2 dispatcher;

  public CredentialsResetTask(WalletNotifier.Dispatcher2 dispatcher, Context context) {
    this.dispatcher = dispatcher;
    this.context = context;
  }

  @Override
  public final void run() {
    int i = flowCounter;
    int i2 = ((i | 71) << 1) - (i ^ 71);
    int i3 = i2 % 128;
    if (i2 % 2 == 0) {
      WalletNotifier.Dispatcher2.getCallback(dispatcher).onCustomerCredentialsReset(context);
      WalletNotifier.Dispatcher2.getListener(dispatcher).onCustomerCredentialsReset(context);
      return;
    }
    WalletNotifier.Dispatcher2.getCallback(dispatcher).onCustomerCredentialsReset(context);
    WalletNotifier.Dispatcher2.getListener(dispatcher).onCustomerCredentialsReset(context);
    throw new NullPointerException();
  }
}
