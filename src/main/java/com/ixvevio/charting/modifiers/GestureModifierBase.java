/*
 * Feeds modifier touch events into an Android GestureDetector, with the modifier itself as the
 * listener, so subclasses only override the gesture callbacks they need. The detector exists only
 * between attachTo and detach, so onTouch must not be called outside that window. During one
 * onTouch call the incoming args are exposed through getOriginalTouchEvent. After the detector
 * runs, ACTION_UP and ACTION_CANCEL are also forwarded to onUp and onCancel.
 */
package com.ixvevio.charting.modifiers;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public abstract class GestureModifierBase extends ChartModifierBase implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener
{
    public GestureDetector gestureDetector;
    public ModifierTouchEventArgs originalTouchEvent;

    @Override
    public void attachTo(IServiceContainer services)
    {
        super.attachTo(services);

        // Needs the parent surface, so this must come after super.attachTo.
        final Context context = getParentSurface().getContext();

        // Because this class also implements OnDoubleTapListener, the two-argument GestureDetector
        // constructor registers it for double-tap callbacks as well.
        gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public void detach()
    {
        gestureDetector = null;

        super.detach();
    }

    public final ModifierTouchEventArgs getOriginalTouchEvent()
    {
        return originalTouchEvent;
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args)
    {
        // This is non-null only while this call runs, so gesture callbacks can reach the full
        // ModifierTouchEventArgs. It is reset to null at the end.
        originalTouchEvent = args;

        // OR-assign, so an event already marked handled stays handled even if the detector returns
        // false.
        args.isHandled |= gestureDetector.onTouchEvent(args.e);

        // The raw getAction value is compared, so only plain up and cancel events reach onUp and
        // onCancel, and only after the detector has seen them.
        switch (args.e.getAction())
        {
            case MotionEvent.ACTION_CANCEL:
                onCancel(args.e);
                break;
            case MotionEvent.ACTION_UP:
                onUp(args.e);
                break;
        }

        originalTouchEvent = null;
    }

    public void onUp(MotionEvent e)
    {
    }

    public void onCancel(MotionEvent e)
    {
    }

    //#region OnGestureListener

    @Override
    public boolean onDown(MotionEvent e)
    {
        // For ACTION_DOWN the detector returns this value, so every down event marks
        // args.isHandled as true unless a subclass overrides this.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e)
    {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e)
    {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e)
    {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        return false;
    }

    //#endregion

    //#region OnDoubleTapListener

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e)
    {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e)
    {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e)
    {
        return false;
    }

    //#endregion
}
