/*
 * Defers a cards-updated notice: run looks up the callback of the stored Dispatcher and calls its
 * onCardsUpdated with the stored Context. Both references are kept as given, with no null check,
 * and flowCounter and flowState are static, so every instance shares them.
 */
package app.wallet;

import android.content.Context;

/**
 * Forwards {@code onCardsUpdated} to the callback of a {@link WalletNotifier.Dispatcher}.
 */
public final class CardsUpdatedTask implements Runnable {
  public static int flowCounter = 1;
  public static int flowState;
  public Context context;

  public WalletNotifier.Dispatcher dispatcher;

  public CardsUpdatedTask(WalletNotifier.Dispatcher dispatcher, Context context) {
    this.dispatcher = dispatcher;
    this.context = context;
  }

  @Override
  public final void run() {
    int i = flowCounter + 90;
    int i2 = i - 1;
    flowState = i2 % 128;
    if (i2 % 2 != 0) {
      WalletNotifier.Dispatcher.getCallback(dispatcher).onCardsUpdated(context);
      int length = ((Object[]) null).length;
    } else {
      WalletNotifier.Dispatcher.getCallback(dispatcher).onCardsUpdated(context);
    }
    int i3 = flowState + 65;
    flowCounter = i3 % 128;
    int i4 = i3 % 2;
  }
}
