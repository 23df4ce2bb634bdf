/*
 * Lays out adapter views in a fixed-column grid where a child may span several columns, and turns
 * raw touches into item clicks and delayed long presses. onMeasure creates any missing children
 * from the adapter, writes each child's row and starting column into its DragLayoutParams and sums
 * the row heights. layoutChildren, which must run after that, turns those cells into pixel
 * rectangles, can animate moves, and can hold back one item and return its slot.
 * dispatchTouchEvent records the down point, schedules a runnable after the long-press timeout,
 * and reports a click on release. Static accessors expose the press state and the
 * layout-suppression flag to code holding a grid.
 */
package app.stock.drag;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.evnenix.R;

import java.util.LinkedList;
import java.util.List;

public class StockDragGrid extends AdapterView<BaseAdapter> {

  /**
   * The attribute constructors set columnCount to 3. itemMargin is both the gap between cells and
   * the outer border. contentHeight keeps the last measured total height.
   */
  public int columnCount = 2, itemMargin = 0, contentHeight = 0;
  public Rect hitRect = new Rect();
  public boolean layoutSuppressed = false;
  /**
   * Set to 1 on touch down and reset to 0 when a gesture ends; a click is reported only if it is
   * still 1 on release.
   */
  public int longPressState = 0;
  public Runnable longPressRunnable;
  /**
   * downX and downY are the touch-down point in grid coordinates; pressedPosition is the child
   * index hit there, or -1.
   */
  public int downX, downY, pressedPosition;
  public BaseAdapter adapter = null;
  /**
   * The pressed child's transition background while it animates, or null; a non-null value blocks
   * starting another highlight.
   */
  public TransitionDrawable highlightDrawable = null;
  
  public interface Draggable {
  }
  
  public List<Draggable> listeners = new LinkedList<Draggable>();
  
  /**
   * position is the adapter index, row the assigned grid row, spanOffset the starting column, or
   * -1 for an item spanning the full width.
   */
  public static class DragLayoutParams extends ViewGroup.LayoutParams {

    public int span = 1, position = -1, row = -1, spanOffset = -1;

    public DragLayoutParams(LayoutParams p) {
      super(p);
      // The grid sizes each cell itself, so the width is always FILL_PARENT and a FILL_PARENT
      // height becomes WRAP_CONTENT.
      if (width != ViewGroup.LayoutParams.FILL_PARENT)
        width = ViewGroup.LayoutParams.FILL_PARENT;

      if (height == ViewGroup.LayoutParams.FILL_PARENT)
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    static final int[] LAYOUT_ATTRS = new int[] { android.R.attr.layout_span };
  }

  /**
   * This constructor skips initFromAttributes, so columnCount stays 2 and itemMargin 0.
   */
  public StockDragGrid(Context context) {
    super(context);
  }

  public StockDragGrid(Context context, AttributeSet attrs) {
    super(context, attrs);
    initFromAttributes(attrs);
  }

  public StockDragGrid(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initFromAttributes(attrs);
  }

  public final void initFromAttributes(AttributeSet attrs) {
    // The attribute set is not read; the column count is always 3 here.
    columnCount = 3;
    itemMargin = getContext().getResources().getDimensionPixelSize(R.dimen.capital_market_stock_drag_item_margin);
  }
  
  /**
   * Returns the first enabled child other than exclude whose hit rectangle contains the point, or
   * -1; pass -1 as exclude to test every child.
   */
  public int pointToChildIndex(int exclude, int x, int y) {
    int hitIndex = -1;
    for (int i = 0; i < getChildCount(); i++) {
      if (i != exclude) {
        View child = getChildAt(i);
        child.getHitRect(hitRect);
        if (hitRect.contains(x, y) && getChildAt(i).isEnabled() /* only enabled children will catch clicks */) {
          hitIndex = i;
          break;
        }
      }
    }

    return hitIndex;
  }

  /**
   * Example: width 320, margin 10, 3 columns gives gridWidth 300 and itemWidth 93; a span-2 item
   * at offset 1 gets width 196 and left 113. Returns the excluded item's rectangle, or null if
   * none was excluded.
   */
  public Rect layoutChildren(int exclude, boolean animate) {
    int top = itemMargin;
    int gridWidth = getMeasuredWidth() - 2 * itemMargin;
    int itemWidth = (gridWidth - (columnCount - 1) * itemMargin) / columnCount;
    
    Rect reserve = null;
    
    int lastRow = 0, hmax = 0;
    // Assumes one child per adapter item, as created by onMeasure.
    for (int i = 0; i < adapter.getCount(); i++) {
      View itemView = getChildAt(i);
      Point oldpos = new Point(itemView.getLeft(), itemView.getTop());
      DragLayoutParams params = (DragLayoutParams) itemView.getLayoutParams();

      int offset = params.spanOffset;
      
      // A new row starts below the tallest child of the previous row plus one margin.
      if (lastRow != params.row) {
        top += hmax + itemMargin;
        hmax = 0;
      }
      
      hmax = Math.max(hmax, itemView.getMeasuredHeight());
      lastRow = params.row;
      
      int width = (offset == -1) ? gridWidth : (params.span) * itemWidth + (params.span - 1) * itemMargin;
      int left = itemMargin + ((offset == -1) ? 0 : offset * (itemWidth + itemMargin));
      int right = left + width;
      int bottom = top + itemView.getMeasuredHeight();

      // Re-measures the child to the final cell width before placing it.
      measureItem(itemView, width, params.height);
      if (i != exclude) {
        Point newpos = new Point(left, top);
        itemView.layout(left, top, right, bottom);
        // The view already sits at newpos; the animation slides it visually from oldpos.
        if (animate) animateTranslation(itemView, oldpos, newpos);
      } else {
        reserve =  new Rect(left, top, right, bottom);
      }
    }
    
    return reserve;
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    if (adapter == null)
      return;
    
    layoutChildren(-1, false);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    
    if (isInEditMode() || adapter == null) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }

    // h is the height of finished rows, starting at the top margin; offset counts columns used in
    // the current row.
    int h = itemMargin, row = 0, hmax = 0, offset = 0;
    for (int i = 0; i < adapter.getCount(); i++) {
      View child = getChildAt(i);
      // Children are created once and kept until setAdapter removes them; addViewInLayout adds
      // them without requesting another layout.
      if (child == null) {
        child = adapter.getView(i, null, this);
        DragLayoutParams params = (DragLayoutParams) child.getLayoutParams();
        if (params == null) {
          params = new DragLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        addViewInLayout(child, -1, params);
      }

      DragLayoutParams params = (DragLayoutParams) child.getLayoutParams();
      
      measureItem(child, params.width, params.height);
      
      // update position index
      params.position = i;
      offset += params.span;
      
      // Example with 3 columns and spans 2, 2: the first item fills offset 2 of row 0; the second
      // makes offset 4, so row 0 closes, offset resets to 2 and the loop places it at column 0 of
      // row 1.
      while (true) {
        if (offset <= columnCount) {
          params.row = row;
          params.spanOffset = (offset - params.span);
          // A full-width item gets -1, so layoutChildren gives it the whole grid width from the
          // left margin.
          if (params.span == columnCount) params.spanOffset = -1;
          child.setLayoutParams(params);
          hmax = Math.max(hmax, child.getMeasuredHeight() + itemMargin);
        }
        
        if (offset >= columnCount) {
          row++;
          h += hmax;
          hmax = 0;
          if (offset != columnCount) {
            // the item did not fit into the row, place it on the next one
            offset = params.span;
            continue;
          }
          offset = 0;
        }
        break;
      }
    }
    
    // Adds the height of the last, unfinished row; it is 0 if that row was exactly filled.
    contentHeight = h + hmax;

    int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
    // The width is taken from the spec size whatever its mode.
    setMeasuredDimension(desiredWidth, contentHeight);
  }

  @Override
  public void childDrawableStateChanged(View child) {
    // Any drawable state change of a child, such as being pressed, starts its highlight.
    startHighlight(child);
    super.childDrawableStateChanged(child);
  }
  
  public void clearHighlight() {
    if (highlightDrawable != null) {
      highlightDrawable.resetTransition();
      highlightDrawable = null;
    }
  }
  
  public void startHighlight(View child) {
    if (child != null) {
      if (highlightDrawable == null) {
        // The transition runs over the long-press timeout, so it completes when a long press would
        // fire.
        Drawable background = child.getBackground().getCurrent();
        if (background instanceof TransitionDrawable) {
          highlightDrawable = (TransitionDrawable) child.getBackground().getCurrent();
          highlightDrawable.startTransition(ViewConfiguration.getLongPressTimeout());
        }  
      }
    }
  }

  /**
   * WRAP_CONTENT is measured unconstrained; any other value is used as an exact pixel size.
   */
  public void measureItem(android.view.View child, int width, int height) {
    int childWidthSpec = 0;
    int childHeightSpec = 0;

    if (height == LayoutParams.WRAP_CONTENT)
      childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    else
      childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

    if (width == LayoutParams.WRAP_CONTENT)
      childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    else
      childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);

    child.measure(childWidthSpec, childHeightSpec);
  }

  @Override
  public BaseAdapter getAdapter() {
    return adapter;
  }

  @Override
  public View getSelectedView() {
    return null;
  }

  /**
   * The offsets run from the old position back to 0 because the view is already laid out at the
   * new one; with fill disabled, no transform remains afterwards.
   */
  public final void animateTranslation(View itemView, Point oldpos, Point newpos) {

    TranslateAnimation animation =  new TranslateAnimation(
        Animation.ABSOLUTE, oldpos.x - newpos.x, Animation.ABSOLUTE, 0.0f,
        Animation.ABSOLUTE, oldpos.y - newpos.y, Animation.ABSOLUTE, 0.0f
      );
      animation.setInterpolator(new AccelerateInterpolator(4.0f));
      animation.setDuration(250);
      animation.setFillEnabled(false);
      animation.setFillAfter(false);
      itemView.clearAnimation();
      itemView.startAnimation(animation);
  }

  @Override
  public void requestLayout() {
    // While layoutSuppressed is set, layout requests from children or data changes are dropped.
    if (!layoutSuppressed) super.requestLayout();
  }

  @Override
  public void setAdapter(BaseAdapter adapter) {
    if (this.adapter != null)
      this.adapter.unregisterDataSetObserver(dataObserver);
    
    this.adapter = adapter;
    
    if (this.adapter != null)
      this.adapter.registerDataSetObserver(dataObserver);
  
    this.removeAllViewsInLayout();
    this.requestLayout();
  }

  public final DataSetObserver dataObserver = new ListDataObserver(this);
  
  @Override
  public void setSelection(int position) {
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Children handle the event first; the grid only observes it and returns their result.
    boolean processed = super.dispatchTouchEvent(ev);
    if (getChildCount() == 0) return processed;

    switch (ev.getAction()) {
    case MotionEvent.ACTION_DOWN:
      downX = (int) ev.getX();
      downY = (int) ev.getY();
      pressedPosition = pointToChildIndex(-1, downX, downY);
      
      // The runnable is created once and reposted on each press.
      if (longPressRunnable == null) longPressRunnable = new SettleRunnable(this);
      
      postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
      
      longPressState = 1;
      return processed;

    case MotionEvent.ACTION_UP:
      if (longPressState == 1) {
        // Uses the down point rather than the release point, so a click fires wherever the finger
        // lifts, as long as the child under the down point is unchanged.
        int index = pointToChildIndex(-1, downX, downY);
        if (index != -1 && index == pressedPosition) {
        /* still on the pressed child: report a click */
          View view = getChildAt(index);
          long itemId = adapter.getItemId(index);
          performItemClick(view, index, itemId);
        }
      }
      break;
    
    case MotionEvent.ACTION_MOVE:
      // Movement does not cancel the pending long press.
      return processed;
    }

    // Up, cancel and any other action end the gesture: the highlight is reset, the pending long
    // press is removed and the state returns to 0.
    clearHighlight();
    this.removeCallbacks(longPressRunnable);
    longPressState = 0;

    return processed;
  }

  /**
   * Calls the registered long-click listener, if there is one, for the child at pressedPosition.
   */
  public static void performLongClickAt(final StockDragGrid dragGrid, int pressedPosition) {
    View view = dragGrid.getChildAt(pressedPosition);
    long itemId = dragGrid.adapter.getItemId(pressedPosition);

    OnItemLongClickListener listener = dragGrid.getOnItemLongClickListener();
    if (listener != null) listener.onItemLongClick(dragGrid, view, pressedPosition, itemId);
  }

  public static int getLongPressState(StockDragGrid dragGrid) {
    return dragGrid.longPressState;
  }

  /**
   * The setters return the value they assign.
   */
  public static int setLongPressState(StockDragGrid dragGrid, int state) {
    dragGrid.longPressState = state;
    return state;
  }

  public static boolean setLayoutSuppressed(StockDragGrid dragGrid, boolean suppressed) {
    dragGrid.layoutSuppressed = suppressed;
    return suppressed;
  }

  public static int getDownX(StockDragGrid dragGrid) {
    return dragGrid.downX;
  }

  public static int getDownY(StockDragGrid dragGrid) {
    return dragGrid.downY;
  }

  public static int getPressedPosition(StockDragGrid dragGrid) {
    return dragGrid.pressedPosition;
  }
}
