/*
 * An ExpandableListView that watches its own scrolling to drive a portfolio screen. Scroll changes
 * move the listener fragment's background to follow the list header, a touch release with no fling
 * reports the current offsets through the listener's onScroll, and a fling instead posts
 * flingRunnable to the view's message queue. The flinging flag links these steps: fling sets it
 * and each touch-down clears it. OnScrollListener declares no methods, so any listener set here
 * must really be a PortfolioScrollListener, because both callbacks cast it.
 */
package com.evnenix.ui.views.scrolling_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

import app.portfolio.PortfolioFragment;
import app.portfolio.PortfolioScrollListener;
import app.ui.scrolling.ExpandableScrollChecker;

/**
 * A subclass of {@link android.widget.ExpandableListView} that observes scroll position and calls
 * back to a listener.
 */
public class NGObservableExpandableListView extends ExpandableListView {
    /**
     * Created once per view by initFlingRunnable, which every constructor calls, and reused for
     * each fling.
     */
    public Runnable flingRunnable;
    public int scrollPosition;
    public boolean flinging;

    /**
     * Classes that wish to be notified when the scroll view scrolls should implement this
     * interface
     */
    public interface OnScrollListener {
    }

    /**
     * Instantiates a new NGObservableExpandableListView
     */
    public NGObservableExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFlingRunnable();
    }

    /**
     * Instantiates a new NGObservableExpandableListView
     */
    public NGObservableExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFlingRunnable();
    }

    /**
     * Instantiates a new NGObservableExpandableListView
     */
    public NGObservableExpandableListView(Context context) {
        super(context);
        initFlingRunnable();
    }

    public static int getScrollPosition(NGObservableExpandableListView view) {
        return view.scrollPosition;
    }

    /**
     * Returns the stored value so a caller can assign and use it in one expression.
     */
    public static int setScrollPosition(NGObservableExpandableListView view, int scrollPosition) {
        view.scrollPosition = scrollPosition;
        return scrollPosition;
    }

    public static OnScrollListener getScrollListener(NGObservableExpandableListView view) {
        return view.scrollListener;
    }

    public static Runnable getFlingRunnable(NGObservableExpandableListView view) {
        return view.flingRunnable;
    }

    public final void initFlingRunnable() {
        flingRunnable = new ExpandableScrollChecker(this);
    }

    @Override
    public void fling(int velocityY) {
        flinging = true;
        // Posted before super.fling starts the scroll, so the runnable runs on a later pass of the
        // UI loop, after fling has returned.
        post(flingRunnable);

        super.fling(velocityY);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);

        if (scrollListener != null) {
            PortfolioScrollListener listener = (PortfolioScrollListener) scrollListener;
            int headerY = listener.fragment.headerHeight;
            // Example: headerHeight 200 and a listHeader top of -50 give 150, so the background
            // shifts down 150 px; once the top passes -200 the sum is negative and clamps to 0.
            int moveUpBy = Math.max(0, headerY + listener.fragment.listHeader.getTop());
            listener.fragment.quotationsBackground.setTranslationY(moveUpBy);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            flinging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // While flinging is set, ACTION_UP reports nothing here; the flag is read before
            // super.onTouchEvent handles the event.
            if (!flinging && scrollListener != null) {
                int x = getScrollX();
                int y = getScrollY();
                ((PortfolioScrollListener) scrollListener).onScroll(this, x, y);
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
