/*
 * Horizontal scroll view whose position is held as a fraction of its scroll range instead of as
 * pixels. Each layout pass measures the range again and reapplies the fraction, so the relative
 * position holds when content width changes; setScrollRatio applies a new fraction at once using
 * the last measured range. Each scroll change also invalidates the view.
 */
package app.transactions.R;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class RatioScrollView extends HorizontalScrollView {

    /**
     * 0 is the left edge; e.g. 0.5 with a range of 800 px scrolls to 400, the cast truncating any
     * fraction of a pixel.
     */
    public float scrollRatio = 1f;
    public int scrollRange;

    /**
     * @see View#View(Context)
     */
    public RatioScrollView(Context context) {
        super(context);
    }

    /**
     * @see View#View(Context, AttributeSet)
     */
    public RatioScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @see View#View(Context, AttributeSet, int)
     */
    public RatioScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        scrollRange = computeHorizontalScrollRange();
        setScrollX((int) (scrollRatio * scrollRange));
    }

    /**
     * Before the first layout scrollRange is 0, so the offset stays 0 until onLayout reapplies the
     * stored ratio.
     */
    public void setScrollRatio(float scrollRatio) {
        this.scrollRatio = scrollRatio;
        setScrollX((int) (this.scrollRatio * scrollRange));
        invalidate();
    }

    @Override
    public void setScrollX(int scrollX) {
        super.setScrollX(scrollX);
        invalidate();
    }
}
