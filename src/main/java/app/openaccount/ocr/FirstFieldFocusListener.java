/*
 * Runs only when the ID field loses focus. It calls setViewVisibility with false as the first
 * flag, the getIdError view, and the isIdValid flag that FirstFieldTextWatcher stores on every
 * edit. Gaining focus does nothing.
 */
package app.openaccount.ocr;

import android.graphics.Rect;

import com.evnenix.ui.views.fonts.FibiFontEditText;

public class FirstFieldFocusListener implements FibiFontEditText.FocusChangedListener{

    public final UserDetailsFragment fragment;

    public FirstFieldFocusListener(UserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChanged2(boolean hasFocus, int direction, Rect previouslyFocusedRect) {
        if (!hasFocus) {
            fragment.setViewVisibility(false, fragment.getIdError(), fragment.isIdValid());
        }
    }
}
