/*
 * Runs only when the field loses focus. It calls setViewVisibility with false, the
 * getFirstNameError view, and the isLastNameValid flag that FourthFieldTextWatcher stores on every
 * edit.
 */
package app.openaccount.ocr;

import android.graphics.Rect;

import com.evnenix.ui.views.fonts.FibiFontEditText;

public class FourthFieldFocusListener implements FibiFontEditText.FocusChangedListener {

    public final UserDetailsFragment fragment;

    public FourthFieldFocusListener(UserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChanged2(boolean hasFocus, int direction, Rect previouslyFocusedRect) {
        if (!hasFocus) {
            fragment.setViewVisibility(false, fragment.getFirstNameError(), fragment.isLastNameValid());
        }
    }
}
