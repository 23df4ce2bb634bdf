// Stand-in for the chart library's AxisDragModifierBase, which is not served: written from its callers
// (the library's own X/YAxisDragModifier and the app), with only the members they use. A drag that
// starts on an axis pans it (AxisDragMode.Pan) or stretches the half of its range on the dragged side
// (AxisDragMode.Scale); the subclasses say which axes apply and how a range moves.
package com.ixvevio.charting.modifiers;

import android.graphics.Rect;
import android.graphics.RectF;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeFactory;

public abstract class AxisDragModifierBase extends TouchModifierBase {
    public enum AxisDragMode {
        Scale, Pan
    }

    private AxisDragMode dragMode = AxisDragMode.Scale;
    private IAxis draggedAxis;
    private boolean isSecondHalf;
    private float lastX, lastY;
    private final RectF axisBounds = new RectF();

    public final AxisDragMode getDragMode() {
        return dragMode;
    }

    public final void setDragMode(AxisDragMode dragMode) {
        this.dragMode = dragMode;
    }

    /** The axes a drag may start on. */
    public abstract Iterable<IAxis> getApplicableAxes();

    /** Scrolls the axis by the drag. */
    public abstract void performPan(float deltaX, float deltaY, boolean isSecondHalf, IAxis axis);

    /** Moves one end of range (the max end when isMaxDirection) by the drag. */
    public abstract void applyScaleToRange(IRange range, float deltaX, float deltaY, boolean isMaxDirection, IAxis axis);

    /** Whether (x, y) lies in the second half of the axis: the right half of an X axis, the lower half of a Y axis. */
    public boolean getIsSecondHalf(float x, float y, RectF axisBounds, boolean isXAxis) {
        return isXAxis ? x > axisBounds.centerX() : y > axisBounds.centerY();
    }

    @Override
    public boolean onTouchDown(ModifierTouchEventArgs args) {
        final float x = args.e.getX();
        final float y = args.e.getY();
        draggedAxis = null;
        for (IAxis axis : getApplicableAxes()) {
            final Rect rect = axis.getLayoutRect();
            if (rect != null && rect.contains((int) x, (int) y)) {
                draggedAxis = axis;
                axisBounds.set(rect);
                isSecondHalf = getIsSecondHalf(x, y, axisBounds, axis.isXAxis());
                break;
            }
        }
        lastX = x;
        lastY = y;
        return draggedAxis != null;
    }

    @Override
    public boolean onTouchMove(ModifierTouchEventArgs args) {
        if (draggedAxis == null) return false;
        final float x = args.e.getX();
        final float y = args.e.getY();
        final float deltaX = x - lastX;
        final float deltaY = y - lastY;
        lastX = x;
        lastY = y;
        if (dragMode == AxisDragMode.Pan) {
            performPan(deltaX, deltaY, isSecondHalf, draggedAxis);
        } else {
            final IRange range = RangeFactory.clone(draggedAxis.getVisibleRange());
            applyScaleToRange(range, deltaX, deltaY, isSecondHalf, draggedAxis);
            draggedAxis.setVisibleRange(range);
        }
        return true;
    }

    @Override
    public boolean onTouchUp(ModifierTouchEventArgs args) {
        final boolean wasDragging = draggedAxis != null;
        draggedAxis = null;
        return wasDragging;
    }
}
