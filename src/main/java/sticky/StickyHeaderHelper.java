/*
 * Keeps a header view pinned over a RecyclerView by translating it to the offset from
 * offsetProvider, with negative values clamped to zero. scrollHeader sets the offset to the
 * header's height, scrolls the list, and installs a listener that reapplies the translation on
 * every scroll before forwarding to the caller's listener. HeaderTouchInterceptor handles touches
 * that fall within the header's vertical band. It turns drags and flings into list scrolling and
 * redispatches each event to the header in the header's own coordinates.
 */
package sticky;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderHelper {

     public View headerView;
     public View anchorView;
     public RecyclerView recyclerView;
     public StickyOffsetProvider offsetProvider;

     public StickyHeaderHelper(RecyclerView recyclerView, RecyclerView.Adapter baseAdapter, StickyOffsetProvider offsetProvider, View headerView, View anchorView) {
          this.recyclerView = recyclerView;
          this.offsetProvider = offsetProvider;
          this.headerView = headerView;
          this.anchorView = anchorView;
     }

     public final void updateHeaderOffset() {
          // An offset of -30 becomes 0, so the header never moves above its laid-out position.
          int deltaY = Math.max(offsetProvider.getOffset(), 0);
          headerView.setTranslationY(deltaY);
     }

     public void scrollHeader(int yAmount, RecyclerView.OnScrollListener colListener) {
          offsetProvider.setOffset(headerView.getHeight());
          recyclerView.scrollBy(0, yAmount);
          // setOnScrollListener replaces any listener set earlier, so the caller's listener is
          // kept only by wrapping it here.
          recyclerView.setOnScrollListener(new ScrollListenerDelegate(colListener));
          // The listener is installed after scrollBy, so this call applies the new offset
          // explicitly.
          updateHeaderOffset();
     }

     public class HeaderTouchInterceptor implements View.OnTouchListener, GestureDetector.OnGestureListener {

          public GestureDetectorCompat gestureDetector = new GestureDetectorCompat(headerView.getContext(), this);

          public HeaderTouchInterceptor(StickyPlaceholder placeholder) {
          }

          @SuppressLint({"ClickableViewAccessibility"})
          public boolean onTouch(View view, MotionEvent event) {
               // Header top relative to the anchor. With a header y of 200, an anchor y of 50 and
               // a height of 100, touches with y from 150 to 250 are handled.
               float offset = headerView.getY() - anchorView.getY();

               if (event.getY() > offset + headerView.getHeight()) {
                    return false;
               } else if (event.getY() < offset) {
                    return false;
               } else {
                    // The detector sees each event first so it can scroll the list.
                    gestureDetector.onTouchEvent(event);

                    // Shifted up by offset, so a touch at y 180 reaches the header at y 30.
                    MotionEvent motionEvent = MotionEvent.obtain(
                        event.getDownTime(),
                        event.getEventTime(),
                        event.getAction(),
                        event.getX(),
                        event.getY() - offset,
                        event.getMetaState()
                    );

                    // An IllegalArgumentException from the header is swallowed, and the touch is
                    // still reported as consumed.
                    try {
                         headerView.dispatchTouchEvent(motionEvent);
                    } catch (IllegalArgumentException ignored) {
                    }

                    // The obtained copy must be recycled once dispatch returns.
                    motionEvent.recycle();
                    return true;
               }
          }

          /**
           * GestureDetector delivers scroll and fling callbacks only after onDown returns true.
           */
          public boolean onDown(MotionEvent event) {
               return true;
          }

          public void onLongPress(MotionEvent event) {
          }

          public boolean onScroll(MotionEvent firstEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
               // distanceY is positive when the finger moves up, so the list content follows the
               // drag; fractions are truncated.
               int scrollY = (int) distanceY;
               recyclerView.scrollBy(0, scrollY);
               return true;
          }

          public void onShowPress(MotionEvent event) {
          }

          public boolean onSingleTapUp(MotionEvent event) {
               return false;
          }

          public boolean onFling(MotionEvent firstEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
               // Negated so that a downward fling, with positive velocityY, scrolls the list
               // toward its top.
               recyclerView.smoothScrollBy(0, -((int) velocityY));
               return true;
          }
     }

     /**
      * Updates the header translation before forwarding; a null delegate is allowed.
      */
     private class ScrollListenerDelegate extends RecyclerView.OnScrollListener {

          public RecyclerView.OnScrollListener delegate;

          public ScrollListenerDelegate(RecyclerView.OnScrollListener listener) {
               delegate = listener;
          }

          public void onScrolled(RecyclerView rv, int dx, int dy) {
               updateHeaderOffset();

               if (delegate != null) {
                    delegate.onScrolled(rv, dx, dy);
               }
          }

          public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
               if (delegate != null) {
                    delegate.onScrollStateChanged(recyclerView, newState);
               }
          }
     }

     /**
      * Implemented by the owner of the offset; getOffset is read again on each header update.
      */
     public interface StickyOffsetProvider {
          void setOffset(int offset);

          int getOffset();
     }
}
