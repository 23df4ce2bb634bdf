// Stand-in for the chart library's CanvasLayout, which is not served: written from its callers (the library's own
// files and the app), with only the members they use. A view group that places each child at the
// left/top its LayoutParams give, shifted by the alignment they carry.
package com.ixvevio.charting.visuals.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.core.framework.IViewContainer;

public class CanvasLayout extends ViewGroup implements IViewContainer {
    public CanvasLayout(Context context) {
        super(context);
    }

    public CanvasLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            final int width = child.getMeasuredWidth();
            final int height = child.getMeasuredHeight();
            int left = 0;
            int top = 0;
            final ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof LayoutParams) {
                final LayoutParams lp = (LayoutParams) params;
                left = lp.alignedLeft(width);
                top = lp.alignedTop(height);
            }
            layoutChildAt(child, left, top, left + width, top + height);
        }
    }

    public void layoutChildAt(View child, int left, int top, int right, int bottom) {
        child.layout(left, top, right, bottom);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public void safeAdd(View view) {
        if (view != null && view.getParent() == null) addView(view);
    }

    @Override
    public void safeAdd(View view, ViewGroup.LayoutParams layoutParams) {
        if (view != null && view.getParent() == null) addView(view, layoutParams);
    }

    @Override
    public void safeRemove(View view) {
        if (view != null && view.getParent() == this) removeView(view);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        private int left;
        private int top;
        private int horizontalAlignment = Gravity.LEFT;
        private int verticalAlignment = Gravity.TOP;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setLeft(int left) {
            this.left = left;
            this.horizontalAlignment = Gravity.LEFT;
        }

        public void setTop(int top) {
            this.top = top;
            this.verticalAlignment = Gravity.TOP;
        }

        /** The right edge: the child is laid out to end there. */
        public void setRight(int right) {
            this.left = right;
            this.horizontalAlignment = Gravity.RIGHT;
        }

        public void setBottom(int bottom) {
            this.top = bottom;
            this.verticalAlignment = Gravity.BOTTOM;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /** Left position and how the child lines up with it (Gravity LEFT, CENTER_HORIZONTAL or RIGHT). */
        public void setLeftWithAlignment(int left, int alignment) {
            this.left = left;
            this.horizontalAlignment = alignment;
        }

        /** Top position and how the child lines up with it (Gravity TOP, CENTER_VERTICAL or BOTTOM). */
        public void setTopWithAlignment(int top, int alignment) {
            this.top = top;
            this.verticalAlignment = alignment;
        }

        int alignedLeft(int childWidth) {
            switch (horizontalAlignment & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.CENTER_HORIZONTAL: return left - childWidth / 2;
                case Gravity.RIGHT: return left - childWidth;
                default: return left;
            }
        }

        int alignedTop(int childHeight) {
            switch (verticalAlignment & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.CENTER_VERTICAL: return top - childHeight / 2;
                case Gravity.BOTTOM: return top - childHeight;
                default: return top;
            }
        }
    }
}
