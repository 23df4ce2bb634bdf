/*
 * Lets the user drag a grid cell onto drop areas owned by a StockHeatmapFragment. enableDrag arms
 * a drag, and the next intercepted move picks the child under the finger, disables it and shows a
 * copy of it in a separate window through WindowManager. onTouch then moves that window with the
 * finger and highlights the main area or one of two placeholders under the raw screen point. On up
 * or cancel it removes the window and asks the fragment to load history into the hit slot, or
 * re-enables the item if nothing was hit. The listener is cast to StockHeatmapFragment, and the
 * three position fields hold the same index and reset to -1 together.
 */
package com.evnenix.ui.stock.heatmap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.stock.drag.StockDragGrid;
import app.stock.drag.StockHeatmapFragment;
import app.stock.drag.StockItem;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontEditText;

public class DragAndDropGridView extends StockDragGrid implements View.OnTouchListener {

    /**
     * -1 means no drag. When a drag starts, all three fields get the same child index:
     * touchPosition finds the view on release, and draggedPosition drives drawing order and the
     * stock lookup in the fragment.
     */
    public int dragPosition = -1;   // Which item is being dragged
    public int touchPosition = -1;   // Which item is being dragged
    public int draggedPosition = -1;     // Which item is being dragged

    /**
     * Screen position of the grid's top-left corner, computed as raw minus local touch coordinate.
     */
    public int rawOffsetX;
    public int rawOffsetY;

    /**
     * Distance from the dragged child's top-left corner to the finger, which keeps the floating
     * copy under the same spot of the finger.
     */
    public int touchOffsetX;
    public int touchOffsetY;

    public WindowManager windowManager = null; // The window manager reference
    public WindowManager.LayoutParams floatingParams = null; // Layout for the floating params
    public View floatingView = null; // The view of the floating image

    /**
     * Set by enableDrag and cleared on the first intercepted move, so one enableDrag call starts
     * at most one drag.
     */
    public boolean isDragging = false;

    public DragAndDropListener dragListener = null;

    public DragAndDropGridView(Context context) {
        super(context);
        initDragSupport();
    }

    public DragAndDropGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragSupport();
    }

    public DragAndDropGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDragSupport();
    }

    /**
     * The null check makes repeated calls harmless; windowManager is always assigned before a
     * floating view is added.
     */
    public final void removeFloatingView() {
        if (floatingView != null) {
            windowManager.removeView(floatingView);
            floatingView = null;
        }
    }

    public final void initDragSupport() {

        // Handles touch events on the grid to perform dragging
        setOnTouchListener(this);

        // Draw the dragged item last so it renders over the other items
        setChildrenDrawingOrderEnabled(true);
    }

    public void enableDrag() {
        isDragging = true;
    }

    /**
     * Example with childCount 5 and draggedPosition 1: i 0→0, 1→2, 2→3, 3→4, and 4→1. The dragged
     * child is drawn last, on top, and the others keep their relative order.
     */
    @Override
    public int getChildDrawingOrder(int childCount, int i) {
        if (draggedPosition == -1) {
            return i;
        } else {
            if (i == childCount - 1) {
                return draggedPosition;
            } else if (i >= draggedPosition) {
                return i  + 1;
            }
            return i;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:

                // Without a listener or an armed flag, the move gets the grid's normal intercept
                // handling.
                if (dragListener == null || !isDragging) {
                    return super.onInterceptTouchEvent(ev);
                }

                // Disarming first stops later moves from starting a second drag; disallowing
                // intercept keeps parent containers from taking over the gesture.
                isDragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);

                // Get view that is bound to the dragged position
                int x = (int) ev.getX();
                int y = (int)ev.getY();

                // If no child lies under the point, -1 goes into all three position fields and the
                // move is not intercepted.
                dragPosition = pointToChildIndex(dragPosition, x, y);

                touchPosition = dragPosition;
                draggedPosition = dragPosition;

                if (dragPosition == -1) {
                    return false;
                }

                // Offset of the grid on the screen
                rawOffsetX = (int)(ev.getRawX() - x);
                rawOffsetY = (int)(ev.getRawY() - y);

                TextView dragView = (TextView) getChildAt(dragPosition);

                removeFloatingView();

                touchOffsetX = x -  dragView.getLeft();
                touchOffsetY = y - dragView.getTop();

                // Setup the layout for the floating image.
                floatingParams = new WindowManager.LayoutParams();
                floatingParams.gravity = Gravity.TOP|Gravity.LEFT;

                // On this first frame params.x works out to rawOffsetX + dragView.getLeft(). With
                // rawOffsetX 100, child left 30 and x 40: touchOffsetX is 10, floatingOffsetX is
                // -90, and params.x is 130, exactly over the child on screen.
                int floatingOffsetX = touchOffsetX - rawOffsetX;
                int floatingOffsetY = touchOffsetY - rawOffsetY;

                floatingParams.x = x - floatingOffsetX;
                floatingParams.y = y - floatingOffsetY;

                floatingParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                floatingParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                // The window is not focusable or touchable, so touches keep going to the grid;
                // laid out in screen space, so x and y are screen pixels.
                floatingParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

                floatingParams.format = PixelFormat.TRANSLUCENT;
                floatingParams.alpha = 1.0f;
                floatingParams.windowAnimations = 0;

                // Inflate the floating view that will be shown
                View floatingView = inflate(getContext(), R.layout.capital_market_stock_drag_button, null);

                EditText text = (FibiFontEditText) floatingView.findViewById(R.id.stockFloatingText);
                ImageView bg = (ImageView) floatingView.findViewById(R.id.stockFloatingBackground);

                // The child's tag must be an Integer drawable resource id, or this cast throws.
                bg.setBackgroundResource((int)dragView.getTag());
                text.setBackground(dragView.getBackground());
                text.setText(dragView.getText());

                windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                windowManager.addView(floatingView, floatingParams);

                this.floatingView = floatingView;
                // The disabled source cell marks the item in flight; it is enabled again only when
                // the drop misses every target.
                dragView.setEnabled(false);

                // Returning true takes over the gesture, so later events go to the touch listener
                // registered in initDragSupport.
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                // Up, cancel and other actions disarm the drag and let parents intercept again.
                this.isDragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }



    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Multi-touch, or no active drag, leaves the event unconsumed.
        if ((event.getPointerCount() > 1) || (dragPosition == -1)) {
            return false;
        }

        if (floatingView == null) {
            return false;
        }

        int action = event.getAction();

        switch (action) {

            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:

                int x = (int) event.getX();
                int y = (int) event.getY();

                // Recomputed on every move, so params.x works out to rawX - touchOffsetX and the
                // copy follows the finger in screen coordinates.
                rawOffsetX = (int)(event.getRawX() - x);
                rawOffsetY = (int)(event.getRawY() - y);

                int floatingOffsetX = touchOffsetX - rawOffsetX;
                int floatingOffsetY = touchOffsetY - rawOffsetY;

                if (dragListener != null) {

                    int rawX = (int)event.getRawX();
                    int rawY = (int)event.getRawY();

                    int last = draggedPosition;
                    // The listener is assumed to be a StockHeatmapFragment; any other
                    // implementation throws ClassCastException here.
                    StockHeatmapFragment fragment = (StockHeatmapFragment) dragListener;
                    StockItem item = fragment.displayedStocks.get(last);
                    // The item is flagged disabled only on the first move, which avoids refreshing
                    // the adapter on every move event.
                    if (item.enabled) {
                        item.enabled = false;
                        fragment.adapter.notifyDataSetChanged();
                    }
                    // Highlight the drop area under the finger
                    if (fragment.getActivity() != null) {
                        View mainArea = fragment.hintLayout;
                        Resources resources;
                        int colorRes;
                        if (fragment.isPointInView(mainArea, rawX, rawY)) {
                            resources = fragment.getResources();
                            colorRes = R.color.capital_market_heatmap_main_area_hover;
                        } else {
                            resources = fragment.getResources();
                            colorRes = R.color.gray600;
                        }
                        mainArea.setBackgroundColor(resources.getColor(colorRes));
                        // The placeholder not under the finger gets the natural background; when
                        // neither is hit, both do.
                        StockPlaceHolderView other;
                        if (fragment.isPointInView(fragment.firstPlaceHolder, rawX, rawY)) {
                            fragment.firstPlaceHolder.setEmptyBackGroundRes(R.drawable.stocks_dragdrop_background_hover);
                            other = fragment.secondPlaceHolder;
                        } else if (fragment.isPointInView(fragment.secondPlaceHolder, rawX, rawY)) {
                            fragment.secondPlaceHolder.setEmptyBackGroundRes(R.drawable.stocks_dragdrop_background_hover);
                            other = fragment.firstPlaceHolder;
                        } else {
                            fragment.firstPlaceHolder.setEmptyBackGroundRes(R.drawable.stocks_dragdrop_background_natural);
                            other = fragment.secondPlaceHolder;
                        }
                        other.setEmptyBackGroundRes(R.drawable.stocks_dragdrop_background_natural);
                    }
                }

                if (floatingView != null) {
                    floatingParams.x = x - floatingOffsetX;
                    floatingParams.y = y - floatingOffsetY;
                    windowManager.updateViewLayout(floatingView, floatingParams);
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                int rawX = (int)event.getRawX();
                int rawY = (int)event.getRawY();

                removeFloatingView();

                // getChildAt returns null for an index out of range, and in that case the
                // positions are not reset.
                View upView = getChildAt(touchPosition);

                if (upView != null) {

                    upView.clearAnimation();
                    if (dragListener != null) {
                        StockHeatmapFragment fragment = (StockHeatmapFragment) dragListener;
                        StockItem item = fragment.displayedStocks.get(draggedPosition);
                        fragment.firstPlaceHolder.setBackgroundResource(0);
                        fragment.secondPlaceHolder.setBackgroundResource(0);
                        // Find the area the item was dropped on
                        StockHeatmapFragment.StockSlot target;
                        // While the main hint layout is visible it is the only drop target; the
                        // placeholders are tested only when it is not visible.
                        if (fragment.hintLayout.getVisibility() == View.VISIBLE) {
                            if (fragment.isPointInView(fragment.hintLayout, rawX, rawY)) {
                                target = StockHeatmapFragment.StockSlot.MAIN;
                            } else {
                                target = null;
                            }
                        } else if (fragment.isPointInView(fragment.firstPlaceHolder, rawX, rawY)) {
                            target = StockHeatmapFragment.StockSlot.FIRST;
                        } else if (fragment.isPointInView(fragment.secondPlaceHolder, rawX, rawY)) {
                            target = StockHeatmapFragment.StockSlot.SECOND;
                        } else {
                            target = null;
                        }
                        // A hit passes the item and slot to loadHistory; a miss re-enables both
                        // the item and its cell so it can be dragged again.
                        if (target != null) {
                            fragment.loadHistory(item, target);
                        } else {
                            item.enabled = true;
                            upView.setEnabled(true);
                        }
                    }

                    dragPosition = -1;
                    touchPosition = -1;
                    draggedPosition = -1;
                    isDragging = false;
                }

                clearHighlight();
                this.getParent().requestDisallowInterceptTouchEvent(false);
                // Up and cancel are reported as not consumed, while down and move fall through to
                // return true.
                return false;

            default:
                break;

        }

        return true;
    }

    public void setDragAndDropListener(DragAndDropListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * Declares no methods; whatever is passed in is used as a StockHeatmapFragment by the touch
     * code.
     */
    public interface DragAndDropListener {
    }


}
