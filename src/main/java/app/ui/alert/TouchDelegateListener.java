package app.ui.alert;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch so it does not reach the views below
public final class TouchDelegateListener implements View.OnTouchListener {

    /**
     * Holds no state, so one shared instance serves every view.
     */
    public static final TouchDelegateListener INSTANCE = new TouchDelegateListener();

    private TouchDelegateListener() {
    }

    // The alert's content layout takes the touch itself (its touch lambda just returns true).
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
