/*
 * Runnable that moves accessibility focus to the stored view via ACTION_ACCESSIBILITY_FOCUS; with
 * a null view it only prints the stack trace of a new NullPointerException instead of throwing.
 */
package app.ui.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Moves the accessibility focus to the given view.
 */
public final class AccessibilityClickRunnable implements Runnable {

    public final View view;

    public AccessibilityClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view == null) {
            new NullPointerException("mostUpperRightElement is NULL").printStackTrace();
        } else {
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        }
    }
}
