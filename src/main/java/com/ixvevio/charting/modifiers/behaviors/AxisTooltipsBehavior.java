/*
 * Positions axis tooltips as the pointer moves. For each tooltip, updateTooltipPosition translates
 * the point into the tooltip's axis space. If the point falls inside the axis layout, it updates
 * the tooltip's value, places the tooltip on the axis modifier surface and passes it the shared
 * TooltipLayoutUpdater, whose alignLeft and alignTop calls set the view's CanvasLayout params.
 * Otherwise the tooltip is removed. The updater and tooltipPoint are single reused instances,
 * filled just before each use.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.PointF;
import android.view.View;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisTooltip;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.core.utility.Guard;

public class AxisTooltipsBehavior<T extends IChartModifier> extends AxisTooltipsBehaviorBase<T> implements Func1<IAxis, IAxisTooltip> {

    /**
     * Reused layout callback. Its axis and offset are set just before each tooltip update, and the
     * axis is cleared right after.
     */
    private static final class TooltipLayoutUpdater extends DisposableBase implements Action1 {
        public IAxis axis;
        public float offset;

        public TooltipLayoutUpdater() {}

        public void setAxisAndOffset(IAxis axis, float offset) {
            this.axis = axis;
            this.offset = offset;
        }

        @Override
        public void dispose() {
            axis = null;
        }

        @Override
        public void execute(Object view) {
            applyLayoutToView((View)view);
        }

        public void applyLayoutToView(View view) {
            final CanvasLayout.LayoutParams layoutParams = Guard.as(view.getLayoutParams(), CanvasLayout.LayoutParams.class);

            // When no CanvasLayout params come back, fresh WRAP_CONTENT params are filled in and
            // set on the view, which lays it out. Existing params are edited in place, which the
            // view does not notice, hence the requestLayout and invalidate calls.
            if (layoutParams == null) {
                final CanvasLayout.LayoutParams newParams = new CanvasLayout.LayoutParams(CanvasLayout.LayoutParams.WRAP_CONTENT, CanvasLayout.LayoutParams.WRAP_CONTENT);
                applyLayoutParams(newParams);
                view.setLayoutParams(newParams);
            } else {
                applyLayoutParams(layoutParams);
                view.requestLayout();
                view.invalidate();
            }
        }

        private void applyLayoutParams(final CanvasLayout.LayoutParams params) {
            alignLeft(axis, params, offset);
            alignTop(axis, params, offset);
        }
    }

    public final TooltipLayoutUpdater tooltipUpdater = new TooltipLayoutUpdater();

    public AxisTooltipsBehavior(Class<T> modifierType) {
        super(modifierType);
    }

    @Override
    public void updateXAxisTooltip(IAxisTooltip tooltip, PointF point) {
        updateTooltipPosition(tooltip, point);
    }

    @Override
    public void updateYAxisTooltip(IAxisTooltip tooltip, PointF point) {
        updateTooltipPosition(tooltip, point);
    }

    public final PointF tooltipPoint = new PointF();

    private void updateTooltipPosition(IAxisTooltip tooltip, PointF point) {
        final IAxis axis = tooltip.getAxis();

        tooltipPoint.set(point);
        // Only the copy is translated into axis coordinates; the caller's point is still used
        // below for the data value.
        modifier.getModifierSurface().translatePoint(tooltipPoint, axis);

        final ICoordinateCalculator calculator = axis.getCurrentCoordinateCalculator();

        float offset;
        float coordinate;

        if (calculator.isHorizontalAxisCalculator()) {
            coordinate = tooltipPoint.x;
            offset = point.x;
        } else {
            coordinate = tooltipPoint.y;
            offset = point.y;
        }

        // Example: on a horizontal axis 300 px wide, a translated x of 120 shows the tooltip at
        // 120, while -5 removes it.
        if (isWithinAxis(axis, coordinate)) {
            tooltip.update(calculator.getDataValue(offset));
            tooltip.placeInto(tooltip.getAxis().getAxisModifierSurface());
            
            // The finally block clears the updater's axis even if the tooltip update throws.
            try {
                tooltipUpdater.setAxisAndOffset(axis, coordinate);
                tooltip.updateTooltip(tooltipUpdater);
            }
            finally {
                tooltipUpdater.dispose();
            }
        } else {
            tooltip.removeFrom(axis.getAxisModifierSurface());
        }
    }

    /**
     * Inclusive at both ends: with a layout height of 200, offsets 0 and 200 are inside and 200.5
     * is not.
     */
    public static boolean isWithinAxis(final IAxis axis, final float offset) {
        return axis.isHorizontalAxis() ? (offset <= axis.getLayoutWidth() && offset >= 0) : (offset <= axis.getLayoutHeight() && offset >= 0);
    }

    public static void placeLeft(IAxis axis, CanvasLayout.LayoutParams params, float offset) {
        alignLeft(axis, params, offset);
    }

    public static void placeTop(IAxis axis, CanvasLayout.LayoutParams params, float offset) {
        alignTop(axis, params, offset);
    }

    /**
     * Horizontal axis: the tooltip is pinned to the top edge for Auto or Bottom alignment, else to
     * the bottom edge. Vertical axis: its top follows the offset.
     */
    public static void alignTop(IAxis axis, CanvasLayout.LayoutParams params, final float offset) {
        if (axis.isHorizontalAxis()) {
            final AxisAlignment axisAlignment = axis.getAxisAlignment();
            if (axisAlignment == AxisAlignment.Auto || axisAlignment == AxisAlignment.Bottom) {
                params.setTop(0);
            } else {
                params.setBottom(0);
            }
        } else {
            params.setTopWithAlignment((int) offset, 4);
        }
    }

    /**
     * Horizontal axis: the left edge follows the offset. Vertical axis: the tooltip is pinned to
     * the left edge for Auto or Right alignment, else to the right edge.
     */
    public static void alignLeft(IAxis axis, CanvasLayout.LayoutParams params, final float offset) {
        if (axis.isHorizontalAxis()) {
            params.setLeftWithAlignment((int) offset, 1);
        } else {
            final AxisAlignment axisAlignment = axis.getAxisAlignment();
            if (axisAlignment == AxisAlignment.Auto || axisAlignment == AxisAlignment.Right) {
                params.setLeft(0);
            } else {
                params.setRight(0);
            }
        }
    }
}
