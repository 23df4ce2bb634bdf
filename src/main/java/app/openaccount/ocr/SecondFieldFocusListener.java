/*
 * Runs only when the issue date field loses focus. It calls setViewVisibility with false, the
 * getIssueDateError view, and the isIssueDateValid flag that SecondFieldTextWatcher stores on
 * every edit.
 */
package app.openaccount.ocr;

import android.graphics.Rect;

import com.evnenix.ui.views.fonts.FibiFontEditText;

public class SecondFieldFocusListener implements FibiFontEditText.FocusChangedListener {

    public final UserDetailsFragment fragment;

    public SecondFieldFocusListener(UserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChanged2(boolean hasFocus, int direction, Rect previouslyFocusedRect) {
        if (!hasFocus) {
            fragment.setViewVisibility(false, fragment.getIssueDateError(), fragment.isIssueDateValid());
        }
    }
}
