/*
 * Accessibility delegate that drops listed events and actions, using up one list entry per dropped
 * call; the list is the caller's own object, so entries added from outside take effect.
 */
package app.ui.accessibility;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

/**
 * Swallows one occurrence of each listed event type or action, then removes it from the list.
 */
public final class EventFilterDelegate extends View.AccessibilityDelegate {

    public final ArrayList suppressedIds;

    public EventFilterDelegate(ArrayList suppressedIds) {
        this.suppressedIds = suppressedIds;
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        if (suppressedIds.contains(eventType)) {
            // Removing by Integer object, not int, deletes the matching entry rather than the
            // element at that index.
            suppressedIds.remove(Integer.valueOf(eventType));
        } else {
            super.sendAccessibilityEvent(host, eventType);
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (suppressedIds.contains(action)) {
            suppressedIds.remove(Integer.valueOf(action));
        } else {
            return super.performAccessibilityAction(host, action, args);
        }
        // A swallowed action reports true, as if it were handled.
        return true;
    }

}
