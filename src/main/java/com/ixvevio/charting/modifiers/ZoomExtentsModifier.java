/*
 * Zooms the parent surface to its data extents in response to one chosen gesture. Each gesture
 * callback checks executeOn and, on a match, calls performZoom. That method picks the X, Y or
 * both-axes zoom from direction and animates it over a fixed duration, or applies it with zero
 * duration.
 */
package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;

import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.visuals.IIxveVioController;

public class ZoomExtentsModifier extends GestureModifierBase
{
    /**
     * Used only when isAnimated is true; it is passed unchanged to the controller's animate calls.
     */
    public static final long DEFAULT_ANIMATION_DURATION = 500;

    /**
     * The constructor replaces this with DoubleTap, so new instances react to double taps.
     */
    public ExecuteOn executeOn = ExecuteOn.SingleTap;
    public Direction2D direction = Direction2D.XyDirection;
    public boolean isAnimated = true;

    public ZoomExtentsModifier()
    {
        // Opting into handled events means a gesture another modifier already marked handled can
        // still trigger the zoom.
        setReceiveHandledEvents(true);
        setExecuteOn(ExecuteOn.DoubleTap);
    }

    //------------------------------------------------------------
    // Properties
    //------------------------------------------------------------

    public final ExecuteOn getExecuteOn()
    {
        return executeOn;
    }

    public final void setExecuteOn(ExecuteOn value)
    {
        executeOn = value;
    }

    public final Direction2D getDirection()
    {
        return direction;
    }

    public final void setDirection(Direction2D value)
    {
        direction = value;
    }

    public final boolean getIsAnimated()
    {
        return isAnimated;
    }

    public final void setIsAnimated(boolean value)
    {
        isAnimated = value;
    }

    //------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------

    public void performZoom()
    {
        IIxveVioController controller = getParentSurface();

        // With no parent surface there is nothing to zoom, so the call does nothing.
        if (controller == null)
        {
            return;
        }

        // Zero duration is used instead of a separate path, e.g. isAnimated false runs the same
        // animate calls with 0.
        long duration = isAnimated ? DEFAULT_ANIMATION_DURATION : 0;

        if (direction == Direction2D.XyDirection)
        {
            controller.animateZoomExtents(duration);
        }
        else if (direction == Direction2D.YDirection)
        {
            controller.animateZoomExtentsY(duration);
        }
        else
        {
            // Any direction other than XY and Y, including XDirection, zooms only the X axes.
            controller.animateZoomExtentsX(duration);
        }
    }

    //------------------------------------------------------------
    // Implementation
    //------------------------------------------------------------

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e)
    {
        if (executeOn == ExecuteOn.SingleTap)
        {
            performZoom();
            return true;
        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e)
    {
        if (executeOn == ExecuteOn.DoubleTap)
        {
            performZoom();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        if (executeOn == ExecuteOn.Fling)
        {
            performZoom();
            return true;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e)
    {
        // This callback returns nothing, so unlike the other three it cannot report the gesture as
        // consumed.
        if (executeOn == ExecuteOn.LongPress)
        {
            performZoom();
        }
    }
}
