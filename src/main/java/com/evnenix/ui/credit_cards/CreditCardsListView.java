/*
 * An ExpandableListView with a height cap. setMaxHeight stores the cap and requests a new layout,
 * and onMeasure turns the cap into an AT_MOST height spec, so the visible list is never measured
 * taller than the cap.
 */
package com.evnenix.ui.credit_cards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class CreditCardsListView extends ExpandableListView {

    /**
     * Stays 0 until setMaxHeight is called.
     */
    public int maxHeight;

    public CreditCardsListView(Context context) {
        super(context, null, 0);
    }
    public CreditCardsListView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
    public CreditCardsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeightMeasureSpec = heightMeasureSpec;
        // When GONE, the parent's height spec passes through unchanged; in every other state the
        // parent's height is ignored in favour of the cap.
        if (getVisibility() != GONE) {
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(getMaxHeight(),
                    MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }
}
