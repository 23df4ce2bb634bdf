package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.core.widget.NestedScrollView;

import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;

/**
 * Scroll view whose scrolling can be switched off with setScrollingEnabled. While it is off, the
 * view neither intercepts touches nor claims a new gesture.
 */
public class CustomNestedScrollView extends NestedScrollView
{
    public boolean scrollingEnabled = true;

    /**
     * NestedScrollView's own drag state, which onInterceptTouchEvent below works on: the parent
     * keeps it private, so it is copied in before each event and written back after it (dragging is
     * mIsBeingDragged, activePointer mActivePointerId, the others the field of the same name).
     */
    private boolean dragging;
    private int lastMotionY;
    private int activePointer;
    private VelocityTracker velocityTracker;
    private int touchSlop;
    private int nestedYOffset;
    private OverScroller scroller;

    public CustomNestedScrollView(Context context) {
        super(context, null, 0 );

    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is filtered. Returning false for it while disabled means the view does
        // not take the gesture, while later events of a gesture already under way still reach
        // super.
        if(ev.getAction()!=MotionEvent.ACTION_DOWN)
            return super.onTouchEvent(ev);
        else if(scrollingEnabled){
            return super.onTouchEvent(ev);
        } else
            return scrollingEnabled;
    }
    public void setScrollingEnabled(boolean enabled){
        scrollingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(scrollingEnabled) {
            loadState();
            final int action = ev.getAction();
            if ((action == MotionEvent.ACTION_MOVE) && (dragging)) {
				/*
                 * If we are in the middle of a touch event streak, we've moved
				 * out of the child's bounds and we're still being asked if we
				 * want to intercept touch events, yes we do!
				 */
                return true;
            }

            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_MOVE: {
					/*
					 * No drag is in progress, otherwise the shortcut would
					 * have caught it. Check whether the user has moved far
					 * enough from its original down touch.
					 */

				/*
				 * Locally do absolute value. lastMotionY is set to the y value
                 * of the down event.
                 */
                    final int activePointerId = activePointer;
                    // After up or cancel activePointer holds INVALID_POINTER_ID, so moves that
                    // follow no accepted down stop here.
                    if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                        // If we don't have a valid id, the touch down wasn't on
                        // us.
                        break;
                    }

                    final int pointerIndex = ev.findPointerIndex(activePointerId);
                    if (pointerIndex == -1) {
                        String errorMe = "Invalid pointerId=" + activePointerId
                                + " in onInterceptTouchEvent";
                        break;
                    }

                    final int y = (int) ev.getY(pointerIndex);
                    final int yDiff = Math.abs(y - lastMotionY);
                    // Interception starts only once the pointer has moved more than touchSlop
                    // pixels vertically from lastMotionY and bit 2 of getNestedScrollAxes() is
                    // clear. For example, lastMotionY = 100 and y = 130 gives yDiff 30, which
                    // intercepts only if 30 > touchSlop.
                    if (yDiff > touchSlop && (2 & getNestedScrollAxes()) == 0) {
                        dragging = true;
                        // Moving lastMotionY to the current y makes later movement count from
                        // where interception began, not from the original down.
                        lastMotionY = y;
                        initVelocityTrackerIfNotExists();
                        velocityTracker.addMovement(ev);
                        nestedYOffset = 0;
                        final ViewParent parent = getParent();
                        if (parent != null) {
                            // Keeps ancestors from taking over the gesture once this view has
                            // claimed it.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    break;
                }

                case MotionEvent.ACTION_DOWN: {
                    final int y = (int) ev.getY();

                    final int x = (int) ev.getX();
                    // Despite its name, this only means the down point lies inside the first
                    // child. The scroll offset turns child bounds into view coordinates: child top
                    // 0, bottom 2000 and scrollY 500 accept y from -500 up to 1499. x is not
                    // shifted.
                    boolean isBeingDragged = false;
                    if (getChildCount() > 0) {
                        final int scrollY = getScrollY();
                        final View child = getChildAt(0);
                        if ((y >= (child.getTop() - scrollY))
                                && (y < (child.getBottom() - scrollY))
                                && (x >= child.getLeft())
                                && (x < child.getRight())) {
                            isBeingDragged = true;
                        }
                    }

                    // A down outside the child, or with no child at all, is never intercepted.
                    if (!isBeingDragged) {

                        dragging = false;
                        recycleVelocityTracker();
                        break;
                    }

				/*
                 * Remember location of down touch. ACTION_DOWN always refers to
				 * pointer index 0.
				 */
                    lastMotionY = y;
                    activePointer = ev.getPointerId(0);

                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    } else {
                        velocityTracker.clear();
                    }
                    velocityTracker.addMovement(ev);

					/*
                     * If being flinged and user touches, stop the fling. isFinished
					 * will be false if being flinged.
					 */
                    scroller.computeScrollOffset();
                    dragging = !scroller.isFinished();
                    beginNestedScroll(2, 0);
                    break;
                }

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    /* Release the drag */

                    dragging = false;
                    // Clearing the pointer id makes later moves break out early until the next
                    // accepted down.
                    activePointer = MotionEvent.INVALID_POINTER_ID;
                    recycleVelocityTracker();
                    // springBack keeps the vertical scroll inside 0..getScrollRange().
                    if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0,
                            getScrollRange())) {
                        ViewCompat.postInvalidateOnAnimation(this);
                    }
                    endNestedScroll(0);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    onSecondaryPointerUp(ev);
                    break;
            }

            /*
             * The only time we want to intercept motion events is if we are in the
             * drag mode.
             */
        } else {
            // While disabled, children receive every event untouched.
            return false;
        }
        // The intercept decision is whatever dragging holds after the event. A down during a
        // fling already returns true here.
        storeState();
        return dragging;
    }

    private void loadState() {
        dragging = (Boolean) readField("mIsBeingDragged");
        lastMotionY = (Integer) readField("mLastMotionY");
        activePointer = (Integer) readField("mActivePointerId");
        velocityTracker = (VelocityTracker) readField("mVelocityTracker");
        touchSlop = (Integer) readField("mTouchSlop");
        nestedYOffset = (Integer) readField("mNestedYOffset");
        scroller = (OverScroller) readField("mScroller");
    }

    private void storeState() {
        writeField("mIsBeingDragged", dragging);
        writeField("mLastMotionY", lastMotionY);
        writeField("mActivePointerId", activePointer);
        writeField("mVelocityTracker", velocityTracker);
        writeField("mNestedYOffset", nestedYOffset);
    }

    /** The parent's initVelocityTrackerIfNotExists, on the state copied in. */
    private void initVelocityTrackerIfNotExists() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /** The parent's recycleVelocityTracker, on the state copied in. */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private boolean beginNestedScroll(int axes, int type) {
        return startNestedScroll(axes, type);
    }

    private void endNestedScroll(int type) {
        stopNestedScroll(type);
    }

    /** The parent's onSecondaryPointerUp: a lifted active pointer hands over to another one. */
    private void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = ev.getActionIndex();
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointer) {
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastMotionY = (int) ev.getY(newPointerIndex);
            activePointer = ev.getPointerId(newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    private int getScrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        View child = getChildAt(0);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
        int childSize = child.getHeight() + lp.topMargin + lp.bottomMargin;
        int parentSpace = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, childSize - parentSpace);
    }

    private Object readField(String name) {
        try {
            Field field = NestedScrollView.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(this);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private void writeField(String name, Object value) {
        try {
            Field field = NestedScrollView.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(this, value);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
