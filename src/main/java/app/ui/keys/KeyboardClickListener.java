package app.ui.keys;

import android.view.View;
import app.dralebex.KeypadBridge;

public final class KeyboardClickListener implements View.OnClickListener {
    public static int digitTurn;
    public KeyboardView keyboardView;

    public KeyboardClickListener(KeyboardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    @Override
    public final void onClick(View view) {
        int i = digitTurn;
        int i2 = (i & 7) + (i | 7);
        int i5 = i2 % 128;
        if (!(i2 % 2 == 0)) {
            int i3 = ((KeyboardView.KeyView) view).index;
            ((KeypadBridge) KeyboardView.getListener(this.keyboardView)).enterDigit(KeyboardView.getKeyChars()[i3]);
        } else {
            int i4 = ((KeyboardView.KeyView) view).index;
            ((KeypadBridge) KeyboardView.getListener(this.keyboardView)).enterDigit(KeyboardView.getKeyChars()[i4]);
            int i6 = 65 / 0;
        }
    }
}
