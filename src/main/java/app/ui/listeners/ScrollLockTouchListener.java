/*
 * Freezes the backtesting fragment's scroll container while a finger is down on the bound view,
 * and re-enables it on lift.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

public class ScrollLockTouchListener implements View.OnTouchListener {
    public final BacktestingFragment owner;

    public ScrollLockTouchListener(BacktestingFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        event.getAction();
        // Only down and up are handled; other actions, such as moves, leave scrolling as it is.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.scrollContainer.setScrollingEnabled(false);
                break;
            case MotionEvent.ACTION_UP:
                owner.scrollContainer.setScrollingEnabled(true);
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false;
    }
}
