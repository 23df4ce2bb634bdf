// Stand-in for the ruler value picker (not served): a frame holding the horizontal scroll view of
// a ruler and the range of values it stands for.
package com.tistory.dwfox.dwrulerviewlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

public class ScrollingValuePicker extends FrameLayout {

    private final HorizontalScrollView scrollView;
    private float initValue;
    private float maxValue = 100;
    private float minValue;
    private float viewMultipleSize = 1;

    public ScrollingValuePicker(Context context) {
        this(context, null);
    }

    public ScrollingValuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new HorizontalScrollView(context);
        addView(scrollView);
    }

    public HorizontalScrollView getScrollView() {
        return scrollView;
    }

    public float getInitValue() {
        return initValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getViewMultipleSize() {
        return viewMultipleSize;
    }
}
