package com.evnenix.ui.views.scrolling_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import app.ui.scrolling.ScrollSettleChecker;

/**
 * A subclass of {@link android.widget.ScrollView} that observes scroll position and calls
 * back to a listener.
 */
public class NGObservableScrollView extends ScrollView {
    /**
     * Classes that wish to be notified when the scroll view scrolls should implement this
     * interface
     */
    public interface OnScrollListener {
        /**
         * onScrolled receives every offset change. onScrollReleased receives the offset when a
         * touch ends with no fling since the touch down.
         */
        void onScrolled(NGObservableScrollView scrollView, int l, int t, int oldL, int oldT);
        void onScrollReleased(NGObservableScrollView scrollView, int l, int t);
    }

    public int scrollPosition;

    /**
     * Instantiates a new NGObservableScrollView
     * @param context the context to instantiate the view in
     * @param attrs attributes passed in from the view
     * @param defStyle the default style of the view
     */
    public NGObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFlingRunnable();
    }

    /**
     * Instantiates a new NGObservableScrollView
     * @param context the context to instantiate the view in
     * @param attrs attributes passed in from the view
     */
    public NGObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFlingRunnable();
    }

    /**
     * Instantiates a new NGObservableScrollView
     * @param context the context to instantiate the view in
     */
    public NGObservableScrollView(Context context) {
        super(context);
        initFlingRunnable();
    }

    public static int getScrollPosition(NGObservableScrollView view) {
        return view.scrollPosition;
    }

    public static int setScrollPosition(NGObservableScrollView view, int scrollPosition) {
        view.scrollPosition = scrollPosition;
        return scrollPosition;
    }

    public static OnScrollListener getScrollListener(NGObservableScrollView view) {
        return view.scrollListener;
    }

    public static Runnable getFlingRunnable(NGObservableScrollView view) {
        return view.flingRunnable;
    }

    public Runnable flingRunnable;

    /**
     * Built in every constructor so that fling() has a runnable to post from construction on.
     */
    public final void initFlingRunnable() {
        flingRunnable = new ScrollSettleChecker(this);
    }

    public boolean flinging;

    @Override
    public void fling(int velocityY) {
        flinging = true;
        // The checker is posted before super.fling, so it runs on a later UI-loop pass after the
        // fling has begun.
        post(flingRunnable);

        super.fling(velocityY);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldL, int oldT) {
        super.onScrollChanged(l, t, oldL, oldT);

        // Every offset change is forwarded, including changes driven by a fling.
        if (scrollListener != null) {
            scrollListener.onScrolled(this, l, t, oldL, oldT);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // getAction() equals these codes only for the first pointer down and the last pointer up.
        // Other pointer events go straight to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            flinging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // flinging is set only by fling() and cleared on ACTION_DOWN, so the release callback
            // is skipped once a fling ran during this touch.
            if (!flinging && scrollListener != null) {
                int x = getScrollX();
                int y = getScrollY();
                scrollListener.onScrollReleased(this, x, y);
            }
        }

        return super.onTouchEvent(ev);
    }

    public OnScrollListener scrollListener;

    /**
     * Sets the currently targeted {@link OnScrollListener}
     * @param l the listener
     */
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }
}
