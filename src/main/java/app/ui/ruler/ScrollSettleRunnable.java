/*
 * Polling task that finds when a SnapScrollView stops scrolling by comparing its scroll offset
 * with the offset saved on the previous pass.
 */
package app.ui.ruler;

public class ScrollSettleRunnable implements Runnable {
    public final SnapScrollView scrollView;

    // Re-checks after a delay until the scroll position stops changing
    @Override
    public void run() {
        int scrollX = this.scrollView.getScrollX();
        // An unchanged offset ends the polling, because nothing reposts the task after
        // onScrollStopped.
        if (SnapScrollView.getLastScrollX(this.scrollView) - scrollX == 0) {
            SnapScrollView.onScrollStopped(this.scrollView);
            return;
        }
        SnapScrollView.setLastScrollX(this.scrollView, this.scrollView.getScrollX());
        this.scrollView.postDelayed(SnapScrollView.getScrollChecker(this.scrollView), SnapScrollView.getScrollDelay(this.scrollView));
    }

    public ScrollSettleRunnable(SnapScrollView snapScrollView) {
        this.scrollView = snapScrollView;
    }
}
