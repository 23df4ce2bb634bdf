/*
 * Horizontal scroll view that holds the state for scroll-settle polling: the last sampled offset,
 * a ScrollSettleRunnable bound to this view, and the delay between samples. Static accessors let
 * the runnable read and update that state. onScrollChanged only delegates to the superclass, and
 * the listener setter stores nothing.
 */
package app.ui.ruler;

import android.content.Context;
import android.widget.HorizontalScrollView;

public class SnapScrollView extends HorizontalScrollView {
    /**
     * Offset from the previous poll, compared with the current offset to decide whether scrolling
     * has stopped.
     */
    public int lastScrollX;
    /**
     * Built during field initialisation, so the checker is bound to this view from construction.
     */
    public Runnable scrollChecker = new ScrollSettleRunnable(this);
    /**
     * Milliseconds between polls, passed to postDelayed.
     */
    public int scrollDelay = 100;

    public interface OnScrollChangedListener {
    }

    public SnapScrollView(Context context) {
        super(context);
    }

    public static int getLastScrollX(SnapScrollView view) {
        return view.lastScrollX;
    }

    public static int setLastScrollX(SnapScrollView view, int lastScrollX) {
        view.lastScrollX = lastScrollX;
        return lastScrollX;
    }

    // Called once scrolling has come to rest; does nothing
    public static void onScrollStopped(SnapScrollView view) {
    }

    public static Runnable getScrollChecker(SnapScrollView view) {
        return view.scrollChecker;
    }

    public static int getScrollDelay(SnapScrollView view) {
        return view.scrollDelay;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
    }
}
