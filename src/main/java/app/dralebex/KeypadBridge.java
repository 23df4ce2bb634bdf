/*
 * Adapts keyboard view events: digit entry and deletion go to the keypad, which tracks the
 * passcode, while the extra button goes straight to the keypad listener.
 */
package app.dralebex;

import app.ui.keys.KeyboardView;

import ui.keypad.Keypad;

public final class KeypadBridge implements KeyboardView.KeyListener {
  public Keypad keypad;
  public Keypad.KeypadListener listener;

  public KeypadBridge(Keypad keypad, Keypad.KeypadListener listener) {
    this.keypad = keypad;
    this.listener = listener;
  }

  @Override
  public void enterDigit(char digit) {
    keypad.enterDigit(digit);
  }

  @Override
  public void extraButtonPressed() {
    listener.onExtraButtonPressed();
  }

  @Override
  public void removeDigit() {
    keypad.onDigitRemoved();
  }
}
