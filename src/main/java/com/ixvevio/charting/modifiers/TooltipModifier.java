/*
 * Shows a tooltip and a marker drawable that follow the touch point on the chart. Constructors
 * chain down to a TooltipBehavior plus a DrawableBehavior, by default a cross drawable and the
 * default tooltip layout. updateCurrentPoint turns each touch into a point on the modifier
 * surface. Master down, move and up events then forward that point to the tooltip behavior first
 * and the drawable behavior second. Attach, detach, clear and theme calls are also passed on to
 * both behaviors.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.Paint;
import android.graphics.PointF;

import com.ixvevio.charting.R;
import com.ixvevio.charting.modifiers.behaviors.CrossDrawableBehavior;
import com.ixvevio.charting.modifiers.behaviors.DrawableBehavior;
import com.ixvevio.charting.modifiers.behaviors.ModifierBehavior;
import com.ixvevio.charting.modifiers.behaviors.TooltipBehavior;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.IDisplayMetricsTransformer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public class TooltipModifier extends TooltipModifierBase {
    /**
     * Distance applied by the placement helper in the direction given by markerPlacement, unless a
     * customPointOffset is set.
     */
    public float offset = 50;
    public PointF customPointOffset = null;
    public Placement markerPlacement = Placement.Top;
    public TooltipPosition tooltipPosition = TooltipPosition.TopRight;

    public final DrawableBehavior<?> drawableBehavior;
    public final Paint tooltipPointMarkerPaint = new Paint();

    public TooltipModifier() {
        this(new CrossDrawableBehavior(TooltipModifier.class));
    }

    public TooltipModifier(DrawableBehavior<?> drawableBehavior) {
        this(drawableBehavior, R.layout.ixvevio_default_tooltip_modifier_tooltip_container);
    }

    public TooltipModifier(DrawableBehavior<?> drawableBehavior, int layoutId) {
         this(new TooltipBehavior(TooltipModifier.class, layoutId), drawableBehavior);
    }

    public TooltipModifier(TooltipBehavior<?> tooltipBehavior, DrawableBehavior<?> drawableBehavior) {
        super(tooltipBehavior);
        this.drawableBehavior = drawableBehavior;
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        tooltipBehavior.applyThemeProvider(themeProvider);
        // The cross pointer line style from the theme sets up the point-marker paint.
        themeProvider.getCrossPointerLineStyle().initPaint(tooltipPointMarkerPaint);
        drawableBehavior.applyThemeProvider(themeProvider);
    }

    @Override
    public void detach() {
        drawableBehavior.detach();
        super.detach();
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        // The drawable behavior is attached after the base class, so the services the base sets up
        // are ready first.
        ModifierBehavior.attachTo(drawableBehavior, this, true);
    }

    @Override
    public void clearAll() {
        tooltipBehavior.clear();
        drawableBehavior.clear();
    }

    public float getOffset() {
        return offset;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public PointF getCustomPointOffset() {
        return customPointOffset;
    }

    public void setCustomPointOffset(PointF customPointOffset) {
        this.customPointOffset = customPointOffset;
    }

    public Placement getMarkerPlacement() {
        return markerPlacement;
    }

    public void setMarkerPlacement(Placement markerPlacement) {
        this.markerPlacement = markerPlacement;
    }

    public TooltipPosition getTooltipPosition() {
        return tooltipPosition;
    }

    public void setTooltipPosition(TooltipPosition tooltipPosition) {
        this.tooltipPosition = tooltipPosition;
    }

    public final Paint getTooltipPointMarkerPaint() {
        return tooltipPointMarkerPaint;
    }

    @Override
    public void updateCurrentPoint(PointF point, ModifierTouchEventArgs args) {
        PointF editedPoint;

        // With two pointers the midpoint of the fingers is used and no placement offset is
        // applied; otherwise the single touch point is shifted by the placement offset.
        if (args.e.getPointerCount() == 2) {
            editedPoint = PointPlacementHelper.midPoint(args.e.getX(0), args.e.getY(0), args.e.getX(1), args.e.getY(1));
        } else {
            editedPoint = new PointF(args.e.getX(), args.e.getY());
            PointPlacementHelper.applyPlacementOffset(editedPoint, getServices().getService(IDisplayMetricsTransformer.class), customPointOffset, markerPlacement, offset);
        }

        point.set(editedPoint.x, editedPoint.y);
        // Converting to modifier-surface coordinates comes last, after the offset has been applied
        // in raw event coordinates.
        getPointRelativeTo(point, getModifierSurface());
    }

    @Override
    public void handleMasterTouchDownEvent(PointF point) {
        tooltipBehavior.onBeginUpdate(point, true);
        drawableBehavior.onBeginUpdate(point, true);
    }

    @Override
    public void handleMasterTouchMoveEvent(PointF point) {
        tooltipBehavior.onUpdate(point, true);
        drawableBehavior.onUpdate(point, true);
    }

    @Override
    public void handleMasterTouchUpEvent(PointF point) {
        tooltipBehavior.onEndUpdate(point, true);
        drawableBehavior.onEndUpdate(point, true);
    }
}
