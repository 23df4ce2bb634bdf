/*
 * Gives every brush and pen its own Paint, created with the object.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Paint;

import com.ixvevio.core.framework.DisposableBase;

public abstract class PaintBase extends DisposableBase {
    public Paint paint = new Paint();
}
