package app.ui.keys;

import android.view.View;
import app.dralebex.KeypadBridge;

public final class ActionClickListener implements View.OnClickListener {
    public static int deleteTurn;
    public KeyboardView keyboardView;

    public ActionClickListener(KeyboardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    @Override
    public final void onClick(View view) {
        int i = deleteTurn + 123;
        int i2 = i % 128;
        if (i % 2 != 0) {
            ((KeypadBridge) KeyboardView.getListener(this.keyboardView)).removeDigit();
        } else {
            ((KeypadBridge) KeyboardView.getListener(this.keyboardView)).removeDigit();
            Object obj = null;
            obj.hashCode();
        }
    }
}
