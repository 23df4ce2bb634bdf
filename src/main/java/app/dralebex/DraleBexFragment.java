/*
 * Builds the PIN entry screen for a session. It inflates the layout, configures the keypad from
 * the session's settings and resource values, wires the optional cancel icon and shows the title
 * and subtitle. The listener passed in receives key events, and the session's callback later calls
 * showDescription and resetKeypad, which both need the view created here.
 */
package app.dralebex;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.route.Route;

import fr.welvivik.sdk.R;

import ui.keypad.Keypad;

@SuppressLint("ValidFragment")
public final class DraleBexFragment extends Fragment {
  public final DraleBexSession session;
  public final Keypad.KeypadListener listener;

  public View view;

  public DraleBexFragment(DraleBexSession session, Keypad.KeypadListener listener) {
    this.session = session;
    this.listener = listener;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {

    view = inflater.inflate(R.layout.welvivik_dralebex_fragment, container, false);
    // The priority of the following route feeds the keypad config; with no following route, 0 is
    // used instead.
    Route next = session.getNext();

    final Keypad keypad = view.findViewById(R.id.keypad);

    if (getContext().getResources().getBoolean(R.bool.welvivikDraleBexEnableOverlayProtection)) {
      keypad.enableOverlayProtection(
          getContext().getString(R.string.welvivikDraleBexOverlayWarningMessage));
    }

    keypad.initializeView(
        listener,
        new Keypad.KeypadConfig(
            session.getPinSize(),
            session.getBulletIconRes(),
            getContext().getResources().getColor(R.color.welvivikDraleBexColorPrimary),
            getContext().getResources().getColor(R.color.welvivikDraleBexColorSecondary),
            R.style.welvivikDraleBexKeyboardDigitStyle,
            R.style.welvivikDraleBexKeyboardAlphaStyle,
            R.style.welvivikDraleBexKeyboardBackgroundStyle,
            R.drawable.welvivikDraleBexDeleteButtonIcon,
            next != null ? next.getPriority() : 0));

    // The cancel icon is revealed only when the session's resource flag allows it; otherwise it
    // keeps the visibility set in the layout.
    if (session.showCancelButton()) {
      ImageView cancelView = view.findViewById(R.id.cancel);
      cancelView.setVisibility(View.VISIBLE);
      cancelView.setOnClickListener(new CancelClickListener(this));
    }

    TextView titleView = view.findViewById(R.id.title);
    titleView.setText(session.getTitle());

    TextView subtitleView = view.findViewById(R.id.subtitle);
    subtitleView.setText(session.getSubtitle());

    // Scrambles the digits when randomizing is on and empties any entry before the screen is first
    // shown.
    resetKeypad();

    return view;
  }

  public static DraleBexSession getSession(DraleBexFragment fragment) {
    return fragment.session;
  }

  /**
   * Looks up the keypad through the saved view, so this must run only after onCreateView has set
   * it.
   */
  public void resetKeypad() {
    final Keypad keypad = view.findViewById(R.id.keypad);

    if (session.isRandomizeKeyboard()) {
      keypad.scramble();
    }

    keypad.resetPasscode();
  }

  public void showDescription(String text) {
    TextView descriptionView = view.findViewById(R.id.description);

    if (text != null) {
      descriptionView.setVisibility(View.VISIBLE);
      descriptionView.setText(text);
    } else {
      // INVISIBLE rather than GONE keeps the line's space, so the layout does not shift when a
      // message appears.
      descriptionView.setVisibility(View.INVISIBLE);
    }
  }
}
