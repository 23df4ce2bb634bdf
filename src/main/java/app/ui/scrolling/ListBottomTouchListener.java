/*
 * Checks whether a touch lands on the expandable list while the touched view can no longer scroll
 * down. The event Y is shifted by the view's scrollY into content coordinates. For example,
 * scrollY 1000 and event y 200 give 1200, which counts when the list spans 1100 to 1500, both ends
 * excluded.
 */
package app.ui.scrolling;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

public abstract class ListBottomTouchListener extends TouchListenerBase {
    public ListBottomTouchListener(ExpandableListView expandableListView) {
        super(expandableListView);
    }

    @Override
    public boolean isAtBottom(View view, MotionEvent motionEvent) {
        float expandableListY = listView.getY();
        int expandableListBottom = listView.getBottom();
        float webViewContentHeight = view.getScrollY();
        int eventY = (int) (motionEvent.getY() + webViewContentHeight);
        return !view.canScrollVertically(1) &&
                (eventY > expandableListY && eventY < expandableListBottom);
    }
}
