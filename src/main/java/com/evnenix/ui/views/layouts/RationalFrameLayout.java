/*
 * A FrameLayout whose height is forced to a fixed ratio of the width it is offered. Both values
 * are kept in public fields that getCurrWidth and getCurrHeight return.
 */
package com.evnenix.ui.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RationalFrameLayout extends FrameLayout {

    public RationalFrameLayout(Context context) {
        super(context);
    }

    public RationalFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RationalFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both start at 1 until the first measure pass replaces them.
     */
    public int currentWidth = 1;
    public int currentHeight = 1;

    public int getCurrHeight() {
        return currentHeight;
    }

    public int getCurrWidth() {
        return currentWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        currentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Width divided by 7/1.5, that is, multiplied by 3/14, so 700px wide gives 150px high; the
        // width spec passes through unchanged while the height is made EXACTLY.
        currentHeight = (int) ((float) currentWidth / (7f / 1.5f));
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY));
    }


}
