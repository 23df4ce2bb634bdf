/*
 * Runs only when the birth date field loses focus. It calls setViewVisibility with false, the
 * getBirthError view, and the isBirthValid flag that SixthFieldTextWatcher stores on every edit.
 */
package app.openaccount.ocr;

import android.graphics.Rect;

import com.evnenix.ui.views.fonts.FibiFontEditText;

public class SixthFieldFocusListener implements FibiFontEditText.FocusChangedListener {

    public final UserDetailsFragment fragment;

    public SixthFieldFocusListener(UserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChanged2(boolean hasFocus, int direction, Rect previouslyFocusedRect) {
        if (!hasFocus) {
            fragment.setViewVisibility(false, fragment.getBirthError(), fragment.isBirthValid());
        }
    }
}
