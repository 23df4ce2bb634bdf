package app.json;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Run when the user taps a view that another window covers.
 */
public abstract class TapListener implements View.OnTouchListener {
    public abstract void onTap(Context context);

    // A touch that went through another window is held back; its first press warns the user.
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if ((event.getFlags() & (MotionEvent.FLAG_WINDOW_IS_OBSCURED | MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED)) == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            onTap(view.getContext());
        }
        return true;
    }
}
