/*
 * Polls a fling on an NGObservableScrollView every 40 ms until it settles. If the stored position
 * equals the current scrollY, it reports the release with the final offsets, clears flinging and
 * removes the pending fling runnable. Otherwise it stores the new position and reposts that
 * runnable.
 */
package app.ui.scrolling;

import com.evnenix.ui.views.scrolling_utils.NGObservableScrollView;

public class ScrollSettleChecker implements Runnable {
    public final NGObservableScrollView scrollView;

    public ScrollSettleChecker(NGObservableScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        int scrollY = scrollView.getScrollY();
        if (NGObservableScrollView.getScrollPosition(scrollView) - scrollY == 0) {
            //has since ceased
            if (NGObservableScrollView.getScrollListener(scrollView) != null) {
                NGObservableScrollView.getScrollListener(scrollView).onScrollReleased(scrollView, scrollView.getScrollX(),
                        scrollView.getScrollY());
            }
            scrollView.flinging = false;
            scrollView.removeCallbacks(NGObservableScrollView.getFlingRunnable(scrollView));
        } else {
            NGObservableScrollView.setScrollPosition(scrollView, scrollView.getScrollY());
            scrollView.postDelayed(NGObservableScrollView.getFlingRunnable(scrollView), 40);
        }
    }
}
