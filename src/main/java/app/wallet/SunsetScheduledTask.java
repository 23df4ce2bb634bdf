/*
 * Holds a Dispatcher, a Context and a Date. On run it passes the Context and Date to
 * onSunsetScheduled on the Dispatcher's callback, then to onAppSunsetScheduled on its listener.
 */
package app.wallet;

import android.content.Context;

import java.util.Date;

/**
 * Forwards {@code onSunsetScheduled} to the callback and
 * {@code onAppSunsetScheduled} to the listener of a {@link WalletNotifier.Dispatcher}.
 */
public final class SunsetScheduledTask implements Runnable {
  public static int flowCounter = 1;
  /**
   * Stored by reference, and Date is mutable, so changes made to it before run show up in both
   * calls.
   */
  public Date date;
  public Context context;

  public WalletNotifier.Dispatcher dispatcher;

  public SunsetScheduledTask(WalletNotifier.Dispatcher dispatcher, Context context, Date date) {
    this.dispatcher = dispatcher;
    this.context = context;
    this.date = date;
  }

  @Override
  public final void run() {
    int i = flowCounter + 106;
    int i2 = i - 1;
    int i3 = i2 % 128;
    boolean z = i2 % 2 != 0 ? false : true;
    if (!z) {
      WalletNotifier.Dispatcher.getCallback(dispatcher).onSunsetScheduled(context, date);
      WalletNotifier.Dispatcher.getListener(dispatcher).onAppSunsetScheduled(context, date);
      int length = ((Object[]) null).length;
    } else {
      // Callback first; an exception from it means the listener never sees the date.
      WalletNotifier.Dispatcher.getCallback(dispatcher).onSunsetScheduled(context, date);
      WalletNotifier.Dispatcher.getListener(dispatcher).onAppSunsetScheduled(context, date);
    }
  }
}
