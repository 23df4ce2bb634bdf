/*
 * A ScrollView whose scrolling can be switched off through scrollingEnabled or
 * setScrollingEnabled. While it is false, the view never intercepts touches meant for its children
 * and does not accept the down event that starts a new gesture. All other events still reach
 * ScrollView.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    public boolean scrollingEnabled = true;
    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(scrollingEnabled)
            return super.onInterceptTouchEvent(ev);
        else
            return false;
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false for a down tells the parent that this view takes no part in that
        // gesture.
        if(ev.getAction()!=MotionEvent.ACTION_DOWN)
            return super.onTouchEvent(ev);
        else if(scrollingEnabled){
            return super.onTouchEvent(ev);
        } else
            return scrollingEnabled;
    }
    public void setScrollingEnabled(boolean enabled){
        scrollingEnabled = enabled;
    }
}
