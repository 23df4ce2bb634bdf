/*
 * Horizontal scroll view that passes every scroll change to a listener and reports one stop per
 * gesture. On a fling it predicts the end position with a separate OverScroller, and if that
 * differs from the current position it marks a stop as pending. onScrollChanged reports the stop
 * when the scroll reaches that target. A lift with no fling pending reports the stop right away,
 * and each touch down cancels a stop still pending from an earlier fling.
 */
package app.ui.scrolling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.OverScroller;

public class ObservableHorizontalScrollView extends HorizontalScrollView {

    /**
     * Receives scroll changes and stop events. While it is null, neither is reported and a pending
     * fling stop is not cleared by scrolling.
     */
    public HorizontalScrollListener scrollListener;
    public boolean flingPending;
    public int flingTargetX;

    public ObservableHorizontalScrollView(Context context) {
        super(context);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void fling(int velocityX) {
        super.fling(velocityX);

        // The maximum X bound is the first child's width minus this view's width, for example 1200
        // minus 400 gives 800, so a child must be present.
        final OverScroller overScroller = new OverScroller(getContext());
        /*
        fling(int startX, int startY, int velocityX, int velocityY,
        int minX, int maxX, int minY, int maxY)
         */
        overScroller.fling(getScrollX(), 0, velocityX, 0,
                0, getChildAt(0).getWidth() - getWidth(), 0, 0);

        // Clamped at 0, the smallest scroll position the view reports.
        flingTargetX = Math.max(overScroller.getFinalX(), 0);
        // A fling that cannot move the view never changes the scroll, so its stop is reported at
        // the lift instead.
        flingPending = flingTargetX != getScrollX();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, l, t, oldl, oldt);


            // A stop is reported only when the scroll lands exactly on the predicted target, and
            // the pending flag is then cleared so each fling reports once.
            if (flingPending && flingTargetX == l) {
                scrollListener.onScrollStopped(this, l, t);
                flingPending = false;
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch cancels any stop still pending from an earlier fling.
            flingPending = false;
        }
        final boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // This runs after super.onTouchEvent, which is where a fling for this lift would
            // start.
            if (flingPending == false && scrollListener != null) {
                scrollListener.onScrollStopped(this, getScrollX(), getScrollY());
            }

        }
        return handled;
    }

    public void setOnScrollListener(HorizontalScrollListener observableScrollListener) {
        this.scrollListener = observableScrollListener;
    }

    public interface HorizontalScrollListener {
        void onScrolled(ObservableHorizontalScrollView daysScrollView, int scrollX, int scrollY,
                        int oldScrollX, int oldScrollY);
        void onScrollStopped(ObservableHorizontalScrollView daysScrollView, int scrollX, int scrollY);

    }
}
