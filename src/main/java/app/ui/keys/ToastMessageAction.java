package app.ui.keys;

import android.content.Context;
import android.widget.Toast;

import app.json.TapListener;

public final class ToastMessageAction extends TapListener {
    public static int toastTurn;
    public static int toastStep = 1;
    public String message;

    public ToastMessageAction(String str) {
        this.message = str;
    }

    @Override
    public final void onTap(Context context) {
        int i = toastTurn + 26 - 1;
        toastStep = i % 128;
        int i2 = i % 2;
        Toast.makeText(context, this.message, Toast.LENGTH_LONG).show();
        int step = toastStep;
        int i3 = (step ^ 0x71) + ((step & 0x71) << 1);
        toastTurn = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 83 / 0;
        }
    }
}
