/*
 * Base for modifiers that react both to touches on their own surface (master) and to touches from
 * linked surfaces (slave). Down, move and up all go through dispatchTouch. It checks whether the
 * event applies, recomputes the shared currentPoint, and checks bounds. It then runs an action
 * that picks the master or slave handler from isMaster. Any event rejected along the way calls
 * clearAll instead.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.layoutManagers.ILayoutable;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public abstract class MasterSlaveTouchModifierBase extends TouchModifierBase
{
    /**
     * Starts as NaN and is reused for every event. Handlers receive this same instance, so changes
     * they make persist until the next updateCurrentPoint.
     */
    public final PointF currentPoint = new PointF(Float.NaN, Float.NaN);
    /**
     * The Boolean argument is isMaster: true selects the master handler and false selects the
     * slave one.
     */
    public final Action2<PointF,Boolean> moveAction = new Action2<PointF, Boolean>()
    {

        @Override
        public void execute(PointF point, Boolean args)
        {
            if(args)
            {
                handleMasterTouchMoveEvent(point);
            }
            else
            {
                handleSlaveTouchMoveEvent(point);
            }
        }
    };

    public final Action2<PointF,Boolean> downAction = new Action2<PointF, Boolean>()
    {

        @Override
        public void execute(PointF point, Boolean args)
        {
            if(args)
            {
                handleMasterTouchDownEvent(point);
            }
            else
            {
                handleSlaveTouchDownEvent(point);
            }
        }
    };

    public final Action2<PointF,Boolean> upAction = new Action2<PointF, Boolean>()
    {

        @Override
        public void execute(PointF point, Boolean args)
        {
            if(args)
            {
                handleMasterTouchUpEvent(point);
            }
            else
            {
                handleSlaveTouchUpEvent(point);
            }
        }
    };


    private boolean isTouchApplicable(ModifierTouchEventArgs args)
    {
        // Master events pass whenever the surface exists and the modifier is enabled, but slave
        // events also need isInSourceBounds.
        return getModifierSurface() != null && getIsEnabled() && (args.isMaster || args.isInSourceBounds);
    }

    private boolean dispatchTouch(ModifierTouchEventArgs args, Action2<PointF, Boolean> action)
    {
        final boolean isMaster = args.isMaster;

        boolean isHandled = isTouchApplicable(args);

        if(isHandled)
        {
            // The point is recomputed before the bounds check, so isEnabledAt sees this event's
            // coordinates.
            updateCurrentPoint(currentPoint, args);

            isHandled = isEnabledAt(currentPoint, isMaster);

            if(isHandled)
            {
                action.execute(currentPoint, isMaster);
            }
        }

        // Any rejection clears the modifier's visuals, including a null surface, a disabled
        // modifier or an out-of-bounds point.
        if(!isHandled)
        {
            clearAll();
        }

        return isHandled;
    }

    /**
     * Subclasses can replace this, as CursorModifier does, but they must write their result into
     * the given PointF.
     */
    public void updateCurrentPoint(PointF currentPoint, ModifierTouchEventArgs args)
    {
        currentPoint.set(args.e.getX(), args.e.getY());
        getPointRelativeTo(currentPoint, getModifierSurface());
    }

    public boolean isEnabledAt(PointF currentPoint, boolean isMaster)
    {
        // dispatchTouch calls this only after confirming the surface is non-null, so any other
        // caller must ensure the same.
        final ILayoutable modifierSurfaceArea = getModifierSurface();
        // NaN coordinates fail isDefined. x must lie in the inclusive range from 0 to the layout
        // width, and y is range-checked only for the master. For example, with a 400x300 surface
        // the point (100, 350) is rejected for the master but accepted for a slave.
        boolean result = ComparableUtil.isDefined(currentPoint.x)
                && ComparableUtil.isDefined(currentPoint.y)
                && currentPoint.x >= 0 && currentPoint.x <= modifierSurfaceArea.getLayoutWidth();
        if (isMaster)
        {
            result &= currentPoint.y >= 0 && currentPoint.y <= modifierSurfaceArea.getLayoutHeight();
        }

        return result;
    }

    public abstract void handleMasterTouchDownEvent(PointF pt);
    public abstract void handleMasterTouchMoveEvent(PointF pt);
    public abstract void handleMasterTouchUpEvent(PointF pt);
    public abstract void handleSlaveTouchDownEvent(PointF pt);
    public abstract void handleSlaveTouchMoveEvent(PointF pt);
    public abstract void handleSlaveTouchUpEvent(PointF pt);

    public abstract void clearAll();

    @Override
    public boolean onTouchDown(ModifierTouchEventArgs args)
    {
        return dispatchTouch(args, downAction);
    }

    @Override
    public boolean onTouchMove(ModifierTouchEventArgs args)
    {
        return dispatchTouch(args, moveAction);
    }

    @Override
    public boolean onTouchUp(ModifierTouchEventArgs args)
    {
        return dispatchTouch(args, upAction);
    }
}
