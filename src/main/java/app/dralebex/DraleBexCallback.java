/*
 * Receives the outcome of a PIN check. A status result re-posts this runnable to the UI thread,
 * which shows the remaining-attempts message and clears the keypad for another try.
 */
package app.dralebex;

import app.json.AppHelper;
import app.session5.ActionRequest;

import protocol.state.CallbackStatus;
import protocol.state.ResultCallback;

public final class DraleBexCallback implements Runnable, ResultCallback {
  public DraleBexKeypadListener owner;

  public DraleBexCallback(DraleBexKeypadListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    String text = null;
    DraleBexSession session = owner.session;

    if (session.formatter != null) {
      // Remaining attempts are the limit minus the current count; for example, limit 3 and count 1
      // give format(2).
      text = AppHelper.normalizeText(session.formatter.format(session.pinSource.getLimit() - session.pinSource.getCurrentPin()));
    }

    DraleBexSession.getFragment(owner.session).showDescription(text);
    DraleBexSession.getFragment(owner.session).resetKeypad();
  }

  @Override
  public void handle(CallbackStatus result) {
    owner.activity.runOnUiThread(this);
  }

  @Override
  public void handle(ActionRequest result) {
    owner.flow.handle(result, owner.session);
  }
}
