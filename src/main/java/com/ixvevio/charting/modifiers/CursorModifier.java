/*
 * Drives a cursor made of three behaviors (a tooltip, axis tooltips and a crosshair drawable) from
 * the touch events that the master/slave dispatch in the base class routes here. Each down, move
 * and up handler passes the same point to all three behaviors in a fixed order. The flag is true
 * for the master surface and false for slave surfaces. For slave events, the point is shifted by
 * the modifier surface height before it reaches the crosshair. updateCurrentPoint builds that
 * point from the raw touch, and the construction depends on how many pointers are down.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.Paint;
import android.graphics.PointF;

import com.ixvevio.charting.R;
import com.ixvevio.charting.modifiers.behaviors.AxisTooltipsBehavior;
import com.ixvevio.charting.modifiers.behaviors.AxisTooltipsBehaviorBase;
import com.ixvevio.charting.modifiers.behaviors.CursorCrosshairDrawableBehavior;
import com.ixvevio.charting.modifiers.behaviors.CursorTooltipBehavior;
import com.ixvevio.charting.modifiers.behaviors.DrawableBehavior;
import com.ixvevio.charting.modifiers.behaviors.ModifierBehavior;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.IDisplayMetricsTransformer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public class CursorModifier extends TooltipModifierWithAxisLabelsBase
{
    /**
     * Distance passed to PointPlacementHelper.applyPlacementOffset together with markerPlacement
     * and customPointOffset. It is used only for single-pointer touches and is ignored when two
     * pointers are down.
     */
    public float offset = 50f;

    public PointF customPointOffset = null;
    public Placement markerPlacement = Placement.Top;
    public TooltipPosition tooltipPosition = TooltipPosition.TopRight;

    /**
     * Filled from the theme's cursor line style in applyThemeProvider. The instance is final, so
     * callers of getCrosshairPaint share it with this modifier.
     */
    public final Paint crosshairPaint = new Paint();
    public final DrawableBehavior<?> crosshairBehavior;

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider)
    {
        tooltipBehavior.applyThemeProvider(themeProvider);
        axisTooltipsBehavior.applyThemeProvider(themeProvider);

        themeProvider.getCursorLineStyle().initPaint(crosshairPaint);
        crosshairBehavior.applyThemeProvider(themeProvider);
    }

    @Override
    public void handleMasterTouchDownEvent(PointF point)
    {
        tooltipBehavior.onBeginUpdate(point, true);
        axisTooltipsBehavior.onBeginUpdate(point, true);

        crosshairBehavior.onBeginUpdate(point, true);
    }


    @Override
    public void handleMasterTouchMoveEvent(PointF point)
    {
        tooltipBehavior.onUpdate(point, true);
        axisTooltipsBehavior.onUpdate(point, true);

        crosshairBehavior.onUpdate(point, true);
    }

    @Override
    public void handleMasterTouchUpEvent(PointF point)
    {
        tooltipBehavior.onEndUpdate(point, true);
        axisTooltipsBehavior.onEndUpdate(point, true);

        crosshairBehavior.onEndUpdate(point, true);
    }

    @Override
    public void handleSlaveTouchDownEvent(PointF point)
    {
        tooltipBehavior.onBeginUpdate(point, false);
        axisTooltipsBehavior.onBeginUpdate(point, false);

        // The point is the base class's shared currentPoint, so the tooltip behaviors above see
        // the unshifted coordinates and only the crosshair sees y plus the surface height. The
        // shift stays on currentPoint until the next updateCurrentPoint overwrites it.
        point.offset(0f, getModifierSurface().getHeight());
        crosshairBehavior.onBeginUpdate(point, false);
    }

    @Override
    public void handleSlaveTouchMoveEvent(PointF point)
    {
        tooltipBehavior.onUpdate(point, false);
        axisTooltipsBehavior.onUpdate(point, false);

        // Same shift as on touch down. The same ordering rule applies: the tooltips are updated
        // before the point is moved.
        point.offset(0f, getModifierSurface().getHeight());
        crosshairBehavior.onUpdate(point, false);
    }

    @Override
    public void handleSlaveTouchUpEvent(PointF point)
    {
        tooltipBehavior.onEndUpdate(point, false);
        axisTooltipsBehavior.onEndUpdate(point, false);

        // Same shift as on touch down, applied after the tooltips have finished with the point.
        point.offset(0f, getModifierSurface().getHeight());
        crosshairBehavior.onEndUpdate(point, false);
    }

    public CursorModifier()
    {
        // Builds the tooltip behavior from the library's default cursor tooltip container layout.
        this(R.layout.ixvevio_default_cursor_modifier_tooltip_container);
    }

    public CursorModifier(int layoutResId)
    {
        this(new CursorTooltipBehavior(CursorModifier.class, layoutResId),
             new AxisTooltipsBehavior(CursorModifier.class),
             new CursorCrosshairDrawableBehavior(CursorModifier.class));
    }

    public CursorModifier(CursorTooltipBehavior<?> tooltipBehavior, AxisTooltipsBehaviorBase<?> axisTooltipsBehavior, CursorCrosshairDrawableBehavior<?> crosshairDrawableBehavior)
    {
        // The base class takes ownership of the tooltip and axis tooltip behaviors. The crosshair
        // stays here, so attachTo, detach and clearAll below must handle it themselves.
        super(tooltipBehavior, axisTooltipsBehavior);
        crosshairBehavior = crosshairDrawableBehavior;
    }

    @Override
    public void attachTo(IServiceContainer services)
    {
        super.attachTo(services);
        // Attached after super.attachTo, so the modifier's services are in place before the
        // crosshair attaches.
        ModifierBehavior.attachTo(crosshairBehavior, this, true);
    }

    @Override
    public void clearAll()
    {
        super.clearAll();
        crosshairBehavior.clear();
    }

    @Override
    public void detach()
    {
        // The crosshair is detached before the base class detaches, which is the reverse of the
        // attach order.
        crosshairBehavior.detach();
        super.detach();
    }

    public final Paint getCrosshairPaint()
    {
        return crosshairPaint;
    }

    public final PointF getCustomPointOffset()
    {
        return customPointOffset;
    }

    public final Placement getMarkerPlacement()
    {
        return markerPlacement;
    }

    public final float getOffset()
    {
        return offset;
    }

    public final TooltipPosition getTooltipPosition()
    {
        return tooltipPosition;
    }

    public final void setCustomPointOffset(PointF customPointOffset)
    {
        this.customPointOffset = customPointOffset;
    }

    public void setMarkerPlacement(Placement markerPlacement)
    {
        this.markerPlacement = markerPlacement;
    }

    public final void setOffset(float offset)
    {
        this.offset = offset;
    }

    public final void setTooltipPosition(TooltipPosition tooltipPosition)
    {
        this.tooltipPosition = tooltipPosition;
    }

    @Override
    public void updateCurrentPoint(PointF currentPoint, ModifierTouchEventArgs args)
    {
        PointF touchPoint;

        // With exactly two pointers, the point is placed between the first two pointers and no
        // placement offset is applied. One pointer, or three or more, takes the else branch.
        if (args.e.getPointerCount() == 2)
        {
            final float x = args.e.getX(0);
            final float y = args.e.getY(0);
            final float x1 = args.e.getX(1);
            final float y1 = args.e.getY(1);

            touchPoint = PointPlacementHelper.midPoint(x, y, x1, y1);
        }
        else
        {
            // MotionEvent.getX() and getY() without an index read the first pointer.
            touchPoint = new PointF(args.e.getX(), args.e.getY());

            // This needs getServices, so it only works while the modifier is attached.
            IDisplayMetricsTransformer displayMetricsTransformer = getServices().getService(IDisplayMetricsTransformer.class);

            PointPlacementHelper.applyPlacementOffset(touchPoint, displayMetricsTransformer, this.customPointOffset, this.markerPlacement, this.offset);
        }

        // The result is copied into the caller's PointF because the base class reuses that one
        // instance for every event.
        currentPoint.set(touchPoint.x, touchPoint.y);

        getPointRelativeTo(currentPoint, getModifierSurface());
    }
}
