/*
 * Drags Y axes, scrolling them on pan without clipping and moving one edge on scale, then clipping
 * to the axis's visible-range limit when one is set. Unlike the X-axis drag, deltas are used
 * without negation, and the choice of which half of the axis counts as the second half is
 * inverted.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.RectF;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisInteractivityHelper;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeClipMode;

public class YAxisDragModifier extends AxisDragModifierBase
{
    //------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------

    @Override
    public Iterable<IAxis> getApplicableAxes()
    {
        return getYAxes();
    }

    @Override
    public void performPan(float deltaX, float deltaY, boolean isSecondHalf, IAxis axis)
    {
        float delta = axis.isHorizontalAxis() ? deltaX : deltaY;
        // ClipMode.None lets a pan move past any limit.
        axis.scroll(delta, ClipMode.None);
    }

    @Override
    public void applyScaleToRange(IRange yAxisRange, float x, float y, boolean isMaxDirection, IAxis yAxis)
    {
        IAxisInteractivityHelper interactivityHelper = yAxis.getCurrentInteractivityHelper();
        float delta = yAxis.isHorizontalAxis() ? x : y;

        if (isMaxDirection)
        {
            interactivityHelper.scrollInMaxDirection(yAxisRange, delta);
        }
        else
        {
            interactivityHelper.scrollInMinDirection(yAxisRange, delta);
        }

        IRange visibleRangeLimit = yAxis.getVisibleRangeLimit();

        // Without a visible-range limit the scaled range stays as the helper left it; when a limit
        // exists, the clip mode comes from the axis itself.
        if (visibleRangeLimit != null)
        {
            clipRange(yAxisRange, visibleRangeLimit, yAxis.getVisibleRangeLimitMode());
        }
    }

    public static <T extends Comparable<T>> void clipRange(IRange<T> yAxisRange, IRange<T> visibleRangeLimit, RangeClipMode rangeClipMode)
    {
        yAxisRange.clipTo(visibleRangeLimit, rangeClipMode);
    }

    @Override
    public boolean getIsSecondHalf(float x, float y, RectF axisBounds, boolean isXAxis)
    {
        // Negating the base result mirrors which half of the axis selects the max or min edge.
        return !super.getIsSecondHalf(x, y, axisBounds, isXAxis);
    }
}
