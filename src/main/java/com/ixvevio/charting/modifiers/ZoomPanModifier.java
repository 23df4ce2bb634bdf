/*
 * Pans the chart's axes by dragging and continues the motion after a fling. onDown stops any
 * running fling and records whether the touch began inside the surface, and scroll and fling act
 * only when it did. A drag scrolls the axes directly, while a fling starts a Scroller whose
 * position is polled after each render; the change since the last poll is applied as a scroll, so
 * the motion advances one step per rendered frame. X and Y axes are scrolled according to
 * direction with separate clip settings, and in X-only mode the Y axes may be zoomed to extents
 * after each step.
 */
package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.ClipModeTarget;
import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IDisposable;

public class ZoomPanModifier extends GestureModifierBase
{
    public Direction2D direction = Direction2D.XyDirection;
    public ClipMode clipModeX = ClipMode.None;
    public ClipMode clipModeY = ClipMode.None;
    public ClipModeTarget clipModeTargetX = ClipModeTarget.MaximumRange;
    public ClipModeTarget clipModeTargetY = ClipModeTarget.MaximumRange;
    /**
     * When only X is panned, true refits the Y axes to their data after each step.
     */
    public boolean zoomExtentsY = true;

    /**
     * Created on attach with a decelerating curve and set to null on detach; the render callback
     * checks for null.
     */
    public Scroller scroller;
    /**
     * Last Scroller position seen, in pixels; each render applies the difference from the new
     * position.
     */
    public int scrollX;
    public int scrollY;
    /**
     * Set in onDown and gates onScroll and onFling for the rest of the gesture.
     */
    public boolean isTouchInBounds;

    //------------------------------------------------------------
    // Properties
    //------------------------------------------------------------

    public final Direction2D getDirection()
    {
        return this.direction;
    }

    public final void setDirection(Direction2D direction)
    {
        this.direction = direction;
    }

    public final ClipMode getClipModeX()
    {
        return this.clipModeX;
    }

    public final void setClipModeX(ClipMode value)
    {
        this.clipModeX = value;
    }

    public final ClipMode getClipModeY()
    {
        return this.clipModeY;
    }

    public final void setClipModeY(ClipMode value)
    {
        this.clipModeY = value;
    }

    public final ClipModeTarget getClipModeTargetX()
    {
        return this.clipModeTargetX;
    }

    public final void setClipModeTargetX(ClipModeTarget clipModeX)
    {
        this.clipModeTargetX = clipModeX;
    }

    public final ClipModeTarget getClipModeTargetY()
    {
        return this.clipModeTargetY;
    }

    public final void setClipModeTargetY(ClipModeTarget clipModeY)
    {
        this.clipModeTargetY = clipModeY;
    }

    public final boolean getZoomExtentsY()
    {
        return this.zoomExtentsY;
    }

    public final void setZoomExtentsY(boolean zoomExtentsY)
    {
        this.zoomExtentsY = zoomExtentsY;
    }

    //------------------------------------------------------------
    // Implementation
    //------------------------------------------------------------

    @Override
    public void attachTo(IServiceContainer services)
    {
        super.attachTo(services);

        scroller = new Scroller(getParentSurface().getContext(), new DecelerateInterpolator());
    }

    @Override
    public void detach()
    {
        super.detach();

        scroller = null;
    }

    @Override
    public boolean onDown(MotionEvent e)
    {
        // A new touch halts any fling momentum; returning false when the touch started outside the
        // source bounds leaves the gesture unclaimed.
        scroller.forceFinished(true);

        isTouchInBounds = getParentSurface() != null && getOriginalTouchEvent().isInSourceBounds;
        return isTouchInBounds;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        if (!isTouchInBounds)
        {
            return false;
        }

        // Starts at the first touch point with unbounded limits, so the Scroller never stops at an
        // edge; the axis clip settings apply the bounds instead.
        scroller.fling(
                Math.round(e1.getX()), Math.round(e1.getY()),
                Math.round(velocityX), Math.round(velocityY),
                Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);

        // Recording the start position gives the render callback a baseline, so the first frame's
        // delta is the distance moved since the fling began.
        if (scroller.computeScrollOffset())
        {
            scrollX = scroller.getStartX();
            scrollY = scroller.getStartY();
            return true;
        }

        return false;
    }

    @Override
    public void onRenderSurfaceRendered(RenderedMessage renderedMessage)
    {
        if (scroller != null && scroller.computeScrollOffset())
        {
            int currentX = scroller.getCurrX();
            int currentY = scroller.getCurrY();

            // Previous minus current matches the sign of onScroll's distance, e.g. moving from 100
            // to 80 gives 20, the same as a drag of 20 pixels toward lower x.
            scrollAxes(scrollX - currentX, scrollY - currentY);

            scrollX = currentX;
            scrollY = currentY;
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        if (isTouchInBounds)
        {
            scrollAxes(distanceX, distanceY);
            return true;
        }

        return false;
    }

    private void scrollAxes(float distanceX, float distanceY)
    {
        IIxveVioSurface surface = this.getParentSurface();
        // Suspending updates batches all axis scrolls into one redraw; the finally block disposes
        // the suspender even on the early return or an exception.
        IDisposable suspender = surface.suspendUpdates();

        try
        {
            if (direction != Direction2D.YDirection)
            {
                IAxis xAxis = this.getXAxis();

                boolean isHorizontal = xAxis.isHorizontalAxis();

                // Scrolling all x axes with the same orientation as the primary x axis
                for (IAxis axis : this.getXAxes())
                {
                    boolean isHorizontalAxis = axis.isHorizontalAxis();
                    if (isHorizontalAxis != isHorizontal)
                    {
                        continue;
                    }

                    // X axes scroll by the negated distance, while the Y axes below use it as is.
                    axis.scroll(isHorizontalAxis ? -distanceX : -distanceY, clipModeX, clipModeTargetX);
                }
            }

            // In X-only mode the Y axes are never scrolled; they are only optionally refitted to
            // their data.
            if (direction == Direction2D.XDirection)
            {
                if (zoomExtentsY)
                {
                    surface.zoomExtentsY();
                }

                return;
            }

            // Reached for XyDirection and YDirection; each Y axis picks its delta by its own
            // orientation.
            for (IAxis axis : this.getYAxes())
            {
                axis.scroll(axis.isHorizontalAxis() ? distanceX : distanceY, clipModeY, clipModeTargetY);
            }
        }
        finally
        {
            suspender.dispose();
        }
    }
}
