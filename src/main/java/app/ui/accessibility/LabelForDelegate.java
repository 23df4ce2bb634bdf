/*
 * Compat accessibility delegate that, on API 22 and up, marks the host node as labeled by the
 * stored view and clears the node's content description before the default setup; on older
 * versions only the default setup runs.
 */
package app.ui.accessibility;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Links a view, like {@link android.widget.EditText}, to its label view on API 22 and above.
 */
public final class LabelForDelegate extends AccessibilityDelegateCompat {

    public final View labelView;

    public LabelForDelegate(View labelView) {
        this.labelView = labelView;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            info.setLabeledBy(labelView);
            info.setContentDescription(null);
        }
        super.onInitializeAccessibilityNodeInfo(host, info);
    }
}
