/*
 * Drags X axes: a pan scrolls the whole axis, while applyScaleToRange shifts a range in the max or
 * min direction through the axis's interactivity helper. Deltas are negated before use, and the
 * coordinate taken follows each axis's orientation. After a one-sided shift, axes whose auto-range
 * is not Always are clipped against a limit range chosen by clipModeTarget. clipMode then decides
 * which edge is pulled back or whether the move turns into a stretch.
 */
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.ClipModeTarget;
import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisInteractivityHelper;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeFactory;

public class XAxisDragModifier extends AxisDragModifierBase
{
    /**
     * With these defaults, an edge pushed past the axis's maximum range is set back to that
     * range's edge.
     */
    public ClipMode clipMode = ClipMode.ClipAtExtents;
    public ClipModeTarget clipModeTarget = ClipModeTarget.MaximumRange;

    //------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------

    public final ClipModeTarget getClipModeTargetX()
    {
        return clipModeTarget;
    }

    public final void setClipModeTargetX(ClipModeTarget clipModeX)
    {
        this.clipModeTarget = clipModeX;
    }

    public final ClipMode getClipModeX()
    {
        return clipMode;
    }

    public final void setClipModeX(ClipMode clipModeX)
    {
        this.clipMode = clipModeX;
    }

    //------------------------------------------------------------
    // Implementation
    //------------------------------------------------------------

    @Override
    public Iterable<IAxis> getApplicableAxes()
    {
        return getXAxes();
    }

    @Override
    public void performPan(float deltaX, float deltaY, boolean isSecondHalf, IAxis axis)
    {
        // Panning passes only clipMode to the axis scroll, so clipModeTarget affects one-sided
        // scaling alone.
        axis.scroll(getScrollDelta(deltaX, deltaY, axis), clipMode);
    }

    private float getScrollDelta(float deltaX, float deltaY, IAxis axis)
    {
        // Horizontal axes use the x delta and vertical ones the y delta, each negated; e.g. deltaX
        // 12 on a horizontal axis gives -12.
        return axis.isHorizontalAxis() ? -deltaX : -deltaY;
    }

    @Override
    public void applyScaleToRange(IRange xAxisRange, float xCoordinate, float yCoordinate, boolean isMaxDirection, IAxis axis)
    {
        IAxisInteractivityHelper interactivityHelper = axis.getCurrentInteractivityHelper();

        final float scrollDelta = getScrollDelta(xCoordinate, yCoordinate, axis);

        if (isMaxDirection)
        {
            interactivityHelper.scrollInMaxDirection(xAxisRange, scrollDelta);
        }
        else
        {
            interactivityHelper.scrollInMinDirection(xAxisRange, scrollDelta);
        }

        // Axes that always auto-range skip clipping here.
        if (axis.getAutoRange() != AutoRange.Always)
        {
            IRange limitRange;

            // DataRange, VisibleRangeLimit or, by default, MaximumRange supplies the bounds; the
            // current visible range is passed too so a stretch can restart from it.
            switch (clipModeTarget)
            {
                case DataRange:
                    limitRange = axis.getDataRange();
                    break;
                case VisibleRangeLimit:
                    limitRange = axis.getVisibleRangeLimit();
                    break;
                case MaximumRange:
                default:
                    limitRange = axis.getMaximumRange();
                    break;
            }

            clipRangeToLimit(xAxisRange, scrollDelta, isMaxDirection, interactivityHelper, limitRange, axis.getVisibleRange());
        }
    }

    private <T extends Comparable<T>> void clipRangeToLimit(IRange<T> xAxisRange, final float scrollDelta,
                                                            boolean isMaxDirection, IAxisInteractivityHelper helper,
                                                            IRange<T> limitRange, IRange<T> currentVisibleRange) {
        if (clipMode != ClipMode.None)
        {
            // The clip works on a copy, so comparing its edges with the unclipped range shows
            // which edge crossed the limit without changing xAxisRange yet.
            final IRange<T> clippedRange = RangeFactory.clone(xAxisRange);
            clippedRange.clipTo(limitRange);
            final boolean minHasChanged = clippedRange.getMin().compareTo(xAxisRange.getMin()) != 0;
            final boolean maxHasChanged = clippedRange.getMax().compareTo(xAxisRange.getMax()) != 0;

            // Only the edge that was moved is checked: a max-direction shift reacts to a clipped
            // max, a min-direction shift to a clipped min.
            if (isMaxDirection)
            {
                if (maxHasChanged)
                {
                    // ClipAtMin leaves an overshooting max in place; every other mode that reaches
                    // here pulls it back to the limit.
                    if (clipMode != ClipMode.ClipAtMin)
                    {
                        xAxisRange.setMax(clippedRange.getMax());
                    }
                    if (clipMode == ClipMode.StretchAtExtents)
                    {
                        // StretchAtExtents discards the shifted range, restores the visible range
                        // and applies the same delta in the opposite direction, so the opposite
                        // edge moves instead.
                        xAxisRange.set(currentVisibleRange);
                        helper.scrollInMinDirection(xAxisRange, scrollDelta);
                    }
                }
            }
            else
            {
                if (minHasChanged)
                {
                    if (clipMode != ClipMode.ClipAtMax)
                    {
                        xAxisRange.setMin(clippedRange.getMin());
                    }
                    if (clipMode == ClipMode.StretchAtExtents)
                    {
                        xAxisRange.set(currentVisibleRange);
                        helper.scrollInMaxDirection(xAxisRange, scrollDelta);
                    }
                }
            }
        }
    }
}
