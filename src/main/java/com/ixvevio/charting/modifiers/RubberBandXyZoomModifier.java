/*
 * Draws a rubber-band rectangle while the user drags on the chart, then zooms the axes to the
 * dragged area when the finger lifts. onTouchDown records the clipped start point and adds the
 * band view, onTouchMove stretches rubberBandRect and re-lays out the view, and onTouchUp removes
 * the view and calls zoomToRect if the drag was long enough. isDragging links these three
 * handlers, so a move or up is ignored until a down has started a drag. The band's look comes from
 * two style properties whose listeners write into fillPaint and strokePaint, which the band view
 * holds by reference.
 */
package com.ixvevio.charting.modifiers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.RectUtil;
import com.ixvevio.charting.visuals.IChartModifierSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisInteractivityHelper;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IViewContainer;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.utility.ListUtil;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeFactory;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.utility.PointUtil;

import java.util.HashMap;
import java.util.List;

/**
 * isXAxisOnly makes the band span the whole plot across the X axis and leaves Y unzoomed unless
 * zoomExtentsY is also set, in which case Y axes are fitted to the data inside the new X range.
 */
public class RubberBandXyZoomModifier extends TouchModifierBase {
    public RubberBandView rubberBandView;
    public boolean isDragging;
    public boolean isAnimated = true;
    public boolean isXAxisOnly = false;
    public boolean zoomExtentsY = false;

    /**
     * Start, end and move points are in modifier-surface coordinates and clipped to the surface
     * size, so rubberBandRect never reaches outside the plot.
     */
    public final PointF startPoint = new PointF();
    public final PointF endPoint = new PointF();
    public final PointF movePoint = new PointF();

    /**
     * Minimum distance in pixels between start and end for a release to zoom; shorter drags are
     * treated as taps.
     */
    public double minDragSensitivity = 10.0D;
    public final Rect rubberBandRect = new Rect();
    /**
     * Scratch point reused by every touch handler so no PointF is allocated per event.
     */
    public final PointF tempPoint = new PointF();
    /**
     * The same instance is refilled by
     * updateRubberBandLayout on every down and move.
     */
    public final CanvasLayout.LayoutParams layoutParams = new CanvasLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    @Override
    public void detach() {
        // The band view is taken off the surface before the reference is dropped; otherwise it
        // would stay on the surface after the modifier is gone.
        IViewContainer modifierSurface = getModifierSurface();
        if (modifierSurface != null){
            modifierSurface.safeRemove(rubberBandView);
        }
        rubberBandView = null;
        super.detach();
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        // The theme sets weak values, while setRubberBandFillStyle and setRubberBandStrokeStyle
        // set strong ones through the same properties.
        fillStyleProperty.setWeakValue(themeProvider.getRubberBandFillStyle());
        strokeStyleProperty.setWeakValue(themeProvider.getRubberBandStrokeStyle());

    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);

        // The band view is created once per attach and gets the modifier's own Paint objects, so
        // later style changes only need an invalidate to show.
        rubberBandView = new RubberBandView(getContext());
        rubberBandView.setFillPaint(fillPaint);
        rubberBandView.setStrokePaint(strokePaint);
    }

    @Override
    public boolean onTouchUp(ModifierTouchEventArgs args) {
        if (!isDragging){
            return false;
        }

        IChartModifierSurface surface = getModifierSurface();
        if (surface == null) {
            return false;
        }

        // The raw event point is converted into modifier-surface coordinates before it is clipped
        // and stored.
        tempPoint.set(args.e.getX(), args.e.getY());
        getPointRelativeTo(tempPoint, surface);
        endPoint.set(tempPoint);
        PointUtil.clipToBounds(endPoint, surface.getLayoutWidth(), surface.getLayoutHeight());

        // The rect is rebuilt from start and end, so a drag up or left still gives a normalized
        // rect.
        RectUtil.updateRect(rubberBandRect, startPoint.x, startPoint.y, endPoint.x, endPoint.y);

        // The band is removed and the drag ended even when the drag is too short to zoom.
        removeRubberBand(surface);
        isDragging = false;

        // Example: start (10,10) and end (15,15) are about 7.07 apart, below the default 10, so no
        // zoom happens and false is returned.
        if (PointUtil.distance(startPoint.x, startPoint.y, endPoint.x, endPoint.y) > minDragSensitivity){
            zoomToRect(rubberBandRect);
            return true;
        } else {
            return false;
        }

    }

    @Override
    public boolean onTouchDown(ModifierTouchEventArgs args) {
        // A second down while a drag is in progress is ignored, so the first start point is kept.
        if (isDragging) {
            return false;
        }

        IChartModifierSurface surface = getModifierSurface();
        if (surface == null) {
            return false;
        }

        tempPoint.set(args.e.getX(), args.e.getY());
        getPointRelativeTo(tempPoint, surface);
        // A touch outside the source bounds starts no drag and leaves isDragging false.
        if (!args.isInSourceBounds) {
            return false;
        }

        startPoint.set(tempPoint);
        PointUtil.clipToBounds(startPoint, surface.getLayoutWidth(), surface.getLayoutHeight());

        isDragging = true;
        // The rect starts with zero size at the start point, so the band first appears as an empty
        // box.
        RectUtil.updateRect(rubberBandRect, startPoint.x, startPoint.y, startPoint.x, startPoint.y);
        updateRubberBandLayout(surface);
        return true;
    }

    @Override
    public boolean onTouchMove(ModifierTouchEventArgs args) {
        if (!isDragging){
            return false;
        }

        IChartModifierSurface surface = getModifierSurface();
        if (surface == null) {
            return false;
        }

        tempPoint.set(args.e.getX(), args.e.getY());
        getPointRelativeTo(tempPoint, surface);
        movePoint.set(tempPoint);
        PointUtil.clipToBounds(movePoint, surface.getLayoutWidth(), surface.getLayoutHeight());

        RectUtil.updateRect(rubberBandRect, startPoint.x, startPoint.y, movePoint.x, movePoint.y);
        updateRubberBandLayout(surface);
        return true;
    }

    /**
     * Fills the shared layoutParams from rubberBandRect and adds the band view; it runs on every
     * down and move, and each call reuses the same params instance.
     */
    private void updateRubberBandLayout(IChartModifierSurface surface){
        if (getIsXAxisOnly()){
            // With a horizontal X axis the band spans the full height and follows only the X
            // extent; with a vertical X axis it spans the full width and follows only Y.
            if (getXAxis().isHorizontalAxis()){
                layoutParams.setLeft(rubberBandRect.left);
                layoutParams.setTop(0);
                layoutParams.setWidth(rubberBandRect.width());
                layoutParams.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            } else {
                layoutParams.setLeft(0);
                layoutParams.setTop(rubberBandRect.top);
                layoutParams.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.setHeight(rubberBandRect.height());
            }

        } else {
            layoutParams.setLeft(rubberBandRect.left);
            layoutParams.setTop(rubberBandRect.top);
            layoutParams.setWidth(rubberBandRect.width());
            layoutParams.setHeight(rubberBandRect.height());
        }

        surface.safeAdd(rubberBandView, layoutParams);
    }

    private void removeRubberBand(IChartModifierSurface surface ){
        surface.safeRemove(rubberBandView);
    }

    /**
     * X axes are zoomed first so that their new ranges can drive the Y fit when zoomExtentsY is
     * on; nothing happens if either axis list is null or empty.
     */
    private void zoomToRect(Rect zoomRect){
        IxveVioDebugLogger.instance.writeLine(TAG, "Perform Zoom on rect %s", zoomRect);

        List<IAxis> xAxes = getXAxes();
        List<IAxis> yAxes = getYAxes();

        if (ListUtil.isNullOrEmpty(xAxes) || ListUtil.isNullOrEmpty(yAxes)){
            return;
        }

        // Chart updates are suspended until the block ends, so all the axis range changes are
        // applied together; any exception is passed to the debug logger instead of being thrown.
        try(AutoCloseable suspender = getParentSurface().suspendUpdates()){

            HashMap<String, ICoordinateCalculator> xCalcs = new HashMap<>();

            for (IAxis xAxis : xAxes){
                // Only X axes with the same orientation as the primary X axis are zoomed, because
                // the rect side used depends on that orientation.
                if (xAxis.isHorizontalAxis() != getXAxis().isHorizontalAxis()){
                    continue;
                }

                //zoom X axes
                IRange newVisibleRange = zoomAxisToRect(xAxis, zoomRect);

                // A coordinate calculator for the new range is kept per axis id, so
                // getWindowedYRange can compute Y extents against where the X axes are heading.
                if (newVisibleRange != null && !newVisibleRange.getIsZero()) {
                    xCalcs.put(xAxis.getAxisId(), xAxis.createCoordinateCalculatorFrom(newVisibleRange));
                }
            }

            if (getIsXAxisOnly()){
                if(getZoomExtentsY()){
                    //animate Y axes
                    for (IAxis yAxis : yAxes){
                        IRange yRange = yAxis.getWindowedYRange(xCalcs);
                        // Each Y range is animated over 500 ms, or set at once with 0 when
                        // animation is off.
                        yAxis.animateVisibleRangeTo(yRange, getIsAnimated() ? 500 : 0);
                    }
                }

            } else {
                //zoom Y axes
                for (IAxis yAxis : yAxes){
                    // The returned range is not needed here because nothing else depends on the
                    // new Y ranges.
                    zoomAxisToRect(yAxis, zoomRect);
                }
            }


        } catch (Exception e){
            IxveVioDebugLogger.instance.handleException(e);
        }
    }

    private IRange zoomAxisToRect(IAxis axis, Rect rect){
        // Horizontal axes use left and right. Vertical axes use bottom as min and top as max
        // because screen y grows downward, so the bottom pixel is the lower data value.
        float min = axis.isHorizontalAxis()? rect.left : rect.bottom;
        float max = axis.isHorizontalAxis()? rect.right : rect.top;
        return zoomAxis(axis, min, max);
    }

    /**
     * Returns null without zooming when the axis or its interactivity helper is missing; otherwise
     * it zooms a clone of the visible range and animates the axis to it.
     */
    private IRange zoomAxis(IAxis axis, float min, float max){
        if (axis == null) return null;

        IAxisInteractivityHelper h = axis.getCurrentInteractivityHelper();
        if (h == null) return null;

        // The helper changes the range it is given, so a clone keeps the axis's current range
        // untouched until the animation takes over.
        IRange newRange = RangeFactory.clone(axis.getVisibleRange());
        h.zoom(newRange, min, max - 1);
        axis.animateVisibleRangeTo(newRange, getIsAnimated() ? 500 : 0);
        return newRange;
    }

    /**
     * A null pen makes the stroke transparent rather than leaving the last style in place; the
     * view is redrawn only if it exists, which it does after attachTo.
     */
    public final SmartProperty<PenStyle> strokeStyleProperty = new SmartProperty<>(new SmartProperty.IPropertyChangeListener(){
        @Override
        public void onPropertyChanged(Object o, Object value) {
            PenStyle penStyle = (PenStyle) value;
            if (penStyle != null){
                penStyle.initPaint(strokePaint);
            } else {
                strokePaint.setColor(Color.TRANSPARENT);
            }

            if (rubberBandView != null){
                rubberBandView.invalidate();
            }
        }
    });

    public final SmartProperty<BrushStyle> fillStyleProperty = new SmartProperty<>(new SmartProperty.IPropertyChangeListener(){
        @Override
        public void onPropertyChanged(Object o, Object value) {
            BrushStyle brushStyle = (BrushStyle) value;
            if (brushStyle != null){
                // The brush is set up with the band rect's bounds at the moment the style changes,
                // which matters for brushes that depend on position or size.
                brushStyle.initPaint(fillPaint, rubberBandRect.left, rubberBandRect.top, rubberBandRect.width(), rubberBandRect.height());
            } else {
                fillPaint.setColor(Color.TRANSPARENT);
            }

            if (rubberBandView != null){
                rubberBandView.invalidate();
            }
        }
    });

    public final Paint fillPaint = new Paint();
    public final Paint strokePaint = new Paint();

    public final BrushStyle getRubberBandFillStyle(){
        return fillStyleProperty.getValue();
    }

    public final void setRubberBandFillStyle(BrushStyle fillStyle){
        fillStyleProperty.setStrongValue(fillStyle);
    }

    public final PenStyle getRubberBandStrokeStyle(){
        return strokeStyleProperty.getValue();
    }

    public final void setRubberBandStrokeStyle(PenStyle strokeStyle){
        strokeStyleProperty.setStrongValue(strokeStyle);
    }


    public final boolean getIsAnimated() {
        return isAnimated;
    }

    public final void setIsAnimated(boolean isAnimated) {
        this.isAnimated = isAnimated;
    }

    public final boolean getIsXAxisOnly() {
        return isXAxisOnly;
    }

    public final void setIsXAxisOnly(boolean IsXAxisOnly) {
        this.isXAxisOnly = IsXAxisOnly;
    }

    public final boolean getZoomExtentsY() {
        return zoomExtentsY;
    }

    public final void setZoomExtentsY(boolean zoomExtentsY) {
        this.zoomExtentsY = zoomExtentsY;
    }

    public final double getMinDragSensitivity() {
        return minDragSensitivity;
    }

    public final void setMinDragSensitivity(double minDragSensitivity) {
        this.minDragSensitivity = minDragSensitivity;
    }

    /**
     * A plain view sized by the layout params; it fills its whole canvas and strokes a rect inset
     * by one pixel at the top-left.
     */
    private static final class RubberBandView extends View{
        public RubberBandView(Context context) {
            super(context);
        }

        public Paint fillPaint;
        public Paint strokePaint;

        public Paint getFillPaint() {
            return fillPaint;
        }

        /**
         * Both setters store the paint by reference and invalidate, so later changes made to that
         * same Paint appear on the next draw.
         */
        public void setFillPaint(Paint fillPaint) {
            this.fillPaint = fillPaint;
            invalidate();
        }

        public Paint getStrokePaint() {
            return strokePaint;
        }

        public void setStrokePaint(Paint strokePaint) {
            this.strokePaint = strokePaint;
            invalidate();
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            int right = canvas.getHeight();
            int left = canvas.getWidth();

            Paint fillPaint =  getFillPaint();
            if (fillPaint != null){
                canvas.drawRect(0, 0, left, right, fillPaint);
            }

            Paint strokePaint =  getStrokePaint();
            if (strokePaint != null){
                canvas.drawRect(1, 1, left, right, strokePaint);
            }
        }
    }
}
