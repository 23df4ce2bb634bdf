package app.ui.alert;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch so it does not reach the views below
public class TouchDelegateListener implements View.OnTouchListener {

    /**
     * Holds no state, so one shared instance serves every view.
     */
    public static final TouchDelegateListener INSTANCE = new TouchDelegateListener();
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
