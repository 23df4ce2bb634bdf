/*
 * Accessibility delegate that sets a fixed content description after the default node setup, so it
 * replaces the view's own; a null description clears it, which AccessibilityUtils.clearDescription
 * relies on.
 */
package app.ui.accessibility;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ContentDescriptionDelegate extends AccessibilityDelegateCompat {

    public final String description;

    public ContentDescriptionDelegate(String description) {
        this.description = description;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setContentDescription(description);
    }
}
