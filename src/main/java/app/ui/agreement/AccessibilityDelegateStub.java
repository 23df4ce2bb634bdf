/*
 * Subclasses View.AccessibilityDelegate without overriding anything, so instances keep the default
 * delegate behavior.
 */
package app.ui.agreement;

import android.view.View;

public class AccessibilityDelegateStub extends View.AccessibilityDelegate {
}
