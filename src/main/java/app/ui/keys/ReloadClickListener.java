package app.ui.keys;

import android.view.View;
import app.dralebex.KeypadBridge;

public final class ReloadClickListener implements View.OnClickListener {
    public static int extraTurn;
    public static int extraStep = 1;
    public KeyboardView keyboardView;

    public ReloadClickListener(KeyboardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    @Override
    public final void onClick(View view) {
        int i = extraStep + 83;
        extraTurn = i % 128;
        int i2 = i % 2;
        if (KeyboardView.getListener(this.keyboardView) != null) {
            int turn = extraTurn;
            int i3 = (turn & 0x1f) + (turn | 0x1f);
            extraStep = i3 % 128;
            int i4 = i3 % 2;
            ((KeypadBridge) KeyboardView.getListener(this.keyboardView)).extraButtonPressed();
            int turn1 = extraTurn;
            int i5 = ((turn1 | 0x6d) << 1) - (turn1 ^ 0x6d);
            extraStep = i5 % 128;
        }
        int step = extraStep;
        int i6 = (step & 0x6f) + (step | 0x6f);
        extraTurn = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 68 / 0;
        }
    }
}
