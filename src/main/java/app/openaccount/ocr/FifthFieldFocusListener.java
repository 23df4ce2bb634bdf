/*
 * Runs only when the field loses focus. It calls the fragment's setViewVisibility with false as
 * the first flag, the view from getLastNameError, and the flag that FifthFieldTextWatcher last
 * stored through setFirstNameValid. Gaining focus does nothing.
 */
package app.openaccount.ocr;

import android.graphics.Rect;

import com.evnenix.ui.views.fonts.FibiFontEditText;

public class FifthFieldFocusListener implements FibiFontEditText.FocusChangedListener {

    public final UserDetailsFragment fragment;

    public FifthFieldFocusListener(UserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChanged2(boolean hasFocus, int direction, Rect previouslyFocusedRect) {
        if (!hasFocus) {
            fragment.setViewVisibility(false, fragment.getLastNameError(), fragment.isFirstNameValid());
        }
    }
}
