/*
 * While expanded, the list measures itself to the full height of its rows and writes that height
 * into its layout params. A scrolling parent then sizes it to show every row instead of the list
 * scrolling on its own.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandableHeightListView extends ExpandableListView {

    public boolean expanded = true;

    public ExpandableHeightListView(Context context) {
        super(context);
    }

    public ExpandableHeightListView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public ExpandableHeightListView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // Measure with the largest possible height so all rows are laid out
            int expandSpec = View.MeasureSpec.makeMeasureSpec(16777215,
                    View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);

            ViewGroup.LayoutParams params = getLayoutParams();
            // Fails when no layout params are set, so the view must be inside a parent before it
            // is measured.
            Intrinsics.checkExpressionValueIsNotNull(params, "layoutParams");

            params.height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    /**
     * Takes effect on the next measure pass; false returns to normal measuring.
     */
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
