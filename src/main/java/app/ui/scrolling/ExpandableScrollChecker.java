/*
 * Polls a fling on an expandable list until it settles. Each run compares the stored scroll
 * position with the current scrollY. If it changed, the new value is stored and the view's fling
 * runnable is reposted after 40 ms. If it did not change, scrolling has stopped: the final offsets
 * go to the listener, flinging is cleared and pending fling callbacks are dropped. For example,
 * stored 300 and current 340 reposts, and the next run at 340 stops.
 */
package app.ui.scrolling;

import app.portfolio.PortfolioScrollListener;

import com.evnenix.ui.views.scrolling_utils.NGObservableExpandableListView;

public class ExpandableScrollChecker implements Runnable {
    public final NGObservableExpandableListView listView;

    public ExpandableScrollChecker(NGObservableExpandableListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        int newPosition = listView.getScrollY();
        if (NGObservableExpandableListView.getScrollPosition(listView) - newPosition == 0) {
            //has since ceased
            if (NGObservableExpandableListView.getScrollListener(listView) != null) {
                ((PortfolioScrollListener) NGObservableExpandableListView.getScrollListener(listView)).onScroll(listView,
                        listView.getScrollX(), listView.getScrollY());
            }
            listView.flinging = false;
            listView.removeCallbacks(NGObservableExpandableListView.getFlingRunnable(listView));
        } else {
        NGObservableExpandableListView.setScrollPosition(listView, listView.getScrollY());
            listView.postDelayed(NGObservableExpandableListView.getFlingRunnable(listView), 40);
        }
    }
}
