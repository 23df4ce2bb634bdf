/*
 * Dispatches a touch event to one of four overridable handlers chosen by its masked action, then
 * merges the result into the event's handled flag. Every handler returns false by default, and
 * cancel reuses the up handler.
 */
package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;

import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public class TouchModifierBase extends ChartModifierBase
{
    @Override
    public void onTouch(ModifierTouchEventArgs args)
    {
        // The handled state is captured before the handler runs
        final boolean wasHandled = args.isHandled;
        boolean isHandled = false;

        switch (args.e.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                isHandled = onTouchDown(args);
                break;

            case MotionEvent.ACTION_UP:
                isHandled = onTouchUp(args);
                break;

            case MotionEvent.ACTION_MOVE:
                isHandled = onTouchMove(args);
                break;

            case MotionEvent.ACTION_CANCEL:
                isHandled = onTouchCancel(args);
                break;

            // Other actions, such as a second finger going down or up, return without changing the
            // handled flag.
            default:
                return;
        }

        // A handled flag already set by an earlier receiver is kept, even when this handler
        // returns false.
        args.isHandled = isHandled || wasHandled;
    }

    //------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------

    public boolean onTouchDown(ModifierTouchEventArgs args)
    {
        return false;
    }

    public boolean onTouchMove(ModifierTouchEventArgs args)
    {
        return false;
    }

    public boolean onTouchUp(ModifierTouchEventArgs args)
    {
        return false;
    }

    public boolean onTouchCancel(ModifierTouchEventArgs args)
    {
        // Subclasses that override only onTouchUp therefore get cancellation handled by the same
        // code.
        return onTouchUp(args);
    }
}
