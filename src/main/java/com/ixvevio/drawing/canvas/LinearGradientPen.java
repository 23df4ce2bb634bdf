/*
 * Strokes lines and shapes with a linear gradient and rebuilds the shader for the current canvas
 * before each draw.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixvevio.drawing.common.LinearGradientPenStyle;

public final class LinearGradientPen extends PenBase<LinearGradientPenStyle> {

    public LinearGradientPen(LinearGradientPenStyle penStyle, float opacity) {
        super(penStyle, opacity);
    }

    @Override
    public void applyPaint(Canvas canvas) {
        initPaintFromBrush(paint, canvas, style.gradientStyle);
        // Makes the gradient paint outline shapes, never fill them.
        paint.setStyle(Paint.Style.STROKE);
    }
}
