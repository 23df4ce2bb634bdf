/*
 * A FrameLayout that can read and set its horizontal position as a fraction of the default
 * display's width instead of in pixels. Each call looks the width up again and guards against a
 * width of zero.
 */
package com.evnenix.ui.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class FibiFrameLayout extends FrameLayout {

    public FibiFrameLayout(Context context) {
        super(context);
    }

    public FibiFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FibiFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Width of the whole default display, not of the parent view.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        return width;
    }

    /**
     * Get X as a fraction of the screen width.
     */
    public float getXFraction() {
        final int screenWidth = getScreenWidth();
        return (screenWidth == 0) ? 0 : getX() / screenWidth;
    }

    /**
     * Set X as a fraction of the screen width.
     */
    public void setXFraction(float xFraction) {
        final int screenWidth = getScreenWidth();
        // Multiplies the fraction by the width, so 0.5 on a 1080px display puts x at 540; with no
        // width, x is set to 0.
        setX((screenWidth > 0) ? (xFraction * screenWidth) : 0);
    }


}
