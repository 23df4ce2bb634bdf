/*
 * Stores a Dispatcher and a Context and, on run, calls onEmvApplicationCredentialsUpdated with
 * that Context on the Dispatcher's callback; the listener is not involved.
 */
package app.wallet;

import android.content.Context;

/**
 * Forwards {@code onEmvApplicationCredentialsUpdated} to the callback of a
 * {@link WalletNotifier.Dispatcher}.
 */
public final class EmvCredentialsUpdatedTask implements Runnable {
  public static int flowCounter = 1;
  public Context context;

  public WalletNotifier.Dispatcher dispatcher;

  public EmvCredentialsUpdatedTask(WalletNotifier.Dispatcher dispatcher, Context context) {
    this.dispatcher = dispatcher;
    this.context = context;
  }

  @Override
  public final void run() {
    // Adds 29 to the shared static flowCounter without storing the sum; from the initial 1 the sum
    // is 30, which is even.
    int i = flowCounter + 29;
    int i1 = i % 128;
    if (i % 2 == 0) {
      WalletNotifier.Dispatcher.getCallback(dispatcher).onEmvApplicationCredentialsUpdated(context);
      return;
    }
    WalletNotifier.Dispatcher.getCallback(dispatcher).onEmvApplicationCredentialsUpdated(context);
    throw new NullPointerException();
  }
}
