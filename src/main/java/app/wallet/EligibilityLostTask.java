/*
 * Holds a Dispatcher and a Context for run, which reports lost device eligibility twice:
 * onLostEligibility on the Dispatcher's callback, then onDeviceEligibilityLost on its listener.
 * The two sides use different method names for the same event.
 */
package app.wallet;

import android.content.Context;

/**
 * Forwards {@code onLostEligibility} to the callback and
 * {@code onDeviceEligibilityLost} to the listener of a {@link WalletNotifier.Dispatcher}.
 */
public final class EligibilityLostTask implements Runnable {
  public static int flowCounter = 1;
  public Context context;

  public WalletNotifier.Dispatcher dispatcher;

  public EligibilityLostTask(WalletNotifier.Dispatcher dispatcher, Context context) {
    this.dispatcher = dispatcher;
    this.context = context;
  }

  @Override
  public final void run() {
    int i = flowCounter;
    // AND plus OR equals flowCounter plus 123; with the initial value 1 this is 124, which is
    // even.
    int i2 = (i & 123) + (i | 123);
    int i3 = i2 % 128;
    boolean odd = i2 % 2 != 0;
    if (odd) {
      WalletNotifier.Dispatcher.getCallback(dispatcher).onLostEligibility(context);
      WalletNotifier.Dispatcher.getListener(dispatcher).onDeviceEligibilityLost(context);
      int length = ((Object[]) null).length;
    } else {
      WalletNotifier.Dispatcher.getCallback(dispatcher).onLostEligibility(context);
      WalletNotifier.Dispatcher.getListener(dispatcher).onDeviceEligibilityLost(context);
    }
  }
}
