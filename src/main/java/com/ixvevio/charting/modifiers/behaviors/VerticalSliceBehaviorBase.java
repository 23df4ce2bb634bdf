/*
 * Shows one tooltip per series along a vertical slice through the touch point and lays the
 * tooltips out without overlap. On each gesture begin or move, every tooltip's series in every
 * slice is hit-tested under its read locks. A valid hit places the tooltip into the shared
 * SliceLayout and positions it through LayoutPositioner; any other outcome removes it, and gesture
 * end removes them all. During layout, SliceLayout offsets and clamps each child, records its
 * bounds sorted by position, then pushes overlapping bounds apart, vertically when the x axis is
 * horizontal and horizontally otherwise. The layout exists only between attachTo and detach, so
 * updates and drawing require attachment.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.charting.visuals.layout.CanvasViewContainer;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.Guard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Provides behavior for displaying vertical slice tooltips.
 */
public abstract class VerticalSliceBehaviorBase<T extends IChartModifier> extends TooltipBehaviorBase<T> implements Func1<IRenderableSeries, ISeriesTooltip> {

  /**
   * Callback handed to each tooltip in tryUpdateSliceTooltips together with the slice coordinate;
   * execute expects a View and a PointF and otherwise throws ClassCastException.
   */
  private static final class LayoutPositioner implements Action2 {

    public void setLeftTop(PointF coordinate, CanvasLayout.LayoutParams lp) {
      lp.setLeft((int) coordinate.x);
      lp.setTop((int) coordinate.y);
    }

    public void positionView(View view, PointF coordinate) {
      // Existing params are changed in place, and changing them does not relayout by itself, hence
      // the explicit requestLayout. A view without them gets wrap-content SliceLayoutParams.
      // Coordinates are truncated to int.
      final CanvasLayout.LayoutParams slicePanelLp = Guard.as(view.getLayoutParams(), CanvasLayout.LayoutParams.class);
      if (slicePanelLp == null) {
        final SliceLayoutParams lp = new SliceLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLeftTop(coordinate, lp);
        view.setLayoutParams(lp);
      } else {
        setLeftTop(coordinate, slicePanelLp);
        view.requestLayout();
        view.invalidate();
      }
    }

    @Override
    public void execute(Object p0, Object p1) {
      positionView((View) p0, (PointF) p1);
    }
  }

  public final ObservableCollection<Slice> slices = new ObservableCollection<>();
  /**
   * Match-parent params used to add the slice layout to the modifier surface in attachTo, so the
   * layout covers the whole surface.
   */
  public CanvasLayout.LayoutParams layoutParams = new CanvasLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  /**
   * Recomputed on every tooltip update from the x axis, and false when there is no x axis.
   * SliceLayout reads it to choose between stacking tooltips vertically (horizontal x axis) and
   * spreading them horizontally.
   */
  public boolean isHorizontal;
  public SliceLayout sliceLayout;
  public final LayoutPositioner layoutUpdater = new LayoutPositioner();
  /**
   * One instance reused for every hit test: verticalSliceHitTest fills it and the tooltip reads it
   * while the locks are still held, so it holds only the latest series' result.
   */
  public final HitTestInfo hitTestInfo = new HitTestInfo();

  @Override
  public void clear() {
    resetLastUpdatePoint();
    removeAllSlicesFromLayout();
  }

  @Override
  public void onBeginUpdate(PointF point, boolean isDragging) {
    lastUpdatePoint.set(point);
    updateSliceTooltips(point);
  }

  @Override
  public void onEndUpdate(PointF point, boolean isDragging) {
    lastUpdatePoint.set(point);
    // The slices stay in the collection; only their tooltips leave the layout and are cleared.
    removeAllSlicesFromLayout();
  }

  @Override
  public void onUpdate(PointF point, boolean isDragging) {
    lastUpdatePoint.set(point);
    updateSliceTooltips(point);
  }

  public VerticalSliceBehaviorBase(Class<T> modifierTypeClass) {
    super(modifierTypeClass);
  }

  private void removeAllSlicesFromLayout() {
    for (Slice slice : slices) {
      removeSliceFromLayout(slice, sliceLayout);
    }
  }

  private void updateSliceTooltips(PointF point) {
    // Skipped before attachment because sliceLayout is created only in attachTo and is null after
    // detach.
    if (!isAttached()) {
      return;
    }
    if (!getIsEnabled()) {
      return;
    }
    IAxis xAxis = modifier.getXAxis();
    isHorizontal = xAxis != null && xAxis.isHorizontalAxis();
    for (Slice slice : slices) {
      tryUpdateSliceTooltips(slice, point.x, point.y);
    }

    // Invalidation makes SliceLayout.onDraw redraw the overlays of the tooltips just updated.
    sliceLayout.invalidate();
  }

  @Override
  public void applyThemeProvider(IThemeProvider themeProvider) {
    for (Slice slice : slices) {
      slice.applyThemeProvider(themeProvider);
    }
  }

  @Override
  public void attachTo(IServiceContainer services) {
    super.attachTo(services);
    sliceLayout = createSliceLayout(parentSurface.getContext());
    parentSurface.getModifierSurface().safeAdd(sliceLayout, layoutParams);
  }

  public SliceLayout createSliceLayout(Context context) {
    return new SliceLayout(context, this);
  }

  @Override
  public void detach() {
    // The layout leaves the modifier surface before super.detach runs. Because sliceLayout then
    // becomes null, later updates and draws depend on the isAttached checks.
    modifier.getModifierSurface().safeRemove(sliceLayout);
    super.detach();
    sliceLayout = null;
  }

  @Override
  public boolean isHitPointValid(HitTestInfo ht) {
    // Looser than the base rule: a non-empty result passes if it is a hit or lies within data
    // bounds. Example: isHit false with isWithinDataBounds true passes here but fails the base
    // check.
    return !(ht.isEmpty() || !ht.isHit && !ht.isWithinDataBounds);
  }

  @Override
  public void onObservableSeriesDrasticallyChanged() {
    // Each slice's tooltip collection is re-sourced from the new series collection; this runs only
    // when setObservableSeries receives a different instance.
    final ObservableCollection<IRenderableSeries> observableSeries = getObservableSeries();
    for (Slice slice : slices) {
      slice.sliceTooltips.setSourceCollection(observableSeries);
    }
  }

  public void removeSliceFromLayout(Slice slice, SliceLayout sliceLayout) {
    for (ISeriesTooltip tooltip : slice.sliceTooltips) {
      tooltip.removeFrom(sliceLayout);
      tooltip.clear();
    }
  }

  public void tryUpdateSliceTooltips(Slice slice, float mouseX, float mouseY) {
    for (ISeriesTooltip tooltip : slice.sliceTooltips) {
      final IRenderableSeries rSeries = tooltip.getRenderableSeries();
      // A null series, one outside the source mode, or one without data skips the locks and goes
      // straight to removal.
      if (isSeriesValid(rSeries)) {
        final IReadWriteLock dataLock = rSeries.getDataSeriesLock();
        final IReadWriteLock rpDataLock = rSeries.getRenderPassDataLock();
        // The data lock is taken first and the render-pass lock second; the finally block releases
        // them in reverse order.
        dataLock.readLock();
        rpDataLock.readLock();
        try {
          rSeries.verticalSliceHitTest(hitTestInfo, mouseX, mouseY);
          if (isHitPointValid(hitTestInfo)) {
            tooltip.update(hitTestInfo, getUseInterpolation());
            tooltip.placeInto(sliceLayout);
            tooltip.updateTooltip(layoutUpdater, slice.xyCoordinate);
            // Skips the removal below for a placed tooltip; the finally block still unlocks before
            // the loop moves on.
            continue;
          }
        } finally {
          rpDataLock.readUnlock();
          dataLock.readUnlock();
        }
      }
      // invalid series or missed hit: the tooltip is taken off the layout
      tooltip.removeFrom(sliceLayout);
      tooltip.clear();
    }
  }

  /**
   * Layout params carrying the bounds last computed for a child by layoutChildAt. The same Rect
   * object is stored in childRects, so the overlap passes in onLayout adjust it in place.
   */
  public static class SliceLayoutParams extends CanvasLayout.LayoutParams {

    public SliceLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
    }

    public SliceLayoutParams(Context c, AttributeSet attrs) {
      super(c, attrs);
    }

    public SliceLayoutParams(int width, int height) {
      super(width, height);
    }

    public final Rect rect = new Rect();

    public static Rect getRect(SliceLayoutParams params) {
      return params.rect;
    }
  }

  @SuppressLint("ViewConstructor")
  public static class SliceLayout extends CanvasViewContainer {

    /**
     * childRects holds child bounds sorted by top or left. At the same index, childOrder holds the
     * order in which each rect was added, and that value is used as the child index for
     * getChildAt. Both lists are filled during a layout pass and emptied at its end.
     */
    public final IntegerValues childOrder = new IntegerValues();
    public final List<Rect> childRects = new ArrayList<>();
    public final VerticalSliceBehaviorBase<?> sliceBehavior;

    public SliceLayout(Context context, VerticalSliceBehaviorBase<?> sliceBehavior) {
      super(context);
      this.sliceBehavior = sliceBehavior;
      // ViewGroup skips onDraw by default; enabling drawing lets onDraw paint the tooltip
      // overlays.
      this.setWillNotDraw(false);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
      // Only SliceLayoutParams are accepted, so ViewGroup converts other params through
      // generateLayoutParams(p) when a child is added; layoutChildAt relies on this when it casts.
      return p instanceof SliceLayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
      return new SliceLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
      return new SliceLayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
      return new SliceLayoutParams(p);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);

      // Children recorded by layoutChildAt are placed here. The buffers are cleared in finally, so
      // the next pass starts empty even if placement throws.
      final int childCount = childOrder.size();
      if (childCount > 0) {
        try {
          if (sliceBehavior.isHorizontal) {
            placeViewsVertically(childOrder, childRects, childCount);
          } else {
            placeViewsHorizontally(childOrder, childRects, childCount);
          }
        } finally {
          childOrder.clear();
          childRects.clear();
        }
      }
    }

    @Override
    public void layoutChildAt(View child, int left, int top, int right, int bottom) {
      // Shifts the child right and down by CURSOR_XY_OFFSET, flips it to the left side when it
      // overflows the right edge, then clamps it to the height. The top clamp runs last, so a
      // child taller than the layout sticks to the top. Example: width 500, w 100 and left..right
      // 450..550 become 456..556, which overflows, so the child moves by 112 to 344..444, ending 6
      // px left of 450.
      int w = child.getMeasuredWidth();

      left += CURSOR_XY_OFFSET;
      right += CURSOR_XY_OFFSET;
      top += CURSOR_XY_OFFSET;
      bottom += CURSOR_XY_OFFSET;

      // if slice is overflow right side, move it on left
      int parentWidth = getWidth();
      if (right > parentWidth) {
        left -= 2 * CURSOR_XY_OFFSET + w;
        right -= 2 * CURSOR_XY_OFFSET + w;
      }
      int parentHeight = getHeight();
      // if slice is overflow bottom side, move it higher
      if (bottom > parentHeight) {
        int h = bottom - parentHeight;
        top -= h;
        bottom -= h;
      }
      // if slice is overflow top side, move it down
      if (top < 0) {
        int h = -top;
        top += h;
        bottom += h;
      }

      Rect r = SliceLayoutParams.getRect((SliceLayoutParams) child.getLayoutParams());
      r.set(left, top, right, bottom);
      addRect(r);
    }

    private void addRect(Rect r) {
      final int childCount = childRects.size();
      if (childCount > 0) {
        if (sliceBehavior.isHorizontal) {
          insertRectByTop(r, childCount);
        } else {
          insertRectByLeft(r, childCount);
        }
      } else {
        insertRectAt(0, r);
      }
    }

    private void insertRectByTop(Rect r, int count) {
      int top = r.top;
      // Insertion keeps childRects sorted by top, and a rect whose top equals existing tops goes
      // after them. Example: tops 10 and 40 with order [0,1], plus a rect at 25, give tops 10, 25,
      // 40 and order [0,2,1].
      if (top < childRects.get(0).top) {
        insertRectAt(0, r);
      } else {
        for (int i = 0; i < count; i++) {
          if (top < childRects.get(i).top) {
            insertRectAt(i, r);
            return;
          }
        }
        childRects.add(count, r);
        childOrder.add(count, childOrder.size());
      }
    }

    private void insertRectByLeft(Rect r, int count) {
      int left = r.left;
      if (left < childRects.get(0).left) {
        insertRectAt(0, r);
      } else {
        for (int i = 0; i < count; i++) {
          if (left < childRects.get(i).left) {
            insertRectAt(i, r);
            return;
          }
        }
        childRects.add(count, r);
        childOrder.add(count, childOrder.size());
      }
    }

    private void insertRectAt(int index, Rect r) {
      childRects.add(index, r);
      // The stored value is the count before insertion, which is the rect's arrival index.
      childOrder.add(index, childOrder.size());
    }

    public void placeViewsHorizontally(IntegerValues order, List<Rect> rects, int childCount) {
      // Sweeps left to right, shifting each rect right so it starts no earlier than the previous
      // right edge, and writes the shift back into the rect. Example: 0..100 then 50..120 become
      // 0..100 and 100..170.
      int endPosition = 0;

      for (int i = 0; i < childCount; ++i) {
        // the drawing position is WITHOUT padding
        int childIndex = order.get(i);
        Rect rect = rects.get(i);
        int left = rect.left;
        if (left < endPosition) {
          int d = endPosition - left;
          left += d;
          rect.left = left;
          rect.right += d;
        }
        View child = getChildAt(childIndex);
        child.layout(left, rect.top, rect.right, rect.bottom);
        endPosition = rect.right;
      }
    }

    public void placeViewsVertically(IntegerValues order, List<Rect> rects, int childCount) {
      // First pass from the bottom
      int parentHeight = getHeight();
      // The bottom-up pass moves rects up (d is negative) so each ends no lower than the next
      // one's top and the lowest stays within the height. Example: with height 300, rects 200..260
      // and 240..300 leave the lower one as is and move the upper one to 180..240.
      int endPosition = parentHeight;
      for (int i = childCount - 1; i >= 0; --i) {
        Rect rect = rects.get(i);
        int bottom = rect.bottom;
        if (bottom > endPosition) {
          int d = endPosition - bottom;
          rect.top += d;
          rect.bottom = bottom + d;
        }
        endPosition = rect.top;
      }

      // Second pass from the top
      endPosition = 0;
      for (int i = 0; i < childCount; ++i) {
        // the drawing position is WITHOUT padding
        int childIndex = order.get(i);
        Rect rect = rects.get(i);
        int top = rect.top;
        if (top < endPosition) {
          int d = endPosition - top;
          top += d;
          rect.top = top;
          rect.bottom += d;
        }
        View child = getChildAt(childIndex);
        child.layout(rect.left, top, rect.right, rect.bottom);
        endPosition = rect.bottom;
      }
    }

    @Override
    public void onDraw(Canvas canvas) {
      super.onDraw(canvas);

      // Drawing stops once detached; only tooltips whose series info lies within data bounds draw
      // their overlay.
      if (!sliceBehavior.isAttached()) {
        return;
      }
      for (Slice slice : sliceBehavior.slices) {
        List<ISeriesTooltip> sliceTooltips = slice.sliceTooltips;
        for (int i = 0; i < sliceTooltips.size(); i++){
          ISeriesTooltip tooltip = sliceTooltips.get(i);
          if (tooltip.getSeriesInfo().isWithinDataBounds) {
            tooltip.onDrawTooltipOverlay(canvas);
          }
        }
      }
    }
  }
}
