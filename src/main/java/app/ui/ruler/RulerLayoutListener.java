/*
 * Waits until a ScrollingValuePicker has a nonzero width, then scrolls its horizontal scroll view
 * by the pixel distance of the initial value from the minimum.
 */
package app.ui.ruler;

import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

import com.tistory.dwfox.dwrulerviewlibrary.view.ScrollingValuePicker;

public class RulerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ScrollingValuePicker picker;

    // Scrolls to the initial value once the picker has been laid out, then unregisters
    @Override
    public void onGlobalLayout() {
        // A zero width means layout has not sized the picker yet, so the listener stays registered
        // and tries again on the next layout pass.
        if (this.picker.getWidth() != 0) {
            HorizontalScrollView scrollView = this.picker.getScrollView();
            float value = this.picker.getInitValue();
            float maxValue = this.picker.getMaxValue();
            float minValue = this.picker.getMinValue();
            float scale = this.picker.getViewMultipleSize();
            // The value maps linearly onto the scrolled content width: min 0, max 100, init 25,
            // view width 400 and multiple 3 give 25 * (400 * 3 / 100) = 300 px.
            scrollView.scrollBy((int) ((value - minValue) * (scrollView.getWidth() * scale / (maxValue - minValue))), 0);
            this.picker.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    public RulerLayoutListener(ScrollingValuePicker scrollingValuePicker) {
        this.picker = scrollingValuePicker;
    }
}
