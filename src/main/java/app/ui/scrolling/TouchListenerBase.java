/*
 * Abstract touch listener that holds the watched list, along with flags and a start Y that
 * subclasses can keep between touch events. Subclasses decide when a touch counts as being at the
 * bottom.
 */
package app.ui.scrolling;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

public abstract class TouchListenerBase implements View.OnTouchListener {
    public ListView listView;
    public boolean hasFlung;
    public boolean isDragging;
    public boolean hasScrolled;
    public float touchStartY;
    public boolean isFlinging;

    public TouchListenerBase(ExpandableListView expandableListView) {
        listView = expandableListView;
    }

    public abstract boolean isAtBottom(View tencentWebView, MotionEvent motionEvent);
}
