package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * This ScrollView measures its height with MeasureSpec.AT_MOST of the given height.
 * <p>
 *     Inside a {@link LinearLayout} it takes a height of 0 with weight 1, filling the remaining space.
 * </p>
 */
public class HeightScrollView extends ScrollView {

    public HeightScrollView(Context context) {
        super(context, null, 0);
    }

    public HeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public HeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Keeps the parent's size but always uses AT_MOST. Example: EXACTLY 500px becomes AT_MOST
        // 500px, so the view can be shorter than 500px but never taller.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {

        // Only LinearLayout params are changed. Any height passed in is replaced by 0.
        if (params instanceof LinearLayout.LayoutParams){
            //zero height, weighted as 1 to fill remaining layout space
            params.height = 0;
            ((LinearLayout.LayoutParams) params).weight = 1.0f;
        }

        super.setLayoutParams(params);
    }
}
