/*
 * Turns keypad events into authentication steps. A finished passcode is handed to the session's
 * PIN source unless the source is locked, in which case the flow is told LOCKED straight away. Any
 * key press clears the previous error text, and the extra button cancels the flow.
 */
package app.dralebex;

import androidx.fragment.app.FragmentActivity;

import app.auth.AbstractAuthenticationMethod;
import app.auth.AuthCapability;
import app.auth.AuthMethodCache;
import app.auth.JsonRecorder;
import app.route.AuthenticationOutcome;
import app.route.RouteHandler;
import app.session5.ActionRequest;
import app.session5.KeyBuffer;
import app.session5.TertiarySeed;

import ui.keypad.Keypad;

import java.util.Date;

public final class DraleBexKeypadListener implements Keypad.KeypadListener {
  public final DraleBexSession session;
  public final RouteHandler flow;
  public final FragmentActivity activity;

  public DraleBexKeypadListener(
      DraleBexSession session,
      RouteHandler flow,
      FragmentActivity activity) {
    this.session = session;
    this.flow = flow;
    this.activity = activity;
  }

  @Override
  public void onKeyPressed() {
    DraleBexSession.getFragment(session).showDescription(null);
  }

  @Override
  public void onPasscodeEntryDone(byte[] passcode) {
    ActionRequest.IssuerSource source = ActionRequest.IssuerSource.DEFAULT;
    Date now = new Date();
    // The passcode bytes are wrapped in a key buffer and combined with the default issuer source
    // and the entry time into the seed that the PIN source checks.
    KeyBuffer key = new KeyBuffer(passcode);
    TertiarySeed seed = new TertiarySeed(source, now, key);

    if (!DraleBexSession.getPinSource(session).isLocked()) {
      AbstractAuthenticationMethod authMethod = DraleBexSession.getPinSource(session);

      AuthCapability action = null;
      AuthMethodCache cache = new AuthMethodCache();
      new AuthMethodCache();

      JsonRecorder callback = new JsonRecorder(cache, AuthMethodCache.getDefaultType());
      // A status result refreshes the prompt through DraleBexCallback, while an action request is
      // routed on by the flow.
      authMethod.notifyListener(
          activity,
          action,
          seed,
          new DraleBexCallback(this),
          callback);
    } else {
      flow.update(AuthenticationOutcome.LOCKED, session);
    }
  }

  @Override
  public void onExtraButtonPressed() {
    // Cancelling happens only when a following route exists; with none, the press is ignored.
    if (session.getNext() != null) {
      flow.cancel(session);
    }
  }
}
