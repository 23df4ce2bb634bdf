package com.ralvilix.ui.custom_views.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view of the account-opening screens. Before its content is captured as an image it
 * drops its scroll bar and faded edges, and it brings them back afterwards.
 */
public class RalviLixScrollView extends ScrollView {

    public boolean capturing;
    public boolean scrollBarWasEnabled;
    public boolean fadingEdgeWasEnabled;
    public boolean onlyBottomShadow;

    public RalviLixScrollView(Context context) {
        super(context);
    }

    public RalviLixScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RalviLixScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void prepareForCapture() {
        if (capturing) {
            return;
        }
        capturing = true;
        scrollBarWasEnabled = isVerticalScrollBarEnabled();
        fadingEdgeWasEnabled = isVerticalFadingEdgeEnabled();
        setVerticalScrollBarEnabled(false);
        setVerticalFadingEdgeEnabled(false);
    }

    public void restoreAfterCapture() {
        if (!capturing) {
            return;
        }
        capturing = false;
        setVerticalScrollBarEnabled(scrollBarWasEnabled);
        setVerticalFadingEdgeEnabled(fadingEdgeWasEnabled);
    }

    /**
     * Keeps the fading-edge shadow at the bottom only, where more content waits below.
     */
    public void setOnlyBottomShadow(boolean onlyBottomShadow) {
        this.onlyBottomShadow = onlyBottomShadow;
        setVerticalFadingEdgeEnabled(true);
        invalidate();
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return onlyBottomShadow ? 0f : super.getTopFadingEdgeStrength();
    }
}
