package app.deposit.ui;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.evnenix.ui.deposits.DepositSlider;

/**
 * Once the slider's error text has been laid out, brings it on screen inside any scrolling
 * parent. Each listener runs once and removes itself.
 */
public class DepositSliderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final DepositSlider slider;

    public DepositSliderLayoutListener(DepositSlider slider) {
        this.slider = slider;
    }

    @Override
    public void onGlobalLayout() {
        slider.errorMessageText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Rect rect = new Rect(0, 0, slider.errorMessageText.getWidth(), slider.errorMessageText.getHeight());
        slider.errorMessageText.requestRectangleOnScreen(rect);
    }
}
