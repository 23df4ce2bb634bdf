/*
 * Gives chart modifiers pinch-zoom input by making a ScaleGestureDetector on attach and sending
 * each modifier touch event to it, with subclasses handling the scale callbacks.
 */
package com.ixvevio.charting.modifiers;

import android.view.ScaleGestureDetector;

import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public abstract class ScaleModifierBase extends ChartModifierBase implements ScaleGestureDetector.OnScaleGestureListener {
    public ScaleGestureDetector scaleGestureDetector;

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        scaleGestureDetector = new ScaleGestureDetector(getContext(), this);
    }

    @Override
    public void detach() {
        scaleGestureDetector = null;
        super.detach();
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args) {
        // OR-assignment marks the event handled if the detector consumed it, but never clears a
        // handled flag set earlier.
        args.isHandled |= scaleGestureDetector.onTouchEvent(args.e);
    }
}
