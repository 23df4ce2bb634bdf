/*
 * Runnable that asks the stored view to take accessibility focus through
 * ACTION_ACCESSIBILITY_FOCUS; a null view is reported by printing a new NullPointerException's
 * stack trace, not by throwing.
 */
package app.ui.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Moves the accessibility focus to the given view.
 */
public final class SecondaryClickRunnable implements Runnable {

    public final View view;

    public SecondaryClickRunnable(View view) {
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
