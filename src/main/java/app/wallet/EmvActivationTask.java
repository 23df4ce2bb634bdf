/*
 * Packs the arguments of an EMV activation request, namely a Context, an application name and a
 * list. On run it passes all three unchanged to onEmvApplicationActivationRequired on the
 * Dispatcher's callback only; no listener is notified.
 */
package app.wallet;

import android.content.Context;

import java.util.List;

/**
 * Forwards {@code onEmvApplicationActivationRequired} to the callback of a
 * {@link WalletNotifier.Dispatcher}.
 */
public final class EmvActivationTask implements Runnable {
  public static int flowState;
  public static int flowCounter = 1;
  public String applicationName;
  /**
   * Raw List, handed on as is; its element type is not checked here.
   */
  public List applications;
  public Context context;

  public WalletNotifier.Dispatcher dispatcher;

  public EmvActivationTask(WalletNotifier.Dispatcher dispatcher, Context context, String applicationName, List
      applications) {
    this.dispatcher = dispatcher;
    this.context = context;
    this.applicationName = applicationName;
    this.applications = applications;
  }

  @Override
  public final void run() {
    int i = flowCounter;
    // flowCounter plus 81 lands in flowState; from the initial 1 that gives 82.
    int i2 = i + 82;
    int i3 = i2 - 1;
    flowState = i3 % 128;
    int i4 = i3 % 2;
    WalletNotifier.Dispatcher.getCallback(dispatcher).onEmvApplicationActivationRequired(context, applicationName, applications);
    int state = flowState;
    int i5 = (state & 113) + (state | 113);
    flowCounter = i5 % 128;
    if (i5 % 2 != 0) {
      return;
    }
    int i6 = 54 / 0;
  }
}
